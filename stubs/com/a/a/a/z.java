package com.a.a.a;

import com.jhlabs.image.SphereFilter;

/** Stand-in for the obfuscated sphere filter com.a.a.a.z (FilterTask): com.jhlabs.image.SphereFilter. */
public final class z extends PixelFilter<SphereFilter> {
	public z() {
		super(new SphereFilter());
	}

	public void a(float radius) {
		f.setRadius(radius);
	}
}
