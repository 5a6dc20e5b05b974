package com.ironsource.mobilcore;

/** Plain stand-in for MobileCore's log types (obfuscated com.ironsource.mobilcore.ar). */
public enum ar {
	DEBUG
}
