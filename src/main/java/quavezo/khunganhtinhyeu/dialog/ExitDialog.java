package quavezo.khunganhtinhyeu.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks whether to leave the app; yes finishes the activity.
 */
public final class ExitDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
	private final Activity activity;

	public ExitDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		setMessage("Exit the app?");
		setPositiveButton("Yes", this);
		setNegativeButton("No", null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
