/*
 * Tests the text layer path of the frame editor: the text button opens a popup grid of text
 * frames, picking one closes the popup and opens an input dialog, and saving non-empty text adds a
 * layer on the canvas. The dialog's font, colour, style, size and alignment controls act directly
 * on its EditText. Each click is followed by idling the main looper before checks.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import daldatra.MyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextLayerTest {
	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Lets the click's posted work, such as closing the dialog, run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Text button, then the first text frame of the grid; returns the text dialog it opens. */
	private static Dialog openTextDialog(Actv_Main main) {
		main.findViewById(R.id.main_btn_scroll_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow frames = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView grid = (GridView) frames.getContentView().findViewById(R.id.dlg_text_frame_gridview);
		// The grid offers 70 frames; the first child is clicked at position 0.
		assertEquals(70, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(frames.isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void savedTextBecomesLayerOnCanvas() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		Dialog dialog = openTextDialog(main);
		EditText input = (EditText) dialog.findViewById(R.id.dialog_text_input_txtInput);
		input.setText("Love");
		click(dialog, R.id.dialog_text_input_btnSave);
		assertFalse(dialog.isShowing());
		// viewList index 0 is the frame's slot layer, so the text layer is index 1, placed in
		// contentLayout, as wide as the input, and the adapter gains a second row.
		MyView layer = main.viewList.get(1);
		assertEquals(2, layer.getMode());
		assertSame(main.contentLayout, layer.getParent());
		assertEquals(input.getWidth(), layer.getWidth());
		assertEquals(2, main.bitmapAdapter.getCount());
	}

	@Test
	public void textDialogStylesTextAndKeepsOpenWhenEmpty() {
		Actv_Main main = AppFlow.editorWithFrame(1.1f, 1);
		Dialog dialog = openTextDialog(main);
		EditText input = (EditText) dialog.findViewById(R.id.dialog_text_input_txtInput);
		Spinner fonts = (Spinner) dialog.findViewById(R.id.dialog_text_input_SpinFonts);
		assertEquals(2, fonts.getCount());
		assertEquals(0, fonts.getSelectedItemPosition());
		// The first of two fonts is preselected and applied, so the input's typeface is not the
		// default.
		assertNotSame(Typeface.DEFAULT, input.getTypeface());

		click(dialog, R.id.dialog_text_input_btnColor);
		// Confirming the colour dialog sets the input's text colour.
		AppFlow.answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0xFFFFFF00, input.getCurrentTextColor());

		// Order matters: italic after bold gives BOLD_ITALIC, so italic adds to the current style,
		// while normal clears both.
		int[][] styles = { { R.id.dialog_text_input_btnBold, Typeface.BOLD },
				{ R.id.dialog_text_input_btnItalic, Typeface.BOLD_ITALIC },
				{ R.id.dialog_text_input_btnNormal, Typeface.NORMAL } };
		for (int[] s : styles) {
			click(dialog, s[0]);
			assertEquals(s[1], input.getTypeface().getStyle());
		}

		TextView size = (TextView) dialog.findViewById(R.id.dialog_text_input_txtSize);
		click(dialog, R.id.dialog_text_input_btnSizeDown);
		// One press down shows 20; after 85 presses up the size reads 100, less than 20 + 85, so
		// not every press raised it.
		assertEquals("20", size.getText().toString());
		for (int i = 0; i < 85; i++)
			click(dialog, R.id.dialog_text_input_btnSizeUp);
		assertEquals("100", size.getText().toString());
		// The label is in sp, so the EditText's pixel size is 100 times scaledDensity.
		assertEquals(100 * input.getResources().getDisplayMetrics().scaledDensity, input.getTextSize(), 0.01f);

		click(dialog, R.id.dialog_text_input_btnCenter);
		// The mask keeps only the horizontal part, so vertical gravity does not affect the check.
		assertEquals(Gravity.CENTER_HORIZONTAL, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		click(dialog, R.id.dialog_text_input_btnLeft);
		assertEquals(Gravity.LEFT, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

		// Nothing was typed, so saving empty text keeps the dialog open and adds no layer beyond
		// the frame.
		click(dialog, R.id.dialog_text_input_btnSave);
		assertTrue(dialog.isShowing());
		assertEquals(1, main.viewList.size());
	}
}
