package com.a.a.a;

import com.jhlabs.image.ChannelMixFilter;

/**
 * Stand-in for the obfuscated channel-mix filter com.a.a.a.d_2 (FilterTask):
 * com.jhlabs.image.ChannelMixFilter, per pixel; a/b/c(int) set how much goes into red, green, blue.
 */
public final class d_2 {
	private final ChannelMixFilter f = new ChannelMixFilter();

	public void a(int value) {
		f.setIntoR(value);
	}

	public void b(int value) {
		f.setIntoG(value);
	}

	public void c(int value) {
		f.setIntoB(value);
	}

	public int a() {
		return f.getIntoR();
	}

	public int b() {
		return f.getIntoG();
	}

	public int c() {
		return f.getIntoB();
	}

	public int a(int x, int y, int rgb) {
		return f.filterRGB(x, y, rgb);
	}
}
