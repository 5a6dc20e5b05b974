/*
 * Routes canvas touches to single-touch or zoom handling unless touch is locked, setting isSaved
 * true for handled touches and false for locked ones.
 */
package quavezo.khunganhtinhyeu;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import daldatra.AppConfig;

final class ZoomTouchListener implements View.OnTouchListener {
	final Actv_Main activity;
	
	ZoomTouchListener(Actv_Main a) {
		activity = a;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(AppConfig.touchLocked == true)
		{
			activity.isSaved = false;
			return false;
		}
		else
		{
			activity.isSaved = true;

			// One pointer with touchMode 0 goes to single-touch handling; more pointers or another
			// mode go to zoom handling, whose memory and argument errors are only logged, with the
			// touch still reported as consumed.
			if(event.getPointerCount() == 1 && activity.touchMode == 0)
			{
				Actv_Main.handleSingleTouch(activity, event);
				return true;
			}
			else
			try {
				Actv_Main.handleZoomTouch(activity, event);
				return true;
			}
			catch (OutOfMemoryError e) {
				Log.e("Zooming error " , "Out of memory");
			} catch (IllegalArgumentException e) {
				Log.e("Zooming error ", e.getMessage());
			}
			return true;
		}
	}
}
