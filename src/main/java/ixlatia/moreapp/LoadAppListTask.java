package ixlatia.moreapp;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Fetches the app list off the UI thread. The result is null if the fetch or the parse failed.
 */
final class LoadAppListTask extends AsyncTask<Object, Object, Object> {
	final Moreapp activity;

	LoadAppListTask(Moreapp activity)
	{
		this.activity = activity;
	}

	@Override
	protected final JSONObject doInBackground(Object... arg0) {
		String appStoreUrl = AppUrls.appStoreUrl;
		JSONObject appStoreJsonObj = JsonFetcher.fetchJson(appStoreUrl);
		return appStoreJsonObj;
	}

	@Override
	protected final void onPostExecute(Object result) {
		JSONObject appStoreJsonObj = (JSONObject)result;
		// showApps also takes a failed fetch, so the progress bar goes away either way.
		this.activity.showApps(appStoreJsonObj);
		return;
	}
}
