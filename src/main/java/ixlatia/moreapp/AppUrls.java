/*
 * Endpoint URLs; appStoreUrl is the one fetched by both list-loading tasks.
 */
package ixlatia.moreapp;

public final class AppUrls {
	public static String appStoreUrl = "http://apps.example/appstore.aspx";
	public static String appCheckUrl = "http://apps.example/appcheck.aspx";
}
