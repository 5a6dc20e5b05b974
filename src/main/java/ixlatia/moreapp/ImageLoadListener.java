/*
 * Image-loading listener that keeps SimpleImageLoadingListener's callbacks unchanged and holds
 * only its adapter.
 */
package ixlatia.moreapp;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {
	final AppListAdapter adapter;

	ImageLoadListener(AppListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
