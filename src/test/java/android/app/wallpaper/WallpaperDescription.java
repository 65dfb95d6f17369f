package android.app.wallpaper;

/**
 * Stand-in: Robolectric 4.18.1's wallpaper shadow names this class, which android-all 15 lacks.
 * An empty class lets WallpaperManager load under Robolectric.
 */
public final class WallpaperDescription {
}
