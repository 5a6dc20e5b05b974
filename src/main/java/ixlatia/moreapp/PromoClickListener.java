package ixlatia.moreapp;

import android.view.View;

final class PromoClickListener implements View.OnClickListener {
	private final String url;
	final PromoAdapter adapter;
	private final String packageName;
	PromoClickListener(PromoAdapter adapter, String url, String packageName)
	{
		this.adapter = adapter;
		this.url = url;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View v) {
		// An empty url opens the store page for packageName instead.
		if (this.url.length() != 0) {
			// Kiểm tra có phải app trên play không
			// nếu có thì gửi thêm đoạn android id. KO thì trả về
			// link ở url thui mà
			String URL = this.url;
			// For this one package the device ANDROID_ID is appended. The '&' assumes url already
			// carries a query string.
			if (this.packageName.equals("com.game.garagames")) {
				String androidId	= android.provider.Settings.Secure.getString(
						   this.adapter.task.dialog.context.getContentResolver(),
				                                              android.provider.Settings.Secure.ANDROID_ID);
				URL = this.url + "&key=" + androidId;
			}
			AppUtils.openUrl(this.adapter.task.dialog.context, URL);

		} else {
			AppUtils.openStore(this.adapter.task.dialog.context, this.packageName);
		}
	}
}
