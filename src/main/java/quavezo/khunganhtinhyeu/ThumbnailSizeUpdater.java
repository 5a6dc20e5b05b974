/*
 * Records frameLayout's measured height and width in AppConfig, then calls
 * Actv_Main.openFrameMenu.
 */
package quavezo.khunganhtinhyeu;

import daldatra.AppConfig;

final class ThumbnailSizeUpdater implements Runnable {
	final Actv_Main activity;
	
	ThumbnailSizeUpdater(Actv_Main a) {
		activity = a;
	}
	
	@Override
	public final void run() {
		// Both sizes read 0 if frameLayout has not been laid out yet.
		AppConfig.frameLayoutHeight = activity.frameLayout.getHeight();
		AppConfig.frameLayoutWidth = activity.frameLayout.getWidth();
		Actv_Main.openFrameMenu(activity);
	}
}
