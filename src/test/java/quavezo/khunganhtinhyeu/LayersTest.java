/*
 * Tests the layer list of Actv_Main. Stickers chosen in Actv_Sticker become MyView layers on
 * contentLayout and rows in dragListView, next to the frame's slot layers. Tapping a row selects
 * its layer and shows or hides buttons to match. Dragging a row by its handle reorders viewList,
 * the bitmap adapter and the drawing order on the canvas together. Deleting a sticker asks first.
 * Canvas touches move or pinch-scale the selected sticker, or go to the slot when a slot is
 * selected, and AppConfig.touchEnabled and touchLocked show which. Touch events are sent through
 * PhotoSlotTest.touch.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import daldatra.AppConfig;
import daldatra.MyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LayersTest {
	/**
	 * Runs every pending main-looper task so that clicks, list layout and result handling finish
	 * before the asserts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(Actv_Main main, int id) {
		main.findViewById(id).performClick();
		idle();
	}

	private static void tapRow(Actv_Main main, int i) {
		// performItemClick needs the row's view. Once the list is scrolled, that view is at child
		// index i minus the first visible position.
		View row = main.dragListView.getChildAt(i - main.dragListView.getFirstVisiblePosition());
		main.dragListView.performItemClick(row, i, i);
		idle();
	}


	/** A point on the handle of the visible row at child index i, in the list's coordinates. */
	private static float[] handle(Actv_Main main, int i) {
		// Aims 4 px inside the top-left corner of the row's item_layers_imgDelete view, made
		// relative to the list by subtracting both window locations; for example, a list at
		// (0,100) and a handle at (200,130) give (204,34).
		View handle = main.dragListView.getChildAt(i).findViewById(R.id.item_layers_imgDelete);
		int[] list = new int[2], at = new int[2];
		main.dragListView.getLocationInWindow(list);
		handle.getLocationInWindow(at);
		return new float[] { at[0] - list[0] + 4, at[1] - list[1] + 4 };
	}

	/** Drags row from by its handle onto row to, or with to -1 below the rows. */
	private static void dragRow(Actv_Main main, int from, int to) {
		float[] at = handle(main, from);
		float x = at[0], y = at[1];
		// With to at -1 the drop lands 2 px above the list's bottom; otherwise it lands 10 px
		// below the target row's top.
		float toY = to < 0 ? main.dragListView.getHeight() - 2 : main.dragListView.getChildAt(to).getTop() + 10;
		// Down, move and up go to the list itself, with x kept on the handle so that only the
		// vertical position changes.
		PhotoSlotTest.touch(main.dragListView, MotionEvent.ACTION_DOWN, x, y);
		PhotoSlotTest.touch(main.dragListView, MotionEvent.ACTION_MOVE, x, toY);
		PhotoSlotTest.touch(main.dragListView, MotionEvent.ACTION_UP, x, toY);
	}

	/**
	 * BUTTONS and NAMES share indexes: 0 is hats, 1 is glasses and 2 is emoticons, matching the
	 * sticker subfolder names.
	 */
	private static final int[] BUTTONS = { R.id.sticker_btnHat, R.id.sticker_btnGlasses, R.id.sticker_btnEmoticon };
	private static final String[] NAMES = { "hat", "glasses", "emoticon" };

	/** Loaded and showing the two stored stickers of category c. */
	private static boolean shows(Actv_Sticker picker, int c) {
		// The picker is not ready while its progress dialog shows or its adapter holds anything
		// other than two items.
		if (picker.progressDialog.isShowing() || picker.adapter.getCount() != 2)
			return false;
		// Every item must be a file URL inside the chosen category's folder, so a list left over
		// from the previous category does not pass.
		for (Object item : picker.items)
			if (!((String) item).startsWith("file://" + AppConfig.stickerFolder + "/" + NAMES[c] + "/"))
				return false;
		return true;
	}

	/** The sticker picker as Actv_Main starts it: it opens on the hats, each category given is clicked, then the grid's first sticker. */
	private static MyView addSticker(Actv_Main main, int... categories) {
		// Waits for the first-run copy, because the picker lists stored sticker files.
		AppFlow.idleUntil(() -> AppConfig.preferences.getBoolean("isDataCopied", false));
		click(main, R.id.main_btn_scroll_sticker);
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		// The picker is built from the request Actv_Main made, and its result is later handed back
		// with that same intent.
		Actv_Sticker picker = Robolectric.buildActivity(Actv_Sticker.class, request).setup().get();
		AppFlow.idleUntil(() -> shows(picker, 0));
		for (int c : categories) {
			picker.findViewById(BUTTONS[c]).performClick();
			AppFlow.idleUntil(() -> shows(picker, c));
		}
		GridView grid = (GridView) picker.findViewById(R.id.gridView1);
		idle();
		// Tapping the first cell finishes the picker; once its result is delivered, the new layer
		// is the last entry in viewList.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(picker.isFinishing());
		shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		idle();
		return main.viewList.get(main.viewList.size() - 1);
	}

	/** Two fingers 50 px apart spread to 100 px on the canvas. */
	private static void pinch(Actv_Main main) {
		PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_DOWN, 40, 50);
		// The second finger goes down at x 90 and then moves to 140, so the gap grows from 50 to
		// 100 px; the tests expect the sticker width to double from 128 to 256.
		PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 50, 90, 50);
		PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_MOVE, 40, 50, 140, 50);
		PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 50, 140, 50);
	}

	@Test
	public void stickerBecomesLayerThatDragMovesAndPinchScales() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		// A glasses sticker then an emoticon sticker is picked first, then a hat, which leaves
		// three rows: one slot and two stickers.
		addSticker(main, 1, 2);
		MyView sticker = addSticker(main);
		assertEquals(3, main.bitmapAdapter.getCount());
		// A new sticker has mode 1, sits directly on contentLayout and is 128 px wide.
		assertEquals(1, sticker.getMode());
		assertSame(main.contentLayout, sticker.getParent());
		assertEquals(128, sticker.getWidth());
		// Row 2 is the newest sticker. The drag moves by (+30, +40) and leaves the sticker at left
		// 30, top 40.
		tapRow(main, 2);
		PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_DOWN, 20, 20);
		PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_MOVE, 50, 60);
		PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_UP, 50, 60);
		assertEquals(30, sticker.getLeft());
		assertEquals(40, sticker.getTop());
		Bitmap canvas = PhotoSlotTest.drawn(main.contentLayout);
		// The sticker's pixel (64,100) appears at the same offset from its new corner on the
		// rendered canvas.
		assertEquals(sticker.getImage().getPixel(64, 100), canvas.getPixel(30 + 64, 40 + 100));
		pinch(main);
		assertEquals(256, sticker.getWidth());
	}

	@Test
	public void tapSelectsLayerHandleDragReordersHideTogglesList() {
		Actv_Main main = AppFlow.editorWithFrame(2.1f, 2);
		MyView hat = addSticker(main);
		MyView smile = addSticker(main, 2);
		// Row 1 is the second slot of the 2.1 frame. Selecting a slot shows the function bar and
		// the change button, and selecting the sticker in row 3 hides the change button.
		tapRow(main, 1);
		assertEquals(View.VISIBLE, main.funcLayout.getVisibility());
		assertEquals(View.VISIBLE, main.changeButton.getVisibility());
		assertSame(main.viewList.get(1), main.selectedView);
		tapRow(main, 3);
		assertEquals(View.GONE, main.changeButton.getVisibility());
		assertSame(smile, main.selectedView);
		// The hat was added before the smile, so it sits lower among the canvas children.
		assertTrue(main.contentLayout.indexOfChild(hat) < main.contentLayout.indexOfChild(smile));
		// Dragging row 3 onto row 2 swaps the two stickers in viewList and in the adapter and
		// flips their order on the canvas.
		dragRow(main, 3, 2);
		assertSame(smile, main.viewList.get(2));
		assertSame(hat, main.viewList.get(3));
		assertSame(hat.getImage(), main.bitmapAdapter.getItem(3));
		assertTrue(main.contentLayout.indexOfChild(smile) < main.contentLayout.indexOfChild(hat));
		// The hide button toggles the layer list between GONE and VISIBLE.
		main.hideImageButton.performClick();
		assertEquals(View.GONE, main.dragListView.getVisibility());
		main.hideImageButton.performClick();
		assertEquals(View.VISIBLE, main.dragListView.getVisibility());
	}

	@Test
	public void layerDeleteAsksAndYesRemovesIt() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		MyView hat = addSticker(main);
		tapRow(main, 1);
		click(main, R.id.main_btn_func_delete);
		// Yes removes the sticker from viewList, from the adapter and from the canvas, leaving the
		// one slot.
		AppFlow.answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, main.viewList.size());
		assertEquals(1, main.bitmapAdapter.getCount());
		assertEquals(-1, main.contentLayout.indexOfChild(hat));
	}

	@Test
	public void handleDropBelowRowsMovesNothingOntoSlotRowSwapsAndSelects() {
		Actv_Main main = AppFlow.editorWithFrame(2.1f, 2);
		MyView hat = addSticker(main);
		MyView slot = main.viewList.get(0);
		// A drop below the last row changes no order and puts the row's StateListDrawable
		// background back.
		dragRow(main, 2, -1);
		assertSame(hat, main.viewList.get(2));
		assertTrue(main.dragListView.getChildAt(2).getBackground() instanceof StateListDrawable);
		// Dropping the sticker onto the slot row 0 swaps the two layers, selects the sticker,
		// checks row 0 and moves the sticker to the top of the canvas.
		dragRow(main, 2, 0);
		assertSame(hat, main.viewList.get(0));
		assertSame(slot, main.viewList.get(2));
		assertSame(hat, main.selectedView);
		assertSame(slot.getImage(), main.bitmapAdapter.getItem(2));
		assertEquals(main.contentLayout.getChildCount() - 1, main.contentLayout.indexOfChild(hat));
		assertTrue(main.dragListView.isItemChecked(0));
	}

	@Test
	public void handleTapOrCancelInAScrolledListRestoresTheTouchedRow() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		// Twelve extra 40x40 layers make the list scroll; after setSelection(4) the first visible
		// child is position 4.
		for (int i = 0; i < 12; i++)
			Actv_Main.addImageView(main, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), new Object[] { 1 });
		main.dragListView.setSelection(4);
		idle();
		assertEquals(4, main.dragListView.getFirstVisiblePosition());
		View row = main.dragListView.getChildAt(0);
		float[] at = handle(main, 0);
		// Pressing the handle gives the touched row a plain color background. Both a lift and a
		// cancel must restore the StateListDrawable on that same child, position 4 rather than
		// position 0.
		for (int end : new int[] { MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL }) {
			PhotoSlotTest.touch(main.dragListView, MotionEvent.ACTION_DOWN, at);
			assertTrue(row.getBackground() instanceof ColorDrawable);
			PhotoSlotTest.touch(main.dragListView, end, at);
			assertTrue(row.getBackground() instanceof StateListDrawable);
		}
	}

	@Test
	public void selectingSlotOrLayerSwitchesWhoTakesTheTouch() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		MyView hat = addSticker(main);
		// Each case is a row and the sticker's expected shift for a 30 px drag. With the sticker
		// (row 1) selected, both flags are false and the sticker moves 30. With the slot (row 0)
		// selected, both flags are true and the sticker stays put.
		int[][] cases = { { 1, 30 }, { 0, 0 } };
		for (int[] c : cases) {
			tapRow(main, c[0]);
			assertEquals(c[0] == 0, AppConfig.touchEnabled);
			assertEquals(c[0] == 0, AppConfig.touchLocked);
			int left = hat.getLeft();
			PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_DOWN, 50, 50);
			PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_MOVE, 80, 50);
			PhotoSlotTest.touch(main.contentLayout, MotionEvent.ACTION_UP, 80, 50);
			assertEquals(left + c[1], hat.getLeft());
		}
	}

	@Test
	public void deleteGoesToTheSlotButAsksForALayer() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		addSticker(main);
		int dialogs = ShadowDialog.getShownDialogs().size();
		// With the empty slot selected, delete only shows the toast "No image found" and opens no
		// dialog. With the sticker selected it asks, and answering No keeps both layers.
		tapRow(main, 0);
		click(main, R.id.main_btn_func_delete);
		assertEquals("No image found", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		tapRow(main, 1);
		click(main, R.id.main_btn_func_delete);
		AppFlow.answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, main.viewList.size());
		assertEquals(2, main.bitmapAdapter.getCount());
	}

	@Test
	public void stickerOnACanvasWithoutFrameIsSelectedAndPinchScalesIt() {
		Actv_Main main = AppFlow.startEditor();
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		// Cancelling the frame picker leaves a canvas with no slots; a sticker added there is
		// selected at once and can still be pinched.
		shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
		MyView sticker = addSticker(main);
		assertSame(sticker, main.selectedView);
		pinch(main);
		assertEquals(256, sticker.getWidth());
	}
}
