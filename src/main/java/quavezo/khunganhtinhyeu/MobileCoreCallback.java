/*
 * Implements a() by calling an.b with the activity held since construction, ignoring any
 * NullPointerException it throws.
 */
package quavezo.khunganhtinhyeu;

import android.app.Activity;

import com.ironsource.mobilcore.an;
import com.ironsource.mobilcore.ay;

final class MobileCoreCallback implements ay {
    private final Activity activity;

    MobileCoreCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        try {
            an.b(activity);
        } catch (NullPointerException localNullPointerException) {
        }
    }
}
