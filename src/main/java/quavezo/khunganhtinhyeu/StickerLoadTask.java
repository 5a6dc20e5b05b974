/*
 * Fills the sticker screen's category in the background behind a non-cancelable progress dialog,
 * then refreshes its adapter and dismisses the dialog on the main thread.
 */
package quavezo.khunganhtinhyeu;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class StickerLoadTask extends AsyncTask {
    final Actv_Sticker sticker;
    public StickerLoadTask(Actv_Sticker sticker) {
        super();
        this.sticker = sticker;
        sticker.progressDialog = new ProgressDialog(sticker);
        sticker.progressDialog.setMessage("Loading...");
        sticker.progressDialog.setCancelable(false);
    }
    @Override
    protected Object doInBackground(Object... params) {
        // params[0] must be an Integer, as passed to execute; the adapter is notified only after
        // loading ends.
        Actv_Sticker.loadCategory(sticker, (Integer) params[0]);
        return null;
    }
    @Override
    public void onPreExecute() {
        sticker.progressDialog.show();
    }
    @Override
    public void onPostExecute(Object o) {
        sticker.adapter.notifyDataSetChanged();
        sticker.progressDialog.dismiss();
    }
}
