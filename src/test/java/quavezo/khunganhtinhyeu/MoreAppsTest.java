/*
 * Tests the more-apps lists against a local CatalogueServer that serves a stub catalogue file.
 * There are two lists: the Moreapp screen reached from the welcome screen, and the dialog opened
 * from the editor. Both load the catalogue and the app icons in the background. serveCatalogue
 * points AppUrls.appStoreUrl at the running server before each test, and stopCatalogue stops it
 * afterwards. The screen lists all three catalogue entries, while the editor dialog shows only the
 * two other apps, and taps open market pages or links.
 */
package quavezo.khunganhtinhyeu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appstore.CatalogueServer;
import ixlatia.moreapp.AppUrls;
import ixlatia.moreapp.Moreapp;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
	private final CatalogueServer server = new CatalogueServer();
	private String base;

	@Before
	public void serveCatalogue() throws Exception {
		// Port 0 lets the server choose a port. start returns the catalogue URL, and base is the
		// folder part of that URL, used to build expected link URLs.
		AppUrls.appStoreUrl = server.start(new File("stubs/appstore/catalogue.json"), 0);
		base = AppUrls.appStoreUrl.replace("catalogue.json", "");
	}

	@After
	public void stopCatalogue() {
		server.stop();
	}

	private static Moreapp moreAppsScreen() {
		Actv_Welcome welcome = AppFlow.welcome();
		welcome.findViewById(R.id.welcome_btn_moreApp).performClick();
		// The welcome button starts Moreapp, which is then built from the intent it was started
		// with.
		return Robolectric.buildActivity(Moreapp.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
	}

	private static Dialog moreAppsDialog(Actv_Main main) {
		main.findViewById(R.id.main_btn_scroll_moreApp).performClick();
		// The button's click must show its dialog synchronously, so that the latest shown dialog
		// is the one wanted.
		return ShadowDialog.getLatestDialog();
	}

	private static String text(View item, int id) {
		return ((TextView) item.findViewById(id)).getText().toString();
	}

	/** The grid's items once laid out, by the name they show, with their icons loaded. */
	private static Map<String, View> items(GridView grid, int count) {
		// Waits until the grid has laid out count children, keys them by the name they show
		// because load order is not fixed, then waits for every icon drawable. Two items with the
		// same name would collapse into one key.
		AppFlow.idleUntil(() -> grid.getChildCount() == count);
		Map<String, View> items = new HashMap<>();
		for (int i = 0; i < count; i++)
			items.put(text(grid.getChildAt(i), R.id.appNameText), grid.getChildAt(i));
		AppFlow.idleUntil(() -> items.values().stream()
				.allMatch(v -> ((ImageView) v.findViewById(R.id.appIcon)).getDrawable() != null));
		return items;
	}

	@Test
	public void moreAppsScreenListsTheCatalogueAndATapOpensTheStorePage() {
		Moreapp moreapp = moreAppsScreen();
		GridView grid = moreapp.findViewById(R.id.appGrid);
		Map<String, View> items = items(grid, 3);
		String[][] apps = { { "Khung anh tinh yeu", "quavezo.khunganhtinhyeu" }, { "Example Notes", "com.example.notes" },
				{ "Example Puzzle", "com.example.puzzle" } };
		for (String[] app : apps)
			assertEquals(app[1], text(items.get(app[0]), R.id.packageNameText));
		View notes = items.get("Example Notes");
		// The item is clicked at its child position, and the store intent is a market details URL
		// for the item's package.
		grid.performItemClick(notes, grid.indexOfChild(notes), 0);
		Intent store = shadowOf(moreapp).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.notes", store.getDataString());
	}

	@Test
	public void editorDialogPromotesAppsNotInstalledAndOpensTheirLinks() {
		Actv_Main main = AppFlow.startEditor();
		Dialog dialog = moreAppsDialog(main);
		Map<String, View> items = items(dialog.findViewById(R.id.dialogGrid), 2);
		assertEquals(new HashSet<>(Arrays.asList("Example Notes", "Example Puzzle")), items.keySet());
		items.get("Example Puzzle").performClick();
		// In the dialog, "Example Puzzle" opens a URL on the server named after its package with
		// .png, while "Example Notes" opens its market page.
		assertEquals(base + "com.example.puzzle.png", shadowOf(main).getNextStartedActivity().getDataString());
		items.get("Example Notes").performClick();
		assertEquals("market://details?id=com.example.notes", shadowOf(main).getNextStartedActivity().getDataString());
		// The rate button opens this app's own market page; close dismisses the dialog once the
		// looper runs.
		dialog.findViewById(R.id.rateButton).performClick();
		assertEquals("market://details?id=quavezo.khunganhtinhyeu", shadowOf(main).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.closeButton).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unreachableCatalogueLeavesBothGridsEmptyAndEndsTheProgress() throws Exception {
		// A server started and then stopped at once gives a URL that nothing answers on.
		CatalogueServer gone = new CatalogueServer();
		AppUrls.appStoreUrl = gone.start(new File("stubs/appstore/catalogue.json"), 0);
		gone.stop();
		Moreapp screen = moreAppsScreen();
		GridView screenGrid = screen.findViewById(R.id.appGrid);
		GridView dialogGrid = moreAppsDialog(AppFlow.startEditor()).findViewById(R.id.dialogGrid);
		// After both failed loads finish, the screen hides its progress bar and both grids stay
		// empty.
		AppFlow.idleAsyncTasks();
		assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
		assertEquals(0, screenGrid.getCount());
		assertEquals(0, dialogGrid.getCount());
	}
}
