/*
 * Applies a colour chosen in the colour picker to the text input's text and redraws it; cancelling
 * leaves the text colour unchanged.
 */
package dialog;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final TextInputDialog dialog;

    ColorChangeListener(TextInputDialog textInputDialog) {
        this.dialog = textInputDialog;
    }

    @Override
    public final void onOk(AmbilWarnaDialog picker, int color) {
        this.dialog.input.setTextColor(color);
        this.dialog.input.invalidate();
    }

    @Override
    public final void onCancel(AmbilWarnaDialog picker) {
    }
}
