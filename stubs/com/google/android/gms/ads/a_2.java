package com.google.android.gms.ads;

/** Plain stand-in for AdMob's AdListener under its obfuscated name a_2: every event does nothing. */
public abstract class a_2 {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}
}
