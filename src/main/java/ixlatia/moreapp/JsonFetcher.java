/*
 * Performs a blocking HTTP GET and parses the body into a JSONObject, giving null on any failure.
 * Because it blocks on the network, callers run it in AsyncTask.doInBackground. A body whose top
 * level is a JSON array is wrapped as an object under the key "key".
 */
package ixlatia.moreapp;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public final class JsonFetcher {

	public static JSONObject fetchJson(String url) {
		JSONObject jsonObject = null;
		try {
			jsonObject = requestJson(url);
		} catch (Exception ex) {
			Log.e("L\u00e1\u00bb\u2013I", "Kh\u00c3\u00b4ng nh\u00e1\u00ba\u00adn \u00c4\u2018\u00c6\u00b0\u00e1\u00bb\u00a3c d\u00e1\u00bb\u00af li\u00e1\u00bb\u2021u t\u00e1\u00bb\u00ab API");
		}
		return jsonObject;
	}

	private static JSONObject requestJson(String url) {
		JSONObject jsonObject = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// Thời gian quá 15 second -> quăng lỗi
			int timeoutConnection = 15000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 15000;
			// Socket read timeout: waiting more than 15000 ms for data fails the request.
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpGet httpGet = new HttpGet(url);
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();

			InputStream is = httpEntity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "utf-8"), 8);
			StringBuffer sb = new StringBuffer();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line endings, so a newline is added back after each line; JSON
				// parsing ignores it.
				sb.append(line + "\n");
			}
			is.close();
			String json = sb.toString();
			// For example, the body [1,2] becomes {"key":[1,2]} followed by a newline, so it can
			// be read with getJSONArray("key").
			if (json.startsWith("[")) {
				json = "{\"key\":" + json + "}";
			}
			// Invalid JSON throws JSONException, which the catch below swallows, leaving the
			// result null.
			jsonObject = new JSONObject(json);
		} catch (Exception e) {
		}
		return jsonObject;
	}
}
