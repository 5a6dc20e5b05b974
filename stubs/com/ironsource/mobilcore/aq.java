package com.ironsource.mobilcore;

/** Plain stand-in for MobileCore's ad units (obfuscated com.ironsource.mobilcore.aq). */
public enum aq {
	STICKEEZ, OFFERWALL
}
