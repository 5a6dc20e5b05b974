package com.a.a.a;

import com.jhlabs.image.SolarizeFilter;

/** Stand-in for the obfuscated solarize filter com.a.a.a.y (FilterTask): com.jhlabs.image.SolarizeFilter. */
public final class y extends PixelFilter<SolarizeFilter> {
	public y() {
		super(new SolarizeFilter());
	}
}
