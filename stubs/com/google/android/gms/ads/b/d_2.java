package com.google.android.gms.ads.b;

/** Plain stand-in for AdMob's obfuscated mediation banner listener com.google.android.gms.ads.b.d_2 (called by com.google.a.a.a.b_2). */
public interface d_2 {
	void a();

	void a(int errorCode);

	void b();

	void c();

	void d();

	void e();
}
