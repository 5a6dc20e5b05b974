package ixlatia.moreapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class AppUtils {

	// The web store page is opened when no app answers market://
	public static void openStore(Context context, String packageName) {
		try {
			openUrl(context, "market://details?id=" + packageName);
		} catch (ActivityNotFoundException e) {
			openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
		}
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static boolean isInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
