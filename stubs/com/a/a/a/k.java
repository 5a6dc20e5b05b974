package com.a.a.a;

import com.jhlabs.image.EdgeFilter;

/** Stand-in for the obfuscated edge filter com.a.a.a.k (FilterTask): com.jhlabs.image.EdgeFilter. */
public final class k extends PixelFilter<EdgeFilter> {
	public k() {
		super(new EdgeFilter());
	}
}
