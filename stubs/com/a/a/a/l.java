package com.a.a.a;

import com.jhlabs.image.ExposureFilter;

/** Stand-in for the obfuscated exposure filter com.a.a.a.l (FilterTask): com.jhlabs.image.ExposureFilter. */
public final class l extends PixelFilter<ExposureFilter> {
	public l() {
		super(new ExposureFilter());
	}
}
