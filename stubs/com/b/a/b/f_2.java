package com.b.a.b;

import android.widget.ImageView;

import com.b.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for Universal Image Loader's ImageLoader under its obfuscated name com.b.a.b.f_2:
 * shows the picture at an "assets://", "file://" or "http://" uri in an ImageView.
 */
public final class f_2 {
	private static final f_2 instance = new f_2();
	private final ImageLoader loader = ImageLoader.getInstance();

	public static f_2 a() {
		return instance;
	}

	public void a(g_2 configuration) {
		loader.init(configuration.configuration);
	}

	public void a(String uri, ImageView view) {
		loader.displayImage(uri, view);
	}

	public void a(String uri, ImageView view, a_2 listener) {
		loader.displayImage(uri, view, listener);
	}

	public void a(String uri, ImageView view, d_2 options, a_2 listener) {
		loader.displayImage(uri, view, options.options, listener);
	}
}
