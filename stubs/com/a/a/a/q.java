package com.a.a.a;

import com.jhlabs.image.InvertFilter;

/** Stand-in for the obfuscated invert filter com.a.a.a.q (FilterTask): com.jhlabs.image.InvertFilter. */
public final class q extends PixelFilter<InvertFilter> {
	public q() {
		super(new InvertFilter());
	}
}
