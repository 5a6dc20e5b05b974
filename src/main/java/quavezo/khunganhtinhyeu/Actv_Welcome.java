/*
 * Start screen that prepares shared app state before anything else runs. It goes fullscreen, sets
 * up the ad libraries, initializes AppConfig, stores the shared preferences and screen size in
 * AppConfig's static fields, and makes sure every storage folder exists. On a first run, detected
 * through the "isDataCopied" preference, it starts an AssetCopyTask. Its buttons share a store
 * link, open Moreapp or the store listing, or start Actv_Main and close this screen; Back shows an
 * ExitDialog instead of leaving.
 */
package quavezo.khunganhtinhyeu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import ixlatia.moreapp.AppUtils;
import ixlatia.moreapp.Moreapp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.an;
import com.ironsource.mobilcore.aq;
import com.ironsource.mobilcore.ar;

import app.frames.AssetCopyTask;
import quavezo.khunganhtinhyeu.dialog.ExitDialog;
import daldatra.AppConfig;

import java.io.File;

public class Actv_Welcome extends Activity implements OnClickListener {

	private Button startButton;
	private Button voteButton;
	private Button moreAppButton;
	private Button shareButton;

	/**
	 * Each step is wrapped on its own, so a NullPointerException from either is ignored and does
	 * not stop onCreate.
	 */
	private static void initAds(Activity activity) {
		try {
			if (an.e())
				an.d();
		} catch (NullPointerException e) {
		}
		try {
			an.a(new MobileCoreCallback(activity));
		} catch (NullPointerException e) {
		}
	}

	/**
	 * mkdir creates only the last path element and its result is ignored, so a folder whose parent
	 * is missing is silently not created.
	 */
	private static void ensureDirectory(String path) {
		File localFile = new File(path);
		if (localFile.exists())
			return;

		localFile.mkdir();
	}

	@Override
	public void onBackPressed() {
		(new ExitDialog(Actv_Welcome.this)).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shareapp:
			Intent shareintent = new Intent(Intent.ACTION_SEND);
			shareintent.setType("text/plain");
			String shareBody = "http://play.google.com/store/apps/details?id="
					+ getPackageName();
			shareintent.putExtra(Intent.EXTRA_SUBJECT, "Best Antivirus For Android");
			shareintent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(shareintent, "Share App Photo Grid Frames"));
			break;
		case R.id.welcome_btn_moreApp:
			startActivity(new Intent(Actv_Welcome.this, Moreapp.class));
			break;
		case R.id.welcome_btn_vote:
			AppUtils.openStore(this, getApplicationContext().getPackageName());
			break;
		case R.id.welcome_btn_start:
			startActivity(new Intent(Actv_Welcome.this, Actv_Main.class));
			// Finishing here drops the start screen from the back stack, so Back in Actv_Main does
			// not return to it.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.actv_welcome);
		
		an.a(this, "YOUR_MOBILECORE_DEV_HASH", ar.DEBUG, new aq[] { aq.STICKEEZ, aq.OFFERWALL});
		
		initAds(Actv_Welcome.this);
		// AppConfig.init must run before the folder paths are read below.
		AppConfig.init(this);
		// Kept in AppConfig.preferences so other classes read the same private preferences file.
		SharedPreferences sharedpref = getSharedPreferences("PhotoPictureFrame", MODE_PRIVATE);
		AppConfig.preferences = sharedpref;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AppConfig.screenHeight = metrics.heightPixels;
		AppConfig.screenWidth = metrics.widthPixels;
		// rootFolder and dataFolder come first so that, where the later folders sit inside them,
		// their parents already exist for mkdir.
		ensureDirectory(AppConfig.rootFolder);
		ensureDirectory(AppConfig.dataFolder);
		ensureDirectory(AppConfig.saveFolder);
		ensureDirectory(AppConfig.stickerFolder);
		ensureDirectory(AppConfig.emoticonFolder);
		ensureDirectory(AppConfig.glassesFolder);
		ensureDirectory(AppConfig.hatFolder);
		ensureDirectory(AppConfig.talkFolder);
		ensureDirectory(AppConfig.trollFolder);
		ensureDirectory(AppConfig.otherFolder);
		// The flag defaults to false, so the copy task starts on every launch until something
		// stores true under "isDataCopied".
		if (!sharedpref.getBoolean("isDataCopied", false)) {
			new AssetCopyTask(this).execute();
		}
		initAds(Actv_Welcome.this);
		this.moreAppButton = ((Button) findViewById(R.id.welcome_btn_moreApp));
		this.startButton = ((Button) findViewById(R.id.welcome_btn_start));
		this.voteButton = ((Button) findViewById(R.id.welcome_btn_vote));
		this.shareButton = ((Button) findViewById(R.id.shareapp));
		
		 this.shareButton.setOnClickListener(this);
		this.moreAppButton.setOnClickListener(this);
		startButton.setOnClickListener(this);
		voteButton.setOnClickListener(this);

		AdView adview = (AdView) findViewById(R.id.adViewwecamel);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
	}
}
