package com.a.a.a;

import com.jhlabs.image.CrystallizeFilter;

/** Stand-in for the obfuscated crystallize filter com.a.a.a.j (FilterTask): com.jhlabs.image.CrystallizeFilter. */
public final class j extends PixelFilter<CrystallizeFilter> {
	public j() {
		super(new CrystallizeFilter());
	}
}
