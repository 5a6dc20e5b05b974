/*
 * Forwards every touch on the view it is attached to into contentLayout's own touch handling.
 */
package quavezo.khunganhtinhyeu;

import android.view.MotionEvent;
import android.view.View;

final class CanvasTouchListener implements View.OnTouchListener {
	final Actv_Main activity;
	
	CanvasTouchListener(Actv_Main a)
	{
		this.activity = a;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.contentLayout.onTouchEvent(event);
		// Returning false leaves the event unconsumed, so the touched view still handles it as
		// well.
		return false;
	}
}
