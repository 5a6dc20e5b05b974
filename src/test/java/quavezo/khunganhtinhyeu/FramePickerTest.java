/*
 * Tests Actv_Frames, the frame grid. After the first-run copy it lists the 29 stored frames as
 * file URLs; built without stored frames, it lists 29 asset URLs. A tap finishes the picker with
 * RESULT_OK, puts the frame URL under "bitmapInfo", and puts under "type" a float frame type that
 * depends only on the grid position.
 */
package quavezo.khunganhtinhyeu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import daldatra.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramePickerTest {
	@Test
	public void pickerShowsTheStoredFramesAndATapReturnsTheFrameAndItsType() {
		Actv_Main main = AppFlow.startEditor();
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		Actv_Frames frames = Robolectric.buildActivity(Actv_Frames.class, picker).setup().get();
		GridView grid = frames.findViewById(R.id.frame_gridview);
		assertEquals(29, grid.getCount());
		for (int p = 0; p < 29; p++)
			assertEquals("file://" + AppConfig.dataFolder + "/v" + (p + 1) + ".png", grid.getItemAtPosition(p));
		// Idling lays out the grid. The cell's image loads asynchronously, so the test waits for a
		// drawable before tapping.
		shadowOf(getMainLooper()).idle();
		ImageView cell = (ImageView) grid.getChildAt(4);
		AppFlow.idleUntil(() -> cell.getDrawable() != null);
		grid.performItemClick(cell, 4, 4);
		assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
		Intent result = shadowOf(frames).getResultIntent();
		// Position 4, the fifth frame, gives type 1.2, matching the position table in the second
		// test.
		assertEquals(1.2f, result.getFloatExtra("type", 0), 0);
		assertEquals("file://" + AppConfig.dataFolder + "/v5.png", result.getStringExtra("bitmapInfo"));
		assertTrue(frames.isFinishing());
	}

	@Test
	public void withNoStoredFramesTheAssetsShowAndEachPositionBandGivesItsType() {
		Actv_Frames frames = Robolectric.buildActivity(Actv_Frames.class).setup().get();
		GridView grid = frames.findViewById(R.id.frame_gridview);
		// The type for each of the 29 positions comes in bands; for example, positions 0 to 2 give
		// 1.1 and positions 3 to 4 give 1.2.
		float[] types = { 1.1f, 1.1f, 1.1f, 1.2f, 1.2f, 1.3f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 1.11f, 2.1f, 2.1f,
				2.2f, 2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.7f, 2.8f, 3.1f, 3.1f, 3.2f, 3.2f, 4.1f };
		assertEquals(types.length, grid.getCount());
		shadowOf(getMainLooper()).idle();
		ImageView cell = (ImageView) grid.getChildAt(0);
		AppFlow.idleUntil(() -> cell.getDrawable() != null);
		for (int p = 0; p < types.length; p++) {
			// The view argument is null because the result depends only on the position. Each
			// click overwrites the result, so it is read right away.
			grid.performItemClick(null, p, p);
			Intent result = shadowOf(frames).getResultIntent();
			assertEquals("position " + p, types[p], result.getFloatExtra("type", 0), 0);
			assertEquals("assets://frames/v" + (p + 1) + ".png", result.getStringExtra("bitmapInfo"));
		}
	}
}
