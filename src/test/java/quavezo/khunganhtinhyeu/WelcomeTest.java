/*
 * Checks that the welcome screen starts and shows its start, rate, more-apps and share buttons,
 * each visible and holding a click listener.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	@Test
	public void startsAndShowsItsFourButtons() {
		Actv_Welcome welcome = AppFlow.welcome();
		int[] ids = { R.id.welcome_btn_start, R.id.welcome_btn_vote, R.id.welcome_btn_moreApp, R.id.shareapp };
		for (int id : ids) {
			Button button = (Button) welcome.findViewById(id);
			// isShown needs the button and every ancestor visible and attached to a window.
			assertTrue(button.isShown());
			assertTrue(button.hasOnClickListeners());
		}
	}
}
