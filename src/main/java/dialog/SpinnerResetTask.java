/*
 * Posted by TextInputDialog to select the first font after the view's queued work has run.
 */
package dialog;

final class SpinnerResetTask implements Runnable {

    final TextInputDialog dialog;

    SpinnerResetTask(TextInputDialog textInputDialog) {
        this.dialog = textInputDialog;
    }

    @Override
    public final void run() {
        this.dialog.fontSpinner.setSelection(0);
    }
}
