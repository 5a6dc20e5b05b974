/*
 * Shows a centred popup with gallery and camera buttons and records which one was tapped. A tap
 * stores 1 for gallery or 2 for camera and then dismisses the popup. The caller learns the choice
 * by registering a listener through setDismissListener and reading getSelectedIndex. The index
 * starts at 0 and is never reset, so a popup closed some other way reports 0 the first time and
 * the earlier choice after that.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import quavezo.khunganhtinhyeu.R;

public final class PhotoPickerMenu implements View.OnClickListener,
        View.OnTouchListener {

    private Button cameraButton;
    private Button galleryButton;
    protected final WindowManager windowManager;
    private View anchor;
    private PopupWindow popup;
    private Context context;
    /**
     * 0 means nothing chosen yet, 1 means gallery and 2 means camera.
     */
    private int selectedIndex = 0;

    public PhotoPickerMenu(View anchorView) {
        this.anchor = anchorView;
        this.context = anchorView.getContext();
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(
                R.layout.menu_photo_getting, null);

        this.galleryButton = ((Button) content
                .findViewById(R.id.menu_getPicture_FromGallery));
        this.cameraButton = ((Button) content
                .findViewById(R.id.menu_getPicture_FromCamera));

        this.galleryButton.setOnClickListener(this);
        this.cameraButton.setOnClickListener(this);

        this.popup = new PopupWindow(this.context);
        this.popup.setTouchable(true);
        this.windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        this.popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        this.popup.setFocusable(true);
        this.popup.setOutsideTouchable(true);
        this.popup.setContentView(content);
    }
    public final int getSelectedIndex(){
        return this.selectedIndex;
    }

    /**
     * Must be set before show for the listener to see the dismissal.
     */
    public final void setDismissListener(PopupWindow.OnDismissListener listener){
        this.popup.setOnDismissListener(listener);
    }

    public final void show(){
        this.popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public final void onClick(View view){
        if(view == this.cameraButton){
            this.selectedIndex = 2;
            this.popup.dismiss();
        }
        else if(view == this.galleryButton){
            this.selectedIndex = 1;
            this.popup.dismiss();
        }
    }

    /**
     * Consumes ACTION_OUTSIDE touches by dismissing the popup; any other touch returns false and
     * is not consumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event){
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            this.popup.dismiss();
            return true;
        }
        return false;
    }
}
