package com.a.a.a;

import com.jhlabs.image.WeaveFilter;

/** Stand-in for the obfuscated weave filter com.a.a.a.af (FilterTask): com.jhlabs.image.WeaveFilter. */
public final class af extends PixelFilter<WeaveFilter> {
	public af() {
		super(new WeaveFilter());
	}
}
