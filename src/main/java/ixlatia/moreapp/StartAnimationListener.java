/*
 * Listener for the activity's load animation. When that animation starts, it starts the same
 * animation on the activity's button; end and repeat do nothing.
 */
package ixlatia.moreapp;

import android.view.animation.Animation;

final class StartAnimationListener implements Animation.AnimationListener {
	final Moreapp activity;

	StartAnimationListener(Moreapp activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// The button and animation fields are read at the time of the call, not when the listener
		// is constructed.
		activity.button.startAnimation(activity.animation);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
}
