/*
 * Selects position 0 of the main activity through Actv_Main.selectView each time it runs.
 */
package quavezo.khunganhtinhyeu;

final class FirstPageRunnable implements Runnable {
	final Actv_Main activity;
	
	FirstPageRunnable(Actv_Main a) {
		activity = a;
	}
	
	@Override
	public final void run() {
		Actv_Main.selectView(activity, 0);
	}
}
