/*
 * When the effect popup closes, runs a FilterTask on the editor with the chosen effect name,
 * unless the selection is empty.
 */
package quavezo.khunganhtinhyeu;

import android.widget.PopupWindow.OnDismissListener;

final class EffectDismissListener implements OnDismissListener {
	final Actv_Editor editor;

	EffectDismissListener(Actv_Editor actv_Editor) {
		editor = actv_Editor;
	}

	public final void onDismiss() {
		String s = editor.effectTool.getSelection();
		if (!"".equals(s)) {
			(new FilterTask(editor)).execute(new String[] { s });
		}
	}
}
