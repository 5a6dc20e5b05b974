/*
 * Runs when the frame picker popup closes. If a frame was chosen, it sets that frame as the
 * input's background and opens the text dialog; with no choice (id 0) the text dialog stays
 * closed.
 */
package dialog;

import android.widget.PopupWindow;

final class FrameDismissListener implements PopupWindow.OnDismissListener {

   private final TextFrameDialog textFrame;
    final TextInputDialog dialog;

    FrameDismissListener(TextInputDialog textInputDialog, TextFrameDialog textFrameDialog){
        this.dialog = textInputDialog;
        this.textFrame = textFrameDialog;
    }

    @Override
    public final void onDismiss(){
        int i = this.textFrame.getSelectedId();

        if (i != 0)
        {
            this.dialog.input.setBackgroundResource(i);
            this.dialog.dialog.show();
        }
    }
}
