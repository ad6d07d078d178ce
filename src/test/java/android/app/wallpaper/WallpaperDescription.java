package android.app.wallpaper;

/**
 * Test classpath only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in
 * its method signatures, and android-all 35 lacks it, so WallpaperManager fails to load under
 * sdk=35 without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
