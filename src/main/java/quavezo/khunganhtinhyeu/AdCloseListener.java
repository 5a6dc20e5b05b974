/*
 * Keeps the Activity it was given and, when callback a runs, passes that activity to an.b,
 * ignoring any NullPointerException that call throws.
 */
package quavezo.khunganhtinhyeu;

import android.app.Activity;

import com.ironsource.mobilcore.an;
import com.ironsource.mobilcore.ay;

final class AdCloseListener implements ay{
	private final Activity activity;
	
	AdCloseListener(Activity act)
	{
		activity = act;
	}
	
	@Override
	public final void a() {
		try{
			an.b(activity);
		}
		catch(NullPointerException e){
		}
	}

}
