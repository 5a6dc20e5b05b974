/*
 * Loads a pattern bitmap off the main thread behind a non-cancelable progress dialog. The
 * background step loads the path in params[0] at the pattern size, and the result goes into the
 * activity's patternView. The dialog is dismissed and onPatternLoaded called with frameType even
 * when loading returns null.
 */
package quavezo.khunganhtinhyeu;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import daldatra.AppConfig;

final class ImageLoadTask extends AsyncTask {
    final Actv_Main activity;
    /**
     * Used only to check that patternView still exists; the bitmap is then set through the
     * activity's field.
     */
    WeakReference imageViewRef;
    ProgressDialog progressDialog;
    float frameType;
    public ImageLoadTask(Actv_Main activity, float frameType) {
        super();
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        this.frameType = frameType;
        imageViewRef = new WeakReference(activity.patternView);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return AppConfig.loadBitmap(((String[]) params)[0], AppConfig.patternWidth, AppConfig.patternHeight);
    }
    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }
    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (imageViewRef != null && bitmap != null) {
            ImageView img = (ImageView) imageViewRef.get();
            if (img != null) {
                activity.patternView.setImageBitmap(bitmap);
            }
        }
        progressDialog.dismiss();
        activity.onPatternLoaded(frameType);
    }
}
