package com.google.android.gms.ads.b;

/** Plain stand-in for AdMob's obfuscated mediation interstitial listener com.google.android.gms.ads.b.f (called by com.google.a.a.a.c_2). */
public interface f {
	void b(int errorCode);

	void f();

	void g();

	void h();

	void i();
}
