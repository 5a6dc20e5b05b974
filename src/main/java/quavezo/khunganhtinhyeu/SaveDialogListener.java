/*
 * Saves the given bitmap as a PNG named from the text field when the positive button is pressed,
 * and after a successful save clears AppConfig and the canvas.
 */
package quavezo.khunganhtinhyeu;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;

import daldatra.AppConfig;

final class SaveDialogListener implements DialogInterface.OnClickListener {
	final Actv_Main activity;
	private final Bitmap bitmap;
	private final EditText nameInput;
	
	SaveDialogListener(final Actv_Main a, final Bitmap b, final EditText editText) {
		activity = a;
		bitmap = b;
		nameInput = editText;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		 switch (which){
	        	case DialogInterface.BUTTON_POSITIVE:
	        		// The name is read from nameInput at click time, so typing "card" gives
	        		// "card.png"; a failed save leaves the canvas and AppConfig as they were.
	        		if (!Actv_Main.saveBitmap(activity, bitmap, nameInput.getText() + ".png"))
	        			break;
	        		// The bitmap is saved first; only a saved one clears config and the canvas.
	        		AppConfig.reset();
	        		Actv_Main.resetCanvas(activity);
	        		break;
	         }

	}
	
}
