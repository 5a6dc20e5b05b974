package com.a.a.a;

import com.jhlabs.image.PinchFilter;

/** Stand-in for the obfuscated pinch filter com.a.a.a.u (FilterTask): com.jhlabs.image.PinchFilter. */
public final class u extends PixelFilter<PinchFilter> {
	public u() {
		super(new PinchFilter());
	}
}
