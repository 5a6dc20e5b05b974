package daldatra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * State shared by the whole app, and bitmap helpers. A size bound of 0 means no bound; bounded
 * bitmaps keep their aspect ratio and are only ever made smaller.
 */
public final class AppConfig {
	private static Context context;
	public static String packageName;
	public static float density;
	public static SharedPreferences preferences;

	// Set by init: rootFolder under external storage, the others inside it
	public static String rootFolder;
	public static String dataFolder;
	public static String saveFolder;
	public static String stickerFolder;
	public static String hatFolder;
	public static String glassesFolder;
	public static String emoticonFolder;
	public static String talkFolder;
	public static String trollFolder;
	public static String otherFolder;
	public static String tempImagePath;
	public static String selectedImagePath;
	// The file MyFileContentProvider serves from the app's files folder
	public static final String sharedFileName = "shared.png";

	public static int screenWidth;
	public static int screenHeight;
	public static int windowHeight;
	public static int canvasWidth;
	public static int canvasHeight;
	public static int frameLayoutWidth;
	public static int frameLayoutHeight;
	public static int patternWidth;
	public static int patternHeight;
	public static int targetWidth;
	public static int targetHeight;
	public static int defaultWidth;
	public static int defaultHeight;

	// Slot drawing: the photo is clipped to shapeType, and with borderMode 0 outlined
	public static boolean shapeMode = true;
	public static int shapeType;
	public static float cornerRadius;
	public static int borderMode;
	public static int borderColor = Color.WHITE;
	public static float strokeWidth = 4F;
	public static boolean isLayout28;

	// Editing state, cleared by reset
	public static boolean touchEnabled = true;
	public static boolean touchLocked;
	public static boolean dragEnabled;
	public static boolean selectMode;
	public static boolean moveMode;
	public static boolean isBusy;
	public static boolean isDragging;
	public static Bitmap selectedBitmap;
	public static Bitmap editingBitmap;

	public static void init(Context c) {
		context = c.getApplicationContext();
		packageName = c.getPackageName();
		DisplayMetrics metrics = c.getResources().getDisplayMetrics();
		density = metrics.density;
		windowHeight = metrics.heightPixels;
		rootFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoPictureFrame";
		dataFolder = rootFolder + "/data";
		saveFolder = rootFolder + "/saved";
		stickerFolder = rootFolder + "/stickers";
		hatFolder = stickerFolder + "/hat";
		glassesFolder = stickerFolder + "/glasses";
		emoticonFolder = stickerFolder + "/emoticon";
		talkFolder = stickerFolder + "/talk";
		trollFolder = stickerFolder + "/troll";
		otherFolder = stickerFolder + "/other";
		tempImagePath = rootFolder + "/temp.png";
	}

	public static void reset() {
		touchEnabled = true;
		touchLocked = false;
		dragEnabled = false;
		selectMode = false;
		moveMode = false;
		isBusy = false;
		isDragging = false;
		selectedBitmap = null;
		editingBitmap = null;
	}

	public static int dpToPx(float dp) {
		return (int) (dp * density + 0.5F);
	}

	public static void startAnimation(View view, int animId) {
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animId));
	}

	// Largest power of two that still leaves the picture at least as big as its bounded size
	private static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int size = 1;
		while ((width > 0 && options.outWidth / (size * 2) >= width)
				|| (height > 0 && options.outHeight / (size * 2) >= height))
			size *= 2;
		return size;
	}

	private static Bitmap fit(Bitmap bitmap, int width, int height) {
		if (bitmap == null)
			return null;
		float scale = 1F;
		if (width > 0)
			scale = Math.min(scale, (float) width / bitmap.getWidth());
		if (height > 0)
			scale = Math.min(scale, (float) height / bitmap.getHeight());
		if (scale >= 1F)
			return bitmap;
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
				Math.max(1, (int) (bitmap.getHeight() * scale)), true);
	}

	public static Bitmap decodeBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return fit(BitmapFactory.decodeFile(path, options), width, height);
	}

	public static Bitmap decodeResource(Resources resources, int id, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, id, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return fit(BitmapFactory.decodeResource(resources, id, options), width, height);
	}

	// size bounds both sides
	public static Bitmap decodeStream(InputStream stream, int size) {
		return fit(BitmapFactory.decodeStream(stream), size, size);
	}

	// path is "assets://..." (inside the app's assets), "file://..." or a plain file path
	public static Bitmap loadBitmap(String path, int width, int height) {
		if (path.startsWith("assets://")) {
			try {
				InputStream stream = context.getAssets().open(path.substring(9));
				Bitmap bitmap = BitmapFactory.decodeStream(stream);
				stream.close();
				return fit(bitmap, width, height);
			} catch (IOException e) {
				return null;
			}
		}
		return decodeBitmap(path.replace("file://", ""), width, height);
	}
}
