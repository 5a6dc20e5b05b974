/*
 * Dismisses its dialog when the attached view, the close button, is clicked.
 */
package ixlatia.moreapp;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final MoreAppDialog dialog;

	DismissClickListener(MoreAppDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
