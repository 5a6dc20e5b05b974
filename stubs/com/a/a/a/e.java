package com.a.a.a;

import com.jhlabs.image.CircleFilter;

/** Stand-in for the obfuscated circle filter com.a.a.a.e (FilterTask): com.jhlabs.image.CircleFilter. */
public final class e extends PixelFilter<CircleFilter> {
	public e() {
		super(new CircleFilter());
	}

	public void b(float radius) {
		f.setRadius(radius);
	}

	public void a(float height) {
		f.setHeight(height);
	}
}
