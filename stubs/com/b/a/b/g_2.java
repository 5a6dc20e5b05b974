package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Stand-in for Universal Image Loader's ImageLoaderConfiguration under its obfuscated name com.b.a.b.g_2. */
public final class g_2 {
	final ImageLoaderConfiguration configuration;

	g_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
