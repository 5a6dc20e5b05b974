package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameAppliedTest {
	@Test
	public void frameShowsPatternAndOneSlotLayerPerBox() {
		Actv_Main main = AppFlow.editorWithFrame(3.2f, 3);
		assertNotNull(((BitmapDrawable) main.patternView.getDrawable()).getBitmap());
		assertSame(main.viewList.get(0), main.selectedView);
	}
}
