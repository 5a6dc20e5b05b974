package quavezo.khunganhtinhyeu;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	final ImageEditorFragment owner;

	ConfirmClickListener(ImageEditorFragment imageEditorFragment) {
		owner = imageEditorFragment;
	}

	/**
	 * Reacts only to the positive button; other buttons do nothing.
	 */
	public final void onClick(DialogInterface dialog,
			int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			owner.deleteImage();
		}
	}
}
