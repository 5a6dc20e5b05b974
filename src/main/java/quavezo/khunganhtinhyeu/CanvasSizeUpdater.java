/*
 * Copies contentLayout's measured size into AppConfig and then passes the activity to
 * Actv_Main.layoutCanvas.
 */
package quavezo.khunganhtinhyeu;

import daldatra.AppConfig;

final class CanvasSizeUpdater implements Runnable {
	final Actv_Main activity;
	
	CanvasSizeUpdater(Actv_Main a) {
		activity = a;
	}
	
	@Override
	public final void run() {
		// Before contentLayout has been laid out, both sizes read 0.
		AppConfig.canvasHeight = activity.contentLayout.getHeight();
		AppConfig.canvasWidth = activity.contentLayout.getWidth();
		Actv_Main.layoutCanvas(activity);
	}
	
}
