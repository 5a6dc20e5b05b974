/*
 * An activity that lists apps from the app-store endpoint in a grid. onCreate sets up a
 * full-screen, untitled layout, starts LoadAppListTask and then looks up its views. The task's
 * onPostExecute calls showApps, which builds an AppItem for each entry, sets the adapter and item
 * click listener, and hides the progress bar whether or not the fetch succeeded.
 */
package ixlatia.moreapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Moreapp extends Activity {
	ArrayList<AppItem> apps = new ArrayList<AppItem>();
	GridView gridView;
	ProgressBar progressBar;
	Button button;
	String packageName;
	/**
	 * The listener keeps this activity and reads its button and animation fields when the
	 * animation starts.
	 */
	Animation.AnimationListener animationListener = new StartAnimationListener(this);
	Activity activity;

	Animation animation;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(ResourceIds.moreAppLayout);
		activity = this;

		LoadAppListTask loadAppList = new LoadAppListTask(this);
		// The views looked up below are still assigned in time, because onPostExecute is posted to
		// the main thread and cannot run until onCreate returns.
		loadAppList.execute();

		animation = AnimationUtils.loadAnimation(this,
				AnimationIds.loadAnimation);
		animation.setAnimationListener(animationListener);
		findViewById(ViewIds.button);
		gridView = (GridView) findViewById(ViewIds.appGrid);
		progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
	}
	public final void showApps(JSONObject result) {
		if (result != null) {
			JSONArray appsInfo;
			try {
				appsInfo = result.getJSONArray("data");
				for (int i = 0; i < appsInfo.length(); i++) {
					JSONObject jsonAppInfo = appsInfo.getJSONObject(i);
					// name
					AppItem app = new AppItem();
					String name = jsonAppInfo.getString("name");
					app.name = name;
					// package name
					String packageName = jsonAppInfo.getString("packagename");
					app.packageName = packageName;
					// Each pass re-reads entry 0, so packageName always ends up as the first app's
					// package.
					JSONObject jsonO = appsInfo.getJSONObject(0);
					this.packageName = jsonO.getString("packagename");
					// image url
					String imageUrl = jsonAppInfo.getString("url_image");
					app.imageUrl = imageUrl;
					apps.add(app);
					// A new adapter over the shared apps list is set after every entry, so the
					// last one set shows all the items added.
					AppListAdapter appListAdapter = new AppListAdapter(this,
							ResourceIds.appItemLayout, apps);
					gridView.setAdapter(appListAdapter);
					gridView.setOnItemClickListener(new AppItemClickListener(this));
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		} else {
			System.err.println("Kh\u00f4ng load \u0111\u01b0\u1ee3c list app");

		}
		// Runs for success, failure and partial parsing alike, so the spinner never stays visible.
		progressBar.setVisibility(ProgressBar.GONE);

	}

	
	
}
