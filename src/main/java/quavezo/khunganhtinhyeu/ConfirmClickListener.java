package quavezo.khunganhtinhyeu;

import android.content.DialogInterface;

final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {

	final ImageEditorFragment owner;

	ConfirmClickListener(ImageEditorFragment imageEditorFragment) {
		owner = imageEditorFragment;
	}

	/**
	 * Reacts only to which == -1, DialogInterface.BUTTON_POSITIVE; other buttons do nothing.
	 */
	public final void onClick(DialogInterface dialog,
			int which) {
		switch (which) {
		case -1:
			owner.deleteImage();
		}
	}
}
