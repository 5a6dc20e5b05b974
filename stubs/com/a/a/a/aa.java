package com.a.a.a;

import com.jhlabs.image.ThresholdFilter;

/** Stand-in for the obfuscated threshold filter com.a.a.a.aa (FilterTask): com.jhlabs.image.ThresholdFilter. */
public final class aa extends PixelFilter<ThresholdFilter> {
	public aa() {
		super(new ThresholdFilter());
	}
}
