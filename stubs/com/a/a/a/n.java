package com.a.a.a;

import com.jhlabs.image.GlowFilter;

/**
 * Stand-in for the obfuscated glow filter com.a.a.a.n (FilterTask): com.jhlabs.image.GlowFilter.
 * a(pixels, w, h) changes the given array.
 */
public final class n extends PixelFilter<GlowFilter> {
	public n() {
		super(new GlowFilter());
	}
}
