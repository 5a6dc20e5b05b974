package com.ironsource.mobilcore;

/** Plain stand-in for MobileCore's ad listener (obfuscated com.ironsource.mobilcore.ay). */
public interface ay {
	void a();
}
