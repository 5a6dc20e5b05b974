package com.a.a.a;

import com.jhlabs.image.KaleidoscopeFilter;

/** Stand-in for the obfuscated kaleidoscope filter com.a.a.a.r (FilterTask): com.jhlabs.image.KaleidoscopeFilter. */
public final class r extends PixelFilter<KaleidoscopeFilter> {
	public r() {
		super(new KaleidoscopeFilter());
	}
}
