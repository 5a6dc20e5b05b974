package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder under its obfuscated name
 * com.b.a.b.i. Which settings the no-argument calls chose is not known: they keep UIL's defaults.
 */
public final class i {
	private final ImageLoaderConfiguration.Builder builder;

	public i(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public i a() {
		return this;
	}

	public i b() {
		return this;
	}

	public i c() {
		return this;
	}

	public i d() {
		return this;
	}

	public i a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	public g_2 e() {
		return new g_2(builder.build());
	}
}
