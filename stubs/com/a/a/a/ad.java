package com.a.a.a;

import com.jhlabs.image.TritoneFilter;

/** Stand-in for the obfuscated tritone filter com.a.a.a.ad (FilterTask): com.jhlabs.image.TritoneFilter. */
public final class ad extends PixelFilter<TritoneFilter> {
	public ad() {
		super(new TritoneFilter());
	}
}
