package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Helper of the filter stand-ins in this package (replaces no class of its own): runs a JH Labs
 * filter on ARGB pixels through a BufferedImage and writes the result back into the given array.
 */
class PixelFilter<F extends BufferedImageOp> {
	final F f;

	PixelFilter(F f) {
		this.f = f;
	}

	public int[] a(int[] pixels, int width, int height) {
		BufferedImage in = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		in.setRGB(0, 0, width, height, pixels, 0, width);
		BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		f.filter(in, out);
		out.getRGB(0, 0, width, height, pixels, 0, width);
		return pixels;
	}
}
