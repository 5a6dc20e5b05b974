package com.a.a.a;

import com.jhlabs.image.RippleFilter;

/** Stand-in for the obfuscated ripple filter com.a.a.a.w (FilterTask): com.jhlabs.image.RippleFilter. */
public final class w extends PixelFilter<RippleFilter> {
	public w() {
		super(new RippleFilter());
	}
}
