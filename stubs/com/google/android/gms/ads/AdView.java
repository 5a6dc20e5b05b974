package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain stand-in for AdMob's AdView: an empty view layouts can hold; it loads and shows no ad. */
public final class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing, unlike AdMob, which fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
