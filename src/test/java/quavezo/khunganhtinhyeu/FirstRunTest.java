/*
 * Checks the first start of the welcome screen. It sets the isDataCopied preference and creates
 * four folders. It fills the DB_PhotoPictureFrame database with 29 frame rows and two sticker rows
 * for each of three types, and every row points at a copied file. A second start must not copy
 * again.
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import daldatra.AppConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
	@Test
	public void firstStartCopiesFramesAndStickersOnceAndListsThem() {
		AppFlow.welcome();
		assertTrue(AppConfig.preferences.getBoolean("isDataCopied", false));
		for (String folder : new String[] { AppConfig.saveFolder, AppConfig.talkFolder, AppConfig.trollFolder, AppConfig.otherFolder })
			assertTrue(folder, new File(folder).isDirectory());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("DB_PhotoPictureFrame").getPath(), null, 0);
		// Ordered by Id, the rows map 1 to 29 onto v1.png to v29.png in dataFolder.
		Cursor frames = db.rawQuery("SELECT Path FROM Frame ORDER BY Id", null);
		assertEquals(29, frames.getCount());
		for (int i = 1; frames.moveToNext(); i++) {
			assertEquals(AppConfig.dataFolder + "/v" + i + ".png", frames.getString(0));
			assertTrue(new File(frames.getString(0)).isFile());
		}
		frames.close();
		// Sticker type codes 1, 2 and 5 pair with the hat, glasses and emoticon folders; each path
		// must lie inside its folder.
		String[][] stickers = { { AppConfig.hatFolder, "1" }, { AppConfig.glassesFolder, "2" }, { AppConfig.emoticonFolder, "5" } };
		for (String[] s : stickers) {
			Cursor c = db.rawQuery("SELECT Path FROM Sticker WHERE Type = ?", new String[] { s[1] });
			assertEquals(2, c.getCount());
			while (c.moveToNext())
				assertTrue(new File(c.getString(0)).isFile() && c.getString(0).startsWith(s[0] + "/"));
			c.close();
		}
		db.close();

		// Deleting one copied frame and starting again shows that copying runs once: the file is
		// not restored.
		new File(AppConfig.dataFolder, "v1.png").delete();
		AppFlow.welcome();
		assertFalse(new File(AppConfig.dataFolder, "v1.png").exists());
	}
}
