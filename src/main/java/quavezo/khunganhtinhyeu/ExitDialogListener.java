/*
 * Whichever dialog button is pressed, resets the canvas, finishes the activity and then clears the
 * shared AppConfig state.
 */
package quavezo.khunganhtinhyeu;

import android.content.DialogInterface;

import daldatra.AppConfig;

final class ExitDialogListener implements DialogInterface.OnClickListener {

	final Actv_Main activity;
	
	ExitDialogListener(final Actv_Main a) {
		this.activity = a;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Actv_Main.resetCanvas(activity);
		activity.finish();
		// AppConfig fields are static, so without this reset they would outlive the finished
		// activity.
		AppConfig.reset();
	}
	
}
