package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for Universal Image Loader's DisplayImageOptions under its obfuscated name com.b.a.b.d_2. */
public final class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}

	public static d_2 t() {
		return new d_2(DisplayImageOptions.createSimple());
	}
}
