/*
 * Manages one image slot: the add button or a "change" dispatch opens a picker popup. The gallery
 * (request 0) or camera (request 1) result is decoded, written as a PNG to the shared temp path
 * and opened in Actv_Editor, and the editor's return (request 3) becomes the slot's MyView image,
 * reported through the ObjectHandler. Touches either shift the MyView with one finger or build a
 * Matrix for drag, pinch zoom and rotation, which is re-applied to the stored bitmap on each
 * event. keepOriginal starts true and CanvasCaptureTask clears it after the first canvas snapshot.
 */
package quavezo.khunganhtinhyeu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.FloatMath;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import dialog.PhotoPickerMenu;
import daldatra.AppConfig;
import daldatra.MyView;
import daldatra.ObjectCallback;
import daldatra.ObjectHandler;
import daldatra.ViewUtils;
import daldatra.Layout_frameContainer;

public final class ImageEditorFragment extends Fragment implements
        View.OnClickListener,
        View.OnTouchListener,
        ObjectCallback {

    /**
     * Base image for every touch transform: onTouch rebuilds from this bitmap with the whole
     * matrix, so scale and rotation never stack on an already transformed copy. Set when the
     * editor returns.
     */
    private Bitmap bitmap;
    /**
     * Null while the slot is empty, when the add button sits in canvasLayout instead.
     */
    MyView view = null;
    private float deltaX;
    private float deltaY;
    /**
     * Last pointer position of the one-finger drag; each move translates by the distance from here
     * and then advances it to the new position.
     */
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging = false;
    private int activePointer = INVALID_POINTER_ID;
    private static final int INVALID_POINTER_ID = -1;
    private int offsetCount = 0;
    private int tapCount = 0;
    /**
     * Current gesture transform; savedMatrix is its copy from the start of a gesture, used as the
     * base for each move and restored when a zoom leaves the allowed range.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * Where the first finger went down in mode 1; drag offsets are measured from it.
     */
    private PointF startPoint = new PointF();
    /**
     * Centre between the two fingers at pointer down, the fixed point of pinch scaling.
     */
    private PointF midPoint = new PointF();
    private float startDistance = 1f;
    /**
     * 0 means no gesture, 1 a matrix drag, 2 a pinch; any non-zero value sends even single-pointer
     * events to the matrix code.
     */
    private int touchMode = 0;
    /**
     * Set at the second pointer down and cleared on down or up; onTouch only checks whether it is
     * null, which gates rotation.
     */
    private float[] touchCoords = null;
    private float currentAngle;
    /**
     * Finger-line angle at the second pointer down; each move rotates by the difference from it.
     */
    private float previousAngle;
    /**
     * A new menu is made per showPopup; PopupActionHandler reads its selected index when it
     * closes.
     */
    PhotoPickerMenu popup = null;
    private ViewGroup.LayoutParams params;
    /**
     * Picked once per instance and given to canvasLayout and to the MyView.
     */
    private int theme = ViewUtils.randomColor();
    private boolean bordered = false;
    boolean keepOriginal = true;
    Layout_frameContainer canvasLayout;
    ImageButton addButton;
    ObjectHandler callback;
    private PopupWindow.OnDismissListener dismissListener;

    private ImageEditorFragment(ViewGroup.LayoutParams params, boolean bordered) {
        this.params = params;
        this.bordered = bordered;
        dismissListener = new PopupActionHandler(this);
    }

    public ImageEditorFragment(ViewGroup.LayoutParams params, boolean bordered, ObjectHandler callback) {
        this(params, bordered);
        this.callback = callback;
    }

    /**
     * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50; the event must hold
     * two pointers.
     */
    static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * The menu is anchored to addButton and shares the one dismiss listener built in the
     * constructor, which turns the choice into a gallery or camera request.
     */
    private void showPopup() {
        popup = new PhotoPickerMenu(addButton);
        popup.setDismissListener(dismissListener);
        popup.show();
    }

    /**
     * Writes the bitmap as a full-quality PNG to the shared temp path and launches Actv_Editor on
     * it, whose result returns as request 3. If the file cannot be opened, the error is only
     * logged and the editor is not started.
     */
    private void saveAndOpenEditor(Bitmap bmp) {
        try {
            File image = new File(AppConfig.tempImagePath);
            FileOutputStream fos = new FileOutputStream(image);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            Intent intent = new Intent(this.getActivity(), Actv_Editor.class);
            startActivityForResult(intent, 3);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("Error", e.getMessage());
        } catch (IOException e) {
            Log.d("Error", e.getMessage());
        }
    }

    /**
     * Angle in degrees of the line from the second pointer to the first, from atan2 in the range
     * -180 to 180; e.g. first at (0,10) and second at (0,0) give 90.
     */
    static float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        return (float) Math.toDegrees(Math.atan2(delta_y, delta_x));
    }

    // Removes the current image and puts the add button back in its place
    void deleteImage() {
        canvasLayout.removeView(view);
        view = null;
        canvasLayout.addView(addButton);
        // Reports the snapshot of the now-empty slot with the current keepOriginal flag.
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = canvasLayout.getDrawingCache();
        callback.handle(drawingCache, keepOriginal, getTag());
    }

    /**
     * Routes a host command named by keys[0]: "change" always opens the picker; "editor" and
     * "delete" act only when an image is shown. With an empty slot, any other key calls handle
     * with a null array, while with an image, unknown keys do nothing.
     */
    @Override
    public final void dispatch(Object[] keys) {
        String key = ((String) keys[0]).toLowerCase();
        if (key.equalsIgnoreCase("change")) {
            showPopup();
        } else if (view != null) {
            if (key.equalsIgnoreCase("editor")) {
                Bitmap b = view.getImage();
                saveAndOpenEditor(b);
            } else if (key.equalsIgnoreCase("delete")) {
                ConfirmClickListener onYesDelete = new ConfirmClickListener(this);
                new AlertDialog.Builder(getActivity()).setMessage("Delete this image?")
                        .setPositiveButton("Yes", onYesDelete)
                        .setNegativeButton("No", onYesDelete)
                        .show();
            }
        } else {
            callback.handle((Object[]) null);
        }
    }
    /**
     * Only request 3 changes the slot; requests 0 and 1 decode the chosen picture and send it on
     * to the editor first.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap b;
            if (requestCode == 0) {
                // The picked content URI is resolved to a file path through the DATA column of the
                // first row.
                Uri selectedImageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                // Gallery images are decoded to the canvas size, camera and editor output to the
                // screen size.
                b = AppConfig.decodeBitmap(picturePath, canvasLayout.getWidth(), canvasLayout.getHeight());
                saveAndOpenEditor(b);
            } else {
                if (requestCode == 1) {
                    File imgFile = new File(AppConfig.tempImagePath);
                    b = AppConfig.decodeBitmap(imgFile.getAbsolutePath(), AppConfig.screenWidth, AppConfig.screenHeight);
                    saveAndOpenEditor(b);
                } else {
                    if (requestCode == 3) {
                        File imgFile = new File(AppConfig.tempImagePath);
                        b = AppConfig.decodeBitmap(imgFile.getAbsolutePath(), AppConfig.screenWidth, AppConfig.screenHeight);
                        // For the first image, a MyView filling the canvas replaces the add
                        // button; later images only swap the bitmap in.
                        if (view == null) {
                            view = new MyView(getActivity(), theme, bordered);
                            view.setSize(canvasLayout.getWidth(), canvasLayout.getHeight());
                            view.setImage(b, true);
                            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            view.setLayoutParams(p);
                            canvasLayout.removeView(addButton);
                            canvasLayout.addView(view);
                        } else {
                            view.setImage(b, true);
                        }
                        // Kept untransformed as the base for later touch gestures.
                        bitmap = b;
                        AppConfig.startAnimation(view, R.anim.in_scale_up);
                        view.invalidate();
                        // The host gets the new image with the current keepOriginal flag and this
                        // fragment's tag.
                        callback.handle(b, keepOriginal, this.getTag());
                    }
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == addButton) {
            showPopup();
        }
    }

    /**
     * Wires the inflated canvas and add button, then posts CanvasCaptureTask to the canvas queue
     * so the first snapshot is taken after this returns.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frgm_custom_view, container, false);
        canvasLayout = (Layout_frameContainer) v.findViewById(R.id.fragment_custom_view_main);
        canvasLayout.setThemeColor(theme);
        canvasLayout.setOnTouchListener(this);
        addButton = (ImageButton) v.findViewById(R.id.fragment_custom_view_btnAdd);
        addButton.setOnClickListener(this);
        canvasLayout.invalidate();
        canvasLayout.post(new CanvasCaptureTask(this));
        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns false only when AppConfig.touchEnabled is off, leaving the event unconsumed;
     * otherwise every event is consumed, even with an empty slot.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean ret = true;
        if (AppConfig.touchEnabled) {
            // One finger with no gesture in progress drags the view by its margins; everything
            // else goes to the matrix gesture code. An empty slot ignores both.
            if (event.getPointerCount() == 1
                    && touchMode == 0) {
                if (this.view != null) {
                    final int action = event.getAction();

                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            final float x2 = event.getX();
                            final float y2 = event.getY();

                            lastTouchX = x2;
                            lastTouchY = y2;
                            break;
                        }

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            dragging = false;
                            break;

                        case MotionEvent.ACTION_MOVE: {
                            final float currentX = event.getX();
                            final float currentY = event.getY();

                            // Moves outside the screen bounds are ignored and do not update the
                            // last position.
                            if (currentX < AppConfig.screenWidth && currentX >= 0
                                    && currentY < AppConfig.screenHeight && currentY >= 0) {

                                // Calculate the distance moved

                                deltaX = currentX - lastTouchX;
                                deltaY = currentY - lastTouchY;

                                // Remember this touch position for the next
                                // event

                                lastTouchX = lastTouchX + deltaX;
                                lastTouchY = lastTouchY + deltaY;
                                // This path moves the view itself and leaves the matrix and bitmap
                                // alone.
                                this.view.translate(deltaX, deltaY);

                            }
                            break;
                        }
                    }
                }
            } else if (this.view != null) {
                try {
                    // Masking the action lets the second finger's down and up events through.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            savedMatrix.set(matrix);
                            startPoint.set(event.getX(), event.getY());
                            touchMode = 1;
                            touchCoords = null;
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_UP:
                            // Lifting either finger ends the gesture, so later single-finger
                            // events go back to the view-drag path.
                            touchMode = 0;
                            touchCoords = null;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (touchMode == 1) {
                                // The offset from the first touch is applied to the saved matrix,
                                // so moves don't accumulate: a finger now 30 px right of
                                // startPoint gives a 30 px shift.
                                matrix.set(savedMatrix);
                                float dx = event.getX() - startPoint.x;
                                float dy = event.getY() - startPoint.y;
                                matrix.postTranslate(dx, dy);
                            } else if (touchMode == 2) {
                                float newDist = spacing(event);
                                // Spacings of 10 px or less keep the last applied scale; otherwise
                                // a start of 100 and a current 200 give scale 2 about midPoint.
                                if (newDist > 10f) {
                                    matrix.set(savedMatrix);
                                    float scale = newDist / startDistance;
                                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                }

                                // Rotation pivots on the image centre as placed by the matrix:
                                // translation plus half the view size times the x scale, e.g.
                                // translation (50,20), scale 2 and a 300 by 200 view give
                                // (350,220). When the scale step reset the matrix, the delta is
                                // the whole turn since pointer down.
                                if (touchCoords != null) {
                                    currentAngle = rotation(event);
                                    float delta_angle = currentAngle - previousAngle;
                                    float[] matrixArray = new float[9];
                                    matrix.getValues(matrixArray);
                                    float dx = matrixArray[2];
                                    float dy = matrixArray[5];
                                    float scale = matrixArray[0]; // x scale factor
                                    float xScale = (this.view.getWidth() / 2 * scale);
                                    float yScale = (scale * (this.view.getHeight() / 2));
                                    matrix.postRotate(delta_angle, dx + xScale, dy + yScale);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // A second finger within 10 px of the first starts no pinch and leaves
                            // touchMode unchanged, but the start angle is still recorded.
                            startDistance = spacing(event);
                            if (startDistance > 10f) {
                                savedMatrix.set(matrix);
                                float x = (event.getX(0) + event.getX(1)) / 2f;
                                float y = (event.getY(0) + event.getY(1)) / 2f;
                                midPoint.set(x, y);
                                touchMode = 2;
                            }

                            float x1 = event.getX(0);
                            float x2 = event.getX(1);
                            float y1 = event.getY(0);
                            float y2 = event.getY(1);
                            touchCoords = new float[4];
                            touchCoords[0] = x1;
                            touchCoords[1] = x2;
                            touchCoords[2] = y1;
                            touchCoords[3] = y2;
                            previousAngle = rotation(event);
                            break;
                    }
                    // Every handled event redraws: the stored bitmap is transformed by the whole
                    // matrix into a new bitmap for the view.
                    Bitmap resized = bitmap;
                    int width = resized.getWidth();
                    int height = resized.getHeight();
                    float[] matrixValues = new float[9];
                    matrix.getValues(matrixValues);
                    float scaledWidth = width * matrixValues[0];
                    float scaledHeight = height * matrixValues[4];
                    if (touchMode == 2) {
                        // Zooming stops once the scaled image would be under 100 pixels or over
                        // three screens in either direction, e.g. 0.1 times a 900-pixel width
                        // gives 90 and is refused, back to the start of the pinch.
                        if (scaledWidth < 100
                                || scaledHeight < 100
                                || scaledWidth > AppConfig.screenWidth * 3
                                || scaledHeight > AppConfig.screenHeight * 3) {
                            matrix.set(savedMatrix);
                            // The restored matrix is not drawn; the view keeps its last image.
                            return true;
                        }
                    }
                    resized = Bitmap.createBitmap(resized, 0, 0, width, height, matrix, false);
                    this.view.setImage(resized, false);
                    this.view.invalidate();
                } catch (OutOfMemoryError oome) {
                    Log.e("Zooming error ", "Out of memory");
                } catch (IllegalArgumentException iae) {
                    Log.e("Zooming error ", iae.getMessage());

                }
            }
        } else {
            ret = false;
        }
        return ret;
    }
}
