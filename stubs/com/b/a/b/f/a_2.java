package com.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Stand-in for Universal Image Loader's ImageLoadingListener under its obfuscated name
 * com.b.a.b.f.a_2; its implementers override none of its events, so each does nothing here.
 */
public interface a_2 extends ImageLoadingListener {
	default void onLoadingStarted(String uri, View view) {}

	default void onLoadingFailed(String uri, View view, FailReason reason) {}

	default void onLoadingComplete(String uri, View view, Bitmap bitmap) {}

	default void onLoadingCancelled(String uri, View view) {}
}
