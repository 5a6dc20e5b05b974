/*
 * On any button of its dialog, calls Actv_Main.onMainDialogConfirm and then resets the static
 * AppConfig state.
 */
package quavezo.khunganhtinhyeu;

import android.content.DialogInterface;

import daldatra.AppConfig;

final class MainDialogListener implements DialogInterface.OnClickListener {
	final Actv_Main activity;
	
	 MainDialogListener(Actv_Main a) {
		activity = a;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Actv_Main.onMainDialogConfirm(activity);
		AppConfig.reset();
	}
}
