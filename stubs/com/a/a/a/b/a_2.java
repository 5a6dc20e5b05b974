package com.a.a.a.b;

import android.graphics.Bitmap;

/** Stand-in for the obfuscated bitmap helper com.a.a.a.b.a_2 (FilterTask): a bitmap's ARGB pixels. */
public final class a_2 {
	public static int[] a(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}
}
