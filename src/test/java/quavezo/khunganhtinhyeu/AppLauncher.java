package quavezo.khunganhtinhyeu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import appstore.CatalogueServer;
import ixlatia.moreapp.AppUrls;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (see README): starts the app from its launcher Actv_Welcome under Robolectric,
 * with the catalogue stand-in serving AppUrls.appStoreUrl, writes what the screen shows to
 * target/welcome.png and prints the texts of the buttons shown. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
	@Test
	public void start() throws Exception {
		CatalogueServer server = new CatalogueServer();
		AppUrls.appStoreUrl = server.start(new File("stubs/appstore/catalogue.json"), 0);
		try {
			Actv_Welcome welcome = AppFlow.welcome();
			View screen = welcome.getWindow().getDecorView();
			screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
			screen.layout(0, 0, 720, 1280);
			Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			File out = new File("target/welcome.png");
			try (FileOutputStream stream = new FileOutputStream(out)) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
			}
			System.out.println("Screenshot: " + out.getAbsolutePath());
			printButtons(screen);
		} finally {
			server.stop();
		}
	}

	private static void printButtons(View view) {
		if (view instanceof Button && view.isShown())
			System.out.println("Button: " + ((Button) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printButtons(((ViewGroup) view).getChildAt(i));
	}
}
