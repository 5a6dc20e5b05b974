package com.a.a.a;

import com.jhlabs.image.WaterFilter;

/** Stand-in for the obfuscated water filter com.a.a.a.ae (FilterTask): com.jhlabs.image.WaterFilter. */
public final class ae extends PixelFilter<WaterFilter> {
	public ae() {
		super(new WaterFilter());
	}
}
