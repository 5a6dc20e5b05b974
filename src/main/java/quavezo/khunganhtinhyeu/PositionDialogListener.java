/*
 * Removes the image at the position fixed when the listener was built, only when the positive
 * button is pressed; other buttons do nothing.
 */
package quavezo.khunganhtinhyeu;

import android.content.DialogInterface;

final class PositionDialogListener  implements DialogInterface.OnClickListener {
	
	final Actv_Main activity;
	private final int position;
	
	PositionDialogListener(final Actv_Main a, final int p) {
		activity = a;
		position = p;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which){
        	case DialogInterface.BUTTON_POSITIVE:
        		activity.removeImage(position);
        		break;
        }
	}
	
}
