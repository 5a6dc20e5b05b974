/*
 * Checks that applying a frame fills the editor with one photo-slot fragment per box, each laid
 * out with a size. The pattern image is drawn above the slots, and each slot is listed as a layer
 * with the first one selected. assertSlots holds the shared checks. The second test reuses one
 * editor and clears it with the new-frame question between frame types.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameAppliedTest {
	/** Each slot shows on the canvas under the pattern, with a size, and is listed as a layer. */
	private static void assertSlots(Actv_Main main, int slots) {
		assertEquals(slots, main.getFragmentManager().getFragments().size());
		for (Fragment slot : main.getFragmentManager().getFragments()) {
			View view = slot.getView();
			assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
		}
		// The pattern view must be the last child, so it draws above every slot.
		assertEquals(main.contentLayout.getChildCount() - 1, main.contentLayout.indexOfChild(main.patternView));
		assertEquals(slots, main.dragListView.getCount());
		// The first layer is selected and its list row is checked.
		assertSame(main.viewList.get(0), main.selectedView);
		assertTrue(main.dragListView.isItemChecked(0));
	}

	@Test
	public void frameShowsPatternAndOneSlotLayerPerBox() {
		Actv_Main main = AppFlow.editorWithFrame(3.2f, 3);
		assertNotNull(((BitmapDrawable) main.patternView.getDrawable()).getBitmap());
		assertSlots(main, 3);
	}

	@Test
	public void eachFrameTypeGetsOneSlotPerBoxOrCell() {
		Actv_Main main = AppFlow.startEditor();
		// Each pair is a frame type and its expected slot count; in these cases the integer part
		// of the type equals the count.
		float[][] cases = { { 1.1f, 1 }, { 1.5f, 1 }, { 2.1f, 2 }, { 2.8f, 2 }, { 3.1f, 3 }, { 4.1f, 4 }, { 4.2f, 4 } };
		for (float[] c : cases) {
			// The first frame lands on an empty canvas with no question; later ones need the yes
			// answer that clears the previous frame.
			if (!main.viewList.isEmpty()) {
				main.findViewById(R.id.main_btn_scroll_frame).performClick();
				AppFlow.answerDialog(DialogInterface.BUTTON_POSITIVE);
			}
			// Every type uses the same asset image, so only the type decides the slot count.
			AppFlow.applyFrame(main, c[0], "assets://frames/v2.png", (int) c[1]);
			assertSlots(main, (int) c[1]);
		}
	}
}
