/*
 * Tests MyFileContentProvider, registered under the app's authority before each test. The provider
 * serves a file by name from the app's files directory. It reports a MIME type chosen by the file
 * extension. Insert, update, delete and query all throw with the message "Operation not
 * supported".
 */
package quavezo.khunganhtinhyeu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import daldatra.AppConfig;
import daldatra.MyFileContentProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
	/**
	 * Content URI prefix; a file name is appended directly after the slash.
	 */
	private static final String AUTHORITY = "content://quavezo.khunganhtinhyeu/";
	private ContentResolver resolver;

	@Before
	public void registerProvider() {
		Robolectric.setupContentProvider(MyFileContentProvider.class, "quavezo.khunganhtinhyeu");
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
	}

	@Test
	public void contentUriOpensTheSharedFile() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		byte[] picture = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		// The shared file is written under getFilesDir() as AppConfig.sharedFileName, and the
		// bytes read back through the resolver must match exactly.
		Files.write(new File(app.getFilesDir(), AppConfig.sharedFileName).toPath(), picture);
		try (InputStream in = resolver.openInputStream(Uri.parse(AUTHORITY + AppConfig.sharedFileName))) {
			assertArrayEquals(picture, in.readAllBytes());
		}
	}

	@Test
	public void typeFollowsTheExtensionAndChangesAreRefused() {
		// Only png, jpg and jpeg map to a type, and .gif gives null. The file name is the
		// assertion message, so a failing row names itself.
		String[][] types = { { "a.png", "image/png" }, { "b.jpg", "image/jpeg" }, { "c.jpeg", "image/jpeg" }, { "d.gif", null } };
		for (String[] t : types)
			assertEquals(t[0], t[1], resolver.getType(Uri.parse(AUTHORITY + t[0])));
		Uri uri = Uri.parse(AUTHORITY + AppConfig.sharedFileName);
		Runnable[] changes = { () -> resolver.insert(uri, new ContentValues()),
				() -> resolver.update(uri, new ContentValues(), null, null), () -> resolver.delete(uri, null, null),
				() -> resolver.query(uri, null, null, null, null) };
		// Each call must throw a RuntimeException with exactly that message. If a call returns
		// normally, fail raises an AssertionError; that is an Error, not a RuntimeException, so
		// the catch does not swallow it.
		for (Runnable change : changes)
			try {
				change.run();
				fail("not refused");
			} catch (RuntimeException e) {
				assertEquals("Operation not supported", e.getMessage());
			}
	}
}
