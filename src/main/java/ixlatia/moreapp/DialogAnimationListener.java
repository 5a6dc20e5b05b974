/*
 * Listener attached to the dialog's entry animation; all three callbacks are empty, so it only
 * holds the dialog.
 */
package ixlatia.moreapp;

import android.view.animation.Animation;

final class DialogAnimationListener implements Animation.AnimationListener {
	final MoreAppDialog dialog;

	DialogAnimationListener(MoreAppDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
