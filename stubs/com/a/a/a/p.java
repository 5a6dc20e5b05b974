package com.a.a.a;

import com.jhlabs.image.GrayscaleFilter;

/** Stand-in for the obfuscated grayscale filter com.a.a.a.p (FilterTask): com.jhlabs.image.GrayscaleFilter, per pixel. */
public final class p {
	private final GrayscaleFilter f = new GrayscaleFilter();

	public int a(int x, int y, int rgb) {
		return f.filterRGB(x, y, rgb);
	}
}
