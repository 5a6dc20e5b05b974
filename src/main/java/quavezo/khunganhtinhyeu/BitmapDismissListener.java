/*
 * Turns the closing of a TextInputDialog into a new image layer on the main screen, reading the
 * dialog's result only once it has been dismissed.
 */
package quavezo.khunganhtinhyeu;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import dialog.TextInputDialog;
import daldatra.AppConfig;

final class BitmapDismissListener implements DialogInterface.OnDismissListener {
	
	final Actv_Main activity;
	private final TextInputDialog bitmapSource; 
	
	BitmapDismissListener(Actv_Main a, TextInputDialog builder) {
		activity = a;
		bitmapSource = builder;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		Bitmap bitmap = bitmapSource.getResult();
		// A null result adds no layer and leaves AppConfig.touchLocked as it was.
		if(bitmap != null)
		{
			Actv_Main.addImageView(activity, bitmap, new Object[] {2});
			AppConfig.touchLocked = true;
		}
	}
	
}
