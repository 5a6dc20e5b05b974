/*
 * Robolectric tests of the editor screen Actv_Main, driven through AppFlow helpers. Starting the
 * editor asks Actv_Frames for a result. Saving writes the canvas as a PNG in AppConfig.saveFolder
 * and then shows a preview popup whose buttons share the file, set it as wallpaper or save a copy.
 * Asking for a new frame, or going back, on a used canvas goes through a yes/no dialog. Several
 * checks read the queue of started intents in order, so leftover starts are drained before the
 * next check.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import daldatra.AppConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {
	/** Types the name into the latest file name question and saves. */
	private static void saveAs(String name) {
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
		AppFlow.answerDialog(DialogInterface.BUTTON_POSITIVE);
	}

	/**
	 * Pops the next plain started activity from the shadow's queue, so each call consumes one
	 * start.
	 */
	private static void assertStarted(Actv_Main main, Class<?> activity) {
		assertEquals(activity.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startOpensEditorThatOpensFramePicker() {
		Actv_Main main = AppFlow.startEditor();
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Actv_Frames.class.getName(), picker.getComponent().getClassName());
	}

	@Test
	public void saveWritesCanvasPngThenPreviewCopiesSharesAndSetsWallpaper() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		// The frame's pattern bitmap is kept so that its corner pixel can be compared with the
		// saved file.
		Bitmap pattern = ((BitmapDrawable) main.patternView.getDrawable()).getBitmap();
		int width = main.contentLayout.getWidth(), height = main.contentLayout.getHeight();
		main.findViewById(R.id.main_btn_scroll_save).performClick();
		// A name containing a slash is refused: the toast says "Not saved" and only the frame's
		// single slot layer remains.
		saveAs("none/card");
		assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
		assertEquals(1, main.viewList.size());
		main.findViewById(R.id.main_btn_scroll_save).performClick();
		saveAs("card");
		File card = new File(AppConfig.saveFolder, "card.png");
		Bitmap png = BitmapFactory.decodeFile(card.getPath());
		assertEquals(width, png.getWidth());
		assertEquals(height, png.getHeight());
		// The file has the content layout's size, and the pattern's pixel at (0,0) appears at
		// (1,1) in the file.
		assertEquals(pattern.getPixel(0, 0), png.getPixel(1, 1));

		// The preview is the application's latest popup window, not a dialog, so its buttons are
		// found inside its content view.
		View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		preview.findViewById(R.id.dlg_save_btnShare).performClick();
		// The started intent carries the send intent in its EXTRA_INTENT extra, and the stream
		// extra points at the saved card file.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		assertEquals(card.getPath(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

		preview.findViewById(R.id.dlg_save_btnWallpaper).performClick();
		// Setting the wallpaper stores a system bitmap and then starts Actv_Welcome.
		assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertStarted(main, Actv_Welcome.class);

		while (shadowOf(main).getNextStartedActivity() != null);
		preview.findViewById(R.id.dlg_save_btnSave).performClick();
		saveAs("none/copy");
		assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
		// A refused copy name starts nothing, so the user stays on the preview.
		assertNull(shadowOf(main).getNextStartedActivity());
		preview.findViewById(R.id.dlg_save_btnSave).performClick();
		saveAs("copy");
		assertNotNull(BitmapFactory.decodeFile(new File(AppConfig.saveFolder, "copy.png").getPath()));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertStarted(main, Actv_Welcome.class);
	}

	@Test
	public void newFrameOnUsedCanvasAndBackAskThenClear() {
		// Frame type 2.1 with two slots.
		Actv_Main main = AppFlow.editorWithFrame(2.1f, 2);
		main.findViewById(R.id.main_btn_scroll_frame).performClick();
		// Answering yes clears the layers, the thumbnail adapter and the slot fragments, leaves
		// one child on the canvas, and asks the picker for a new frame.
		AppFlow.answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, main.viewList.size());
		assertEquals(0, main.bitmapAdapter.getCount());
		assertEquals(0, main.getFragmentManager().getFragments().size());
		assertEquals(1, main.contentLayout.getChildCount());
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Actv_Frames.class.getName(), picker.getComponent().getClassName());

		// Back on a used canvas also asks first, and yes finishes the activity.
		main.onBackPressed();
		AppFlow.answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
