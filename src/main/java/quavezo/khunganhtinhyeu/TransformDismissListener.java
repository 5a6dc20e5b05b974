/*
 * When the rotate popup closes, applies the chosen flip or rotation to both the result bitmap and
 * the original bitmap, so the two stay aligned, then shows the new result.
 */
package quavezo.khunganhtinhyeu;

import android.widget.PopupWindow.OnDismissListener;

final class TransformDismissListener implements OnDismissListener {

	final Actv_Editor editor;

	TransformDismissListener(Actv_Editor actv_Editor) {
		editor = actv_Editor;
	}

	public final void onDismiss() {
		String s = editor.rotateTool.getSelection();
		// An empty selection, or any value other than vertical, horizontal or rotate, leaves the
		// images unchanged. flipBitmap takes true for vertical and false for horizontal.
		if (s.length() != 0) {
			if (s.equals("vertical")) {
				editor.resultBitmap = Actv_Editor.flipBitmap(
						editor.resultBitmap, true);
				editor.originalBitmap = Actv_Editor.flipBitmap(
						editor.originalBitmap, true);
				editor.resultImage.setImageBitmap(editor.resultBitmap);
			} else if (s.equals("horizontal")) {
				editor.resultBitmap = Actv_Editor.flipBitmap(
						editor.resultBitmap, false);
				editor.originalBitmap = Actv_Editor.flipBitmap(
						editor.originalBitmap, false);
				editor.resultImage.setImageBitmap(editor.resultBitmap);
			} else if (s.equals("rotate")) {
				editor.resultBitmap = Actv_Editor.rotateBitmap(editor.resultBitmap);
				editor.originalBitmap = Actv_Editor
						.rotateBitmap(editor.originalBitmap);
				editor.resultImage.setImageBitmap(editor.resultBitmap);
			}
		}
	}
}
