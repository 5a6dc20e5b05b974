package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for Universal Image Loader's DisplayImageOptions.Builder under its obfuscated name
 * com.b.a.b.e_2. Which settings the no-argument calls chose is not known: they keep UIL's defaults.
 */
public final class e_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public e_2 a() {
		return this;
	}

	public e_2 b() {
		return this;
	}

	public e_2 c() {
		return this;
	}

	public e_2 d() {
		return this;
	}

	public e_2 e() {
		return this;
	}

	public e_2 f() {
		return this;
	}

	public d_2 g() {
		return new d_2(builder.build());
	}
}
