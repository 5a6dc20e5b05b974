package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.b.a.b.i;

import java.util.ArrayList;

import daldatra.View_squareImageView;

/**
 * Grid adapter that shows images loaded from the path strings in the list.
 */
public final class ImageLoaderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList paths = new ArrayList();
    private com.b.a.b.d_2 displayOptions = null;
    private g_2 imageLoader;
    private com.b.a.b.f.a_2 listener = null;
    /**
     * Size in dp. It becomes pixels through dpToPx on every getView call.
     */
    private int imageSize = 100;

    public ImageLoaderAdapter(Context context, ArrayList objects) {
        this.context = context;
        this.paths = objects;

        this.displayOptions = new e_2().b().c().a().e().g();
        this.imageLoader = new i(context).a().b().c().d().a(com.b.a.b.d_2.t()).e();
    }

    /**
     * Rounds to the nearest pixel. For example, at density 2.0, 100 dp gives 100*2+0.5 = 200.5,
     * which becomes 200.
     */
    private int dpToPx(float dp) {
        Resources resources = this.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = (int) (dp * metrics.density + 0.5F);
        return (int) px;
    }

    private String pathAt(int i) {
        return (String) this.paths.get(i);
    }

    @Override
    public final int getCount() {
        return this.paths.size();
    }

    @Override
    public final Object getItem(int i) {
        return pathAt(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View_squareImageView imageView = null;

        // Bounds and scale type are set only on new cells; recycled cells keep them.
        if (convertView == null) {
            imageView = new View_squareImageView(this.context);

            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(dpToPx(this.imageSize));
            imageView.setMaxWidth(dpToPx(this.imageSize));
            // The same dp value is used for the minimum and maximum, so each cell stays the same
            // square size.
            imageView.setMinimumHeight(dpToPx(this.imageSize));
            imageView.setMinimumWidth(dpToPx(this.imageSize));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else {
            imageView = (View_squareImageView) convertView;
        }

        // Runs on every bind, so each row builds a new i instance before the path is handed over
        // with the same options and listener.
        f_2 prioritizer = f_2.a();
        prioritizer.a(new i(this.context).e());
        prioritizer.a(pathAt(i), imageView, this.displayOptions, this.listener);

        return imageView;
    }
}
