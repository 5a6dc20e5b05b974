/*
 * Paint used when drawing the rendered text bitmap: white, left-aligned and anti-aliased, with
 * size and typeface copied from the input at construction time only.
 */
package dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

final class TextDrawPaint extends TextPaint {

    final TextInputDialog dialog;

    TextDrawPaint(TextInputDialog textInputDialog) {
        this.dialog = textInputDialog;
        setColor(Color.WHITE);
        setTextAlign(Paint.Align.LEFT);
        setTextSize(this.dialog.input.getTextSize());
        setAntiAlias(true);
        setTypeface(this.dialog.input.getTypeface());
    }
}
