package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: drives the app the way a user starts it, from the launcher to a framed canvas. */
final class AppFlow {
	private AppFlow() {
	}

	/** Runs what the main looper has posted until the condition holds (AsyncTasks run on other threads). */
	static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/** Clicks a button of the latest AlertDialog, which must be showing. */
	static void answerDialog(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the AsyncTasks queued so far (the app runs them one at a time) are done, then runs what they posted. */
	static void idleAsyncTasks() {
		AtomicBoolean done = new AtomicBoolean();
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
		idleUntil(done::get);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Actv_Welcome as launched, once its first-run copy has ended (its modal progress dialog keeps the buttons out of reach). */
	static Actv_Welcome welcome() {
		idleAsyncTasks();
		Actv_Welcome welcome = Robolectric.buildActivity(Actv_Welcome.class).setup().get();
		idleAsyncTasks();
		return welcome;
	}

	/** Actv_Welcome, its Start button, then Actv_Main as started; the frame picker it opens is left unanswered. */
	static Actv_Main startEditor() {
		Actv_Welcome welcome = welcome();
		welcome.findViewById(R.id.welcome_btn_start).performClick();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		Actv_Main main = Robolectric.buildActivity(Actv_Main.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Answers the frame picker Actv_Main opened, as Actv_Frames does, and waits for the slots' layers. */
	static void applyFrame(Actv_Main main, float type, String framePath, int slots) {
		ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Actv_Frames.class.getName(), picker.intent.getComponent().getClassName());
		Intent result = new Intent().putExtra("type", type).putExtra("bitmapInfo", framePath);
		shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result);
		idleUntil(() -> main.viewList.size() == slots);
	}

	/** The launcher's way to a canvas laid out with one frame. */
	static Actv_Main editorWithFrame(float type, int slots) {
		Actv_Main main = startEditor();
		applyFrame(main, type, "assets://frames/v1.png", slots);
		return main;
	}
}
