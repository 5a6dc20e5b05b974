/*
 * Tests Actv_Editor, the photo editor that a slot opens, using PhotoSlotTest helpers to frame an
 * editor, feed it a camera picture and save. Each tool opens as a popup list of ItemInfo rows, and
 * choosing a row runs work behind editor.progressDialog, which choose waits on. Cropping goes
 * through Actv_Cropper as a for-result activity. After each step the shown bitmap is compared with
 * its earlier state or with the file at AppConfig.tempImagePath. The checks cover crop, rotate and
 * flips, every listed effect, dismissing a tool, unknown FilterTask names, and saving back into
 * the slot.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import daldatra.AppConfig;
import daldatra.ItemInfo;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
	/** The editor the slot opens on a 40x30 photo from the camera. */
	private static Actv_Editor editor(Actv_Main main) throws Exception {
		return PhotoSlotTest.cameraToEditor(main, PhotoSlotTest.slot(main, 0), PhotoSlotTest.picture(40, 30));
	}

	/** A 40x30 picture with mid tones (saturated blocks leave some filters nothing to change). */
	private static Bitmap shaded() {
		// Red rises by 6 per column (0 to 234), green rises by 8 per row (0 to 232), and blue
		// stays at 128; for example, index 41 is column 1, row 1, giving rgb(6, 8, 128).
		int[] colors = new int[40 * 30];
		for (int i = 0; i < colors.length; i++)
			colors[i] = Color.rgb(i % 40 * 6, i / 40 * 8, 128);
		return Bitmap.createBitmap(colors, 40, 30, Bitmap.Config.ARGB_8888);
	}

	private static Bitmap shown(Actv_Editor editor) {
		return ((BitmapDrawable) editor.resultImage.getDrawable()).getBitmap();
	}

	private static int[] pixels(Bitmap b) {
		int[] p = new int[b.getWidth() * b.getHeight()];
		b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return p;
	}

	private static ListView openTool(Actv_Editor editor, int button) {
		editor.findViewById(button).performClick();
		PhotoSlotTest.idle();
		// The tool's list is the content view of the latest popup, read after idling.
		return (ListView) PhotoSlotTest.popup().getContentView();
	}

	private static String label(ListView list, int i) {
		return ((ItemInfo) list.getItemAtPosition(i)).getLabel();
	}

	/** Opens the tool, taps the named row, and waits for what it runs. */
	private static void choose(Actv_Editor editor, int button, String name) {
		ListView list = openTool(editor, button);
		for (int i = 0; i < list.getCount(); i++)
			if (label(list, i).equals(name))
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		// Waits until there is no progress dialog or it is hidden, so a choice that starts no task
		// does not hang the wait.
		AppFlow.idleUntil(() -> editor.progressDialog == null || !editor.progressDialog.isShowing());
	}

	/** The cropper the editor opens, closed by one of its buttons, its result handed back. */
	private static void crop(Actv_Editor editor, int button) {
		editor.findViewById(R.id.effect_btnCrop).performClick();
		ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		// The cropper is built from the editor's request, and its result code and intent come back
		// with that same request intent.
		Actv_Cropper cropper = Robolectric.buildActivity(Actv_Cropper.class, started.intent).setup().get();
		cropper.findViewById(button).performClick();
		assertTrue(cropper.isFinishing());
		shadowOf(editor).receiveResult(started.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		PhotoSlotTest.idle();
	}

	@Test
	public void cropShowsAndWritesTheSmallerPictureExitKeepsIt() throws Exception {
		Actv_Editor editor = editor(PhotoSlotTest.framed(1.1f, 1));
		Bitmap before = shown(editor);
		crop(editor, R.id.crop_btnExit);
		// Exit keeps the very same bitmap object and leaves a 40-pixel-wide temp file. Crop shows
		// a smaller picture whose pixels equal the rewritten temp file.
		assertSame(before, shown(editor));
		assertEquals(40, BitmapFactory.decodeFile(AppConfig.tempImagePath).getWidth());
		crop(editor, R.id.crop_btnCrop);
		Bitmap cropped = shown(editor);
		assertTrue(cropped.getWidth() < 40 && cropped.getHeight() < 30);
		assertArrayEquals(pixels(cropped), pixels(BitmapFactory.decodeFile(AppConfig.tempImagePath)));
	}

	@Test
	public void rotateTurnsAndFlipsMirrorThePicture() throws Exception {
		Actv_Editor editor = editor(PhotoSlotTest.framed(1.1f, 1));
		for (String name : new String[] { "rotate", "vertical", "horizontal" }) {
			Bitmap before = shown(editor);
			choose(editor, R.id.effect_btnRotate, name);
			Bitmap after = shown(editor);
			// Expected mapping: rotate takes after(x,y) from before(y, w-1-x), so the new width is
			// the old height; vertical mirrors rows and horizontal mirrors columns. For example,
			// 40x30 becomes 30 wide after rotate, and after(0,0) is before(0,29).
			int w = after.getWidth(), h = after.getHeight();
			assertEquals(name.equals("rotate") ? before.getHeight() : before.getWidth(), w);
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++) {
					int sx = name.equals("horizontal") ? w - 1 - x : name.equals("rotate") ? y : x;
					int sy = name.equals("vertical") ? h - 1 - y : name.equals("rotate") ? w - 1 - x : y;
					assertEquals(name, before.getPixel(sx, sy), after.getPixel(x, y));
				}
		}
	}

	@Test
	public void everyOfferedEffectChangesThePixelsAndNormalRestores() throws Exception {
		Actv_Main main = PhotoSlotTest.framed(1.1f, 1);
		Actv_Editor editor = PhotoSlotTest.cameraToEditor(main, PhotoSlotTest.slot(main, 0), shaded());
		int[] original = pixels(shown(editor));
		ListView list = openTool(editor, R.id.effect_btnEffect);
		PhotoSlotTest.popup().dismiss();
		// Indexes run from 1 to n-1 and then 0, so row 0 is applied last, after every other
		// effect.
		int n = list.getCount();
		for (int i = 1; i <= n; i++) {
			String name = label(list, i % n);
			choose(editor, R.id.effect_btnEffect, name);
			int[] now = pixels(shown(editor));
			// Only "Normal" may give back the original pixels; every other effect must change at
			// least one pixel.
			assertEquals(name, name.equals("Normal"), Arrays.equals(original, now));
			if (name.equals("Invert"))
				assertEquals(Color.rgb(255, 255, 127), now[0]);
			if (name.equals("Grayscale"))
				assertEquals(Color.red(now[0]), Color.blue(now[0]));
			if (name.equals("Threshold"))
				for (int p : now)
					assertTrue(p == Color.WHITE || p == Color.BLACK);
		}
	}

	@Test
	public void closingAToolWithoutAChoiceRunsNothing() throws Exception {
		Actv_Editor editor = editor(PhotoSlotTest.framed(1.1f, 1));
		int[] buttons = { R.id.effect_btnRotate, R.id.effect_btnEffect };
		String[] names = { "rotate", "Invert" };
		// Each tool is tested twice: once with no earlier choice, and once right after a choice.
		// Dismissing the popup must keep both the picture and the progressDialog object, so
		// nothing runs again.
		for (int t = 0; t < 2; t++)
			for (int round = 0; round < 2; round++) {
				if (round == 1)
					choose(editor, buttons[t], names[t]);
				Bitmap before = shown(editor);
				ProgressDialog task = editor.progressDialog;
				openTool(editor, buttons[t]);
				PhotoSlotTest.popup().dismiss();
				PhotoSlotTest.idle();
				assertSame(before, shown(editor));
				assertSame(task, editor.progressDialog);
			}
	}

	@Test
	public void anUnknownEffectNameLeavesThePicture() throws Exception {
		Actv_Editor editor = editor(PhotoSlotTest.framed(1.1f, 1));
		Bitmap before = shown(editor);
		for (String name : new String[] { "Blur", "invert" }) {
			// Names match exactly, case included, so "invert" changes nothing, just as "Blur"
			// does; the task still shows and then closes its progress dialog.
			new FilterTask(editor).execute(new String[] { name });
			AppFlow.idleUntil(() -> !editor.progressDialog.isShowing());
			assertSame(before, shown(editor));
		}
	}

	@Test
	public void saveWritesTheEditedPictureAndTheSlotShowsIt() throws Exception {
		Actv_Main main = PhotoSlotTest.framed(1.1f, 1);
		Actv_Editor editor = editor(main);
		// After rotate, the 40x30 camera picture is saved 30 wide. Blue at (5,5) must show in the
		// temp file, the thumbnail and the drawn slot, and green near the slot's bottom-right
		// corner.
		choose(editor, R.id.effect_btnRotate, "rotate");
		PhotoSlotTest.save(main, editor);
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		Bitmap written = BitmapFactory.decodeFile(AppConfig.tempImagePath);
		Bitmap slot = PhotoSlotTest.drawn(PhotoSlotTest.slot(main, 0).view);
		for (Bitmap b : new Bitmap[] { written, PhotoSlotTest.thumb(main, 0), slot })
			assertEquals(Color.BLUE, b.getPixel(5, 5));
		assertEquals(30, written.getWidth());
		assertEquals(Color.GREEN, slot.getPixel(slot.getWidth() - 5, slot.getHeight() - 5));
	}
}
