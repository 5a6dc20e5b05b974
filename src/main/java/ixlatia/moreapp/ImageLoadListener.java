package ixlatia.moreapp;

final class ImageLoadListener implements com.b.a.b.f.a_2 {
	final AppListAdapter adapter;

	ImageLoadListener(AppListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
