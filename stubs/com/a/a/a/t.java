package com.a.a.a;

import com.jhlabs.image.MaskFilter;

/** Stand-in for the obfuscated mask filter com.a.a.a.t (FilterTask): com.jhlabs.image.MaskFilter. */
public final class t extends PixelFilter<MaskFilter> {
	public t() {
		super(new MaskFilter());
	}
}
