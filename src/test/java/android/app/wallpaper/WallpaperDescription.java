package android.app.wallpaper;

/** Test-only: SDK 36 type that Robolectric's wallpaper shadow names and SDK 35 lacks; without it WallpaperManager cannot load. */
public final class WallpaperDescription {
}
