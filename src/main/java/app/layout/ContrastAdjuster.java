package app.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.IOException;

public final class ContrastAdjuster {

    // contrast 1 keeps the picture, 0 gives flat grey, above 1 spreads the colours from mid-grey;
    // filter smooths the bitmap as it is drawn. The source is left as it was. FilterTask's call
    // catches IOException, so it is declared.
    public static Bitmap adjust(Bitmap src, float contrast, boolean filter) throws IOException {
        float shift = 127.5F * (1 - contrast);
        ColorMatrix matrix = new ColorMatrix(new float[] {
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0 });
        Paint paint = new Paint();
        paint.setFilterBitmap(filter);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
