package com.google.android.gms.ads;

/** Plain stand-in for AdMob's AdRequest.Builder under its obfuscated name c_2: a() builds. */
public class c_2 {
	public AdRequest a() {
		return new AdRequest();
	}
}
