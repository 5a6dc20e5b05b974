/*
 * Holds one listed app's name, package name, image URL and icon bitmap.
 */
package ixlatia.moreapp;

import android.graphics.Bitmap;

public final class AppItem {
	public String name;
	public String packageName;
	// image URL
	String imageUrl;
	public Bitmap icon;
}
