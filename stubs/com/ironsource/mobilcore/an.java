package com.ironsource.mobilcore;

import android.app.Activity;

/** Plain stand-in for the MobileCore ad SDK (obfuscated com.ironsource.mobilcore.an): loads and shows no ad. */
public final class an {
	private static ay listener;

	public static void a(Activity activity, String key, ar logType, aq... units) {
	}

	/** Whether an ad is ready: never. */
	public static boolean e() {
		return false;
	}

	public static void d() {
	}

	public static void a(ay adListener) {
		listener = adListener;
	}

	public static void b(Activity activity) {
	}
}
