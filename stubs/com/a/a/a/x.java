package com.a.a.a;

import com.jhlabs.image.SharpenFilter;

/** Stand-in for the obfuscated sharpen filter com.a.a.a.x (FilterTask): com.jhlabs.image.SharpenFilter. */
public final class x extends PixelFilter<SharpenFilter> {
	public x() {
		super(new SharpenFilter());
	}
}
