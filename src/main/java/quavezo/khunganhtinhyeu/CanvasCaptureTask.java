/*
 * Once the posted task runs, snapshots the fragment's canvas, passes an ARGB copy to the callback
 * with the flag true, then clears keepOriginal.
 */
package quavezo.khunganhtinhyeu;

import android.graphics.Bitmap;

final class CanvasCaptureTask implements Runnable {
    final ImageEditorFragment owner;
    CanvasCaptureTask(ImageEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.canvasLayout.setDrawingCacheEnabled(true);
        Bitmap b = owner.canvasLayout.getDrawingCache();
        // The copy is needed because turning caching off on the next line releases the cache
        // bitmap.
        owner.callback.handle(b.copy(Bitmap.Config.ARGB_8888, false), true, owner.getTag());
        owner.canvasLayout.setDrawingCacheEnabled(false);
        owner.keepOriginal = false;
    }

}
