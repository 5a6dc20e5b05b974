/*
 * Tests the welcome screen's share, rate and back actions by clicking buttons and reading the
 * intent Robolectric records in place of launching it. Rate aims first at the market scheme and,
 * when nothing can handle that, at the https store page. Back opens a confirm dialog, answered
 * through AppFlow.answerDialog.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActionsTest {
	/**
	 * Shared ending of the market, web and share links.
	 */
	private static final String STORE = "details?id=quavezo.khunganhtinhyeu";

	private static Intent click(Actv_Welcome welcome, int id) {
		welcome.findViewById(id).performClick();
		// Returns the next recorded started intent, or null if the click started nothing.
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void shareSendsTheStoreLinkThroughAChooser() {
		Intent chooser = click(AppFlow.welcome(), R.id.shareapp);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/" + STORE));
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		Intent view = click(AppFlow.welcome(), R.id.welcome_btn_vote);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://" + STORE, view.getDataString());
	}

	@Test
	public void withoutAStoreAppRateOpensTheWebStorePage() {
		Actv_Welcome welcome = AppFlow.welcome();
		// With checkActivities on, an intent no activity resolves throws
		// ActivityNotFoundException; only an https VIEW handler is registered, so the market
		// attempt fails and the web URL is the one recorded.
		shadowOf(welcome.getApplication()).checkActivities(true);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		ComponentName browser = new ComponentName("browser", "browser.Web");
		shadowOf(welcome.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(welcome.getPackageManager()).addIntentFilterForActivity(browser, web);
		assertEquals("https://play.google.com/store/apps/" + STORE, click(welcome, R.id.welcome_btn_vote).getDataString());
	}

	@Test
	public void backAsksAndOnlyYesLeaves() {
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			// A fresh screen for each answer, since yes finishes it.
			Actv_Welcome welcome = AppFlow.welcome();
			welcome.onBackPressed();
			AppFlow.answerDialog(button);
			assertEquals(button == AlertDialog.BUTTON_POSITIVE, welcome.isFinishing());
		}
	}
}
