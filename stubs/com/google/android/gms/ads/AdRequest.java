package com.google.android.gms.ads;

/** Plain stand-in for AdMob's AdRequest: asks for nothing. */
public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder extends c_2 {
		public AdRequest build() {
			return a();
		}
	}
}
