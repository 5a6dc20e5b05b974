package dialog;

/**
 * Applies the chosen color straight to the text field, without changing textColor.
 */
final class ColorChangeListener implements yuku.ambilwarna.i {

    final TextInputDialog dialog;

    ColorChangeListener(TextInputDialog textInputDialog) {
        this.dialog = textInputDialog;
    }

    @Override
    public final void a(int color) {
        this.dialog.input.setTextColor(color);
        this.dialog.input.invalidate();
    }
}
