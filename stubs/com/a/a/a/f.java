package com.a.a.a;

import com.jhlabs.image.ColorHalftoneFilter;

/** Stand-in for the obfuscated colour-halftone filter com.a.a.a.f (FilterTask): com.jhlabs.image.ColorHalftoneFilter. */
public final class f extends PixelFilter<ColorHalftoneFilter> {
	public f() {
		super(new ColorHalftoneFilter());
	}
}
