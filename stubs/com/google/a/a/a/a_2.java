package com.google.a.a.a;

/** Plain stand-in for AdMob's obfuscated mediation adapter com.google.a.a.a.a_2, which b_2 and c_2 hold. */
public final class a_2 {
}
