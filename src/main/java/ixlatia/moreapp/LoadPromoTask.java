/*
 * Fetches the app list off the main thread, keeps only entries whose package AppUtils.isInstalled
 * reports as absent, shuffles them and sets a PromoAdapter on the dialog's grid. A null fetch
 * result leaves the grid untouched. A JSONException stops the whole build, so no adapter is set.
 */
package ixlatia.moreapp;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoadPromoTask extends AsyncTask<Object, Object, Object> {
	final MoreAppDialog dialog;

	LoadPromoTask(MoreAppDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Empties the input list: each pass removes a random element and appends it to the result.
	 * With 3 items, num is drawn from 0 to 2, then from 0 to 1, then is 0.
	 */
	private static ArrayList<JSONObject> shuffle(ArrayList<JSONObject> list){
		ArrayList<JSONObject> array = new ArrayList<JSONObject>();
		while(list.size() != 0){
			int i = list.size() - 1;
			// Math.random() lies in [0, 1), so multiplying by the size and truncating gives an
			// index from 0 to size - 1.
			int num = (int) (Math.random() * (i - 0 + 1)) + 0;
			array.add(list.get(num));
			list.remove(num);
		}
		return array;
	}
	@Override
	protected final JSONObject doInBackground(Object... params) {
		String appStoreUrl = AppUrls.appStoreUrl;
		JSONObject appStoreJsonObj = JsonFetcher.fetchJson(appStoreUrl);
		return appStoreJsonObj;
	}

	@Override
	protected final void onPostExecute(Object result) {
		JSONObject appStoreJsonObj = (JSONObject)result;
		if (appStoreJsonObj == null) {
			return;
		}
		JSONArray appsInfo;
		try {
			// A response without a "data" array throws here and nothing is shown.
			appsInfo = appStoreJsonObj.getJSONArray("data");
			ArrayList<JSONObject> arrList = new ArrayList<JSONObject>();
			for (int i = 0; i < appsInfo.length(); i++) {
				JSONObject jsonAppInfo = appsInfo.getJSONObject(i);
				String packageName = jsonAppInfo.getString("packagename");
				if(!AppUtils.isInstalled(packageName, this.dialog.context))
				{
					arrList.add(jsonAppInfo);
				}
			}
			ArrayList<JSONObject> lisJson = shuffle(arrList); 
			PromoAdapter promoAdapter = new PromoAdapter(this, lisJson);
			this.dialog.gridView.setAdapter(promoAdapter);
		} catch (JSONException ex) {
		}
		return;
	}
}
