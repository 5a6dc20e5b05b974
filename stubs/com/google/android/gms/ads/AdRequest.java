package com.google.android.gms.ads;

/** Plain stand-in for AdMob's AdRequest: asks for nothing. */
public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
