/*
 * Drives the frame editor's photo slots end to end under Robolectric: a slot's add button opens a
 * source menu, the gallery or camera answer is fed back as an activity result, the photo editor it
 * starts is built and saved, and the saved photo lands in the slot and in the layer thumbnails.
 * Each tap or result is followed by idling the main looper, so posted work has run before the next
 * assertion. Gestures are raw MotionEvents sent to the window's decor view. The later tests cover
 * drag, pinch, turn, the function bar and empty slots.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoSlotTest {
	/** The gallery's media provider: a picked row names its picture file in the DATA column. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static so a test can set it before the provider exists; query ignores the URI, selection
		 * and order, so every query answers one row holding this path, or null if nothing set it.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only the DATA column is offered, so a lookup of any other column name finds no index
			// in this cursor.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Fills four quadrants so positions survive scaling: for picture(40, 30), x below 20 with y
	 * below 15 is red, x below 20 lower down is blue, and the right half is green above and yellow
	 * below.
	 */
	static Bitmap picture(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				b.setPixel(x, y, x < w / 2 ? (y < h / 2 ? Color.RED : Color.BLUE) : (y < h / 2 ? Color.GREEN : Color.YELLOW));
		return b;
	}

	static void write(Bitmap b, File f) throws Exception {
		FileOutputStream out = new FileOutputStream(f);
		// PNG is lossless, so the colours read back exactly as set.
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	static void idle() {
		// Runs everything queued on the main looper: posted click work, popups and delivered
		// results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A laid-out frame, with nothing left in the queue of started activities. */
	static Actv_Main framed(float type, int slots) {
		Actv_Main main = AppFlow.editorWithFrame(type, slots);
		shadowOf(main).clearNextStartedActivities();
		return main;
	}

	static ImageEditorFragment slot(Actv_Main main, int i) {
		// Each layer view in viewList carries its slot fragment's tag, so index i of viewList
		// leads to slot fragment i.
		return (ImageEditorFragment) main.getFragmentManager().findFragmentByTag((String) main.viewList.get(i).getTag());
	}

	static Bitmap thumb(Actv_Main main, int i) {
		// The adapter's item at i is layer i's thumbnail Bitmap.
		return (Bitmap) main.bitmapAdapter.getItem(i);
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps the slot's add button, then a source in the menu it opens; returns what it asked Android for. */
	static ShadowActivity.IntentForResult pickSource(Actv_Main main, ImageEditorFragment slot, int button) {
		// The first idle lets the source popup show so its content view can be searched; the
		// second lets the chosen button's start be recorded. The result is null when nothing was
		// started for a result.
		slot.addButton.performClick();
		idle();
		popup().getContentView().findViewById(button).performClick();
		idle();
		return shadowOf(main).getNextStartedActivityForResult();
	}

	static Actv_Editor editorStarted(Actv_Main main) {
		ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Actv_Editor.class.getName(), edit.intent.getComponent().getClassName());
		// Robolectric only records the start, so after the target class is checked the editor is
		// built from that same intent and taken through its lifecycle.
		return Robolectric.buildActivity(Actv_Editor.class, edit.intent).setup().get();
	}

	/** The camera writes the photo to EXTRA_OUTPUT and answers OK; the editor it leads to. */
	static Actv_Editor cameraToEditor(Actv_Main main, ImageEditorFragment slot, Bitmap photo) throws Exception {
		ShadowActivity.IntentForResult shot = pickSource(main, slot, R.id.menu_getPicture_FromCamera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// The capture result below carries no data intent, so the photo reaches the app only as a
		// file at the URI it passed in EXTRA_OUTPUT.
		write(photo, new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
		idle();
		return editorStarted(main);
	}

	/** The editor's save, its result handed back to whoever started it. */
	static void save(Actv_Main main, Actv_Editor editor) {
		editor.findViewById(R.id.effect_btnSave).performClick();
		assertTrue(editor.isFinishing());
		// The result is delivered under the editor's own starting intent, which is how the shadow
		// matches it to the pending request.
		shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		idle();
	}

	static Bitmap drawn(View v) {
		// Renders at the view's laid-out size; createBitmap throws on a zero width or height, so
		// the view must already be laid out.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	static void touch(View v, int action, float... xy) {
		// Arguments are x, y pairs, one per finger; pointer i gets id i, and an odd trailing value
		// is dropped.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Both times are 0 and x and y precision are 1; the event enters through the given view's
		// dispatch path.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		idle();
	}

	/** One or two fingers put down on the screen at from (x, y pairs in the slot), moved to to, lifted. */
	static void gesture(Actv_Main main, ImageEditorFragment slot, float[] from, float[] to) {
		// The decor view routes the touch to whatever lies under it, so coordinates must be in
		// window space.
		View root = main.getWindow().getDecorView();
		int[] at = new int[2];
		slot.getView().getLocationInWindow(at);
		// Shifts the caller's arrays in place by the slot's window offset; i % 2 picks x for even
		// and y for odd entries. With the slot at (0, 120), {60, 100, 160, 100} becomes {60, 220,
		// 160, 220}.
		for (int i = 0; i < from.length; i++) {
			from[i] += at[i % 2];
			to[i] += at[i % 2];
		}
		touch(root, MotionEvent.ACTION_DOWN, from[0], from[1]);
		if (from.length > 2)
			touch(root, 0x105, from);
		touch(root, MotionEvent.ACTION_MOVE, to);
		if (from.length > 2)
			touch(root, 0x106, to);
		touch(root, MotionEvent.ACTION_UP, to[0], to[1]);
	}

	/** A tap on the layer's row, then a function bar button. */
	static void function(Actv_Main main, int layer, int button) {
		// The view argument is null, so the click carries only position and id; the bar must be
		// visible before its button is pressed.
		main.dragListView.performItemClick(null, layer, layer);
		assertEquals(View.VISIBLE, main.funcLayout.getVisibility());
		main.findViewById(button).performClick();
		idle();
	}

	@Test
	public void galleryAndCameraPhotosGoThroughTheEditorIntoTheirSlots() throws Exception {
		Actv_Main main = framed(2.1f, 2);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
		write(picture(40, 30), file);
		Gallery.path = file.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");
		ShadowActivity.IntentForResult pick = pickSource(main, slot(main, 0), R.id.menu_getPicture_FromGallery);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		idle();
		save(main, editorStarted(main));
		// Slot 1 takes the camera path with the same picture, so both slots must end identical.
		save(main, cameraToEditor(main, slot(main, 1), picture(40, 30)));
		for (int i = 0; i < 2; i++) {
			ImageEditorFragment slot = slot(main, i);
			// A filled slot has taken its add button out of the layout.
			assertNull(slot.addButton.getParent());
			Bitmap shown = drawn(slot.view);
			// Quarter points fall in the red and yellow quadrants at any scale, however the slot
			// fits the 40x30 picture.
			assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 4));
			assertEquals(Color.YELLOW, shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() * 3 / 4));
			// The thumbnail keeps the 40-pixel width; (5, 5) lies in the red quadrant.
			assertEquals(40, thumb(main, i).getWidth());
			assertEquals(Color.RED, thumb(main, i).getPixel(5, 5));
		}
	}

	@Test
	public void cancelledSourceOrEditorLeavesTheSlotEmpty() throws Exception {
		Actv_Main main = framed(1.1f, 1);
		ImageEditorFragment slot = slot(main, 0);
		// Kept to show below that a cancelled editor leaves the very same thumbnail object.
		Bitmap empty = thumb(main, 0);
		for (int button : new int[] { R.id.menu_getPicture_FromGallery, R.id.menu_getPicture_FromCamera }) {
			shadowOf(main).receiveResult(pickSource(main, slot, button).intent, Activity.RESULT_CANCELED, null);
			idle();
			// A cancelled source must start nothing further: no editor and no other request.
			assertNull(shadowOf(main).getNextStartedActivityForResult());
		}
		Actv_Editor editor = cameraToEditor(main, slot, picture(40, 30));
		shadowOf(main).receiveResult(editor.getIntent(), Activity.RESULT_CANCELED, null);
		idle();
		// The editor's cancel comes after the photo is on disk; the slot still has no image view
		// and the add button is back in the canvas.
		assertNull(slot.view);
		assertSame(slot.canvasLayout, slot.addButton.getParent());
		assertSame(empty, thumb(main, 0));
	}

	@Test
	public void dragPinchAndTurnMoveThePhoto() throws Exception {
		Actv_Main main = framed(1.1f, 1);
		ImageEditorFragment slot = slot(main, 0);
		save(main, cameraToEditor(main, slot, picture(200, 150)));
		// Fingers 100 apart (60 to 160) end 200 apart (10 to 210): scale 2, so the 200-pixel-wide
		// photo becomes 400.
		gesture(main, slot, new float[] { 60, 100, 160, 100 }, new float[] { 10, 100, 210, 100 });
		assertEquals(400, slot.view.getImageWidth());
		Bitmap before = drawn(slot.view);
		// One finger dragged 40 to the left; the point (180, 10) goes from the red quadrant to the
		// green one.
		gesture(main, slot, new float[] { 100, 100 }, new float[] { 60, 100 });
		Bitmap after = drawn(slot.view);
		assertEquals(Color.RED, before.getPixel(180, 10));
		assertEquals(Color.GREEN, after.getPixel(180, 10));
		// The fingers stay 100 apart (86.6 across and 50 down, as 86.6² + 50² ≈ 100²) while the
		// line turns 30 degrees. A 400x300 image turned 30 degrees is 400·cos30 + 300·sin30 ≈
		// 346.4 + 150 = 496.4 wide, and its corner pixel (0, 0) lies outside the turned photo, so
		// it is transparent.
		gesture(main, slot, new float[] { 60, 100, 160, 100 }, new float[] { 60, 100, 146.6f, 150 });
		assertEquals(496, slot.view.getImageWidth(), 1);
		assertEquals(0, Color.alpha(slot.view.getImage().getPixel(0, 0)));
	}

	@Test
	public void pinchIsRefusedUnder100PixelsOrOverThreeScreens() throws Exception {
		Actv_Main main = framed(1.1f, 1);
		ImageEditorFragment slot = slot(main, 0);
		save(main, cameraToEditor(main, slot, picture(200, 150)));
		// fingers apart before and after, and the width the 200x150 photo then has
		float[][] cases = { { 100, 60, 200 }, { 20, 100, 200 }, { 20, 94, 940 } };
		// Cases run in order on one photo, each from the width the last one left: 100 to 60 and 20
		// to 100 both leave 200, then 20 to 94 scales by 4.7 to 940.
		for (float[] c : cases) {
			// Both fingers sit on y = 100, centred on x = 160, so only their distance changes.
			gesture(main, slot, new float[] { 160 - c[0] / 2, 100, 160 + c[0] / 2, 100 },
					new float[] { 160 - c[1] / 2, 100, 160 + c[1] / 2, 100 });
			assertEquals(c[2], slot.view.getImageWidth(), 1);
		}
	}

	@Test
	public void pinchOnAnEmptySlotChangesNothing() {
		Actv_Main main = framed(2.1f, 2);
		ImageEditorFragment slot = slot(main, 0);
		// Two fingers spread on an empty slot; there is no photo view to scale, and the add button
		// stays.
		gesture(main, slot, new float[] { 10, 10, 60, 10 }, new float[] { 5, 10, 90, 10 });
		assertNull(slot.view);
		assertSame(slot.canvasLayout, slot.addButton.getParent());
	}

	@Test
	public void functionBarEditsChangesAndDeletesTheSlotPhoto() throws Exception {
		Actv_Main main = framed(1.1f, 1);
		ImageEditorFragment slot = slot(main, 0);
		save(main, cameraToEditor(main, slot, picture(40, 30)));
		// The effect button starts the editor with the slot's current photo: same width as the
		// slot image, red at top left.
		function(main, 0, R.id.main_btn_func_effect);
		Actv_Editor editor = editorStarted(main);
		Bitmap edited = ((BitmapDrawable) editor.resultImage.getDrawable()).getBitmap();
		assertEquals(slot.view.getImageWidth(), edited.getWidth());
		assertEquals(Color.RED, edited.getPixel(5, 5));
		// Change shows the same source menu as the add button; it is dismissed unused.
		function(main, 0, R.id.main_btn_func_change);
		assertTrue(popup().isShowing());
		assertNotNull(popup().getContentView().findViewById(R.id.menu_getPicture_FromGallery));
		popup().dismiss();
		// Negative comes first, so the photo must survive a declined delete before positive
		// removes it.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			assertNotNull(slot.view);
			function(main, 0, R.id.main_btn_func_delete);
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			idle();
		}
		assertNull(slot.view);
		assertSame(slot.canvasLayout, slot.addButton.getParent());
		// After the delete the thumbnail is no longer the 40-pixel photo.
		assertNotEquals(40, thumb(main, 0).getWidth());
	}

	@Test
	public void effectOrDeleteOnAnEmptySlotToastsNoImage() {
		Actv_Main main = framed(1.1f, 1);
		// Captured before the presses, so a delete confirmation, if shown, would replace it.
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		for (int button : new int[] { R.id.main_btn_func_effect, R.id.main_btn_func_delete }) {
			// Cleared on each press so the toast text read belongs to that press.
			ShadowToast.reset();
			function(main, 0, button);
			assertEquals("No image found", ShadowToast.getTextOfLatestToast());
		}
		// Neither press started the editor, and delete asked for no confirmation.
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
	}
}
