package com.garmelix.android.common.purfscreencleanerwp.data;

import android.graphics.drawable.BitmapDrawable;

import com.garmelix.android.common.themes.PurfTheme;

import java.io.File;

/**
 * This class gathers information useful to application like debugging mode,
 * user's level etc...
 * 
 */
public class ApplicationData {

	/** enables or disables debug mode */
	private static boolean debugMode = false;

	/** User's level */
	private static int userLevel = 0;

	/** Null value for integer */
	public static final int NULL_VALUE = -999999;

	/** Selected purf dress package name */
	public static String purfDress = "";

	/** Path to external storage */
	public static String path = "";

	/** Selected image by the user for various purpose */
	public static BitmapDrawable selectedImage;

	/** Current painting */
	private static Integer paintingImageId;

	// True if we want to use left-hand mode for wallpaper
	public static boolean useLeftHand = false;

	public static boolean boringSoundsEnabled;

	public static boolean voiceSoundOptEnabled;

	public static boolean ambientSoundOptEnabled;

	public static boolean recurringSoundOptEnabled;

	public static boolean allSoundOptEnabled;

	public static boolean otherSoundOptEnabled;

	public static int selectedVolume;

	/** Precomputed density value for computing images' size */
	public static int densityBitmap;

	/**
	 * Null until a theme is assigned; readers must handle the unset case.
	 */
	public static PurfTheme selectedTheme;

	public static boolean nightSceneDisabled = false;

	public static int mDW;
	public static int mCanvasWidth;
	public static int mCanvasHeight;

	/**
	 * Only this field has synchronized accessors, so its reads and writes are visible across
	 * threads; the other fields have no such guard.
	 */
	private static int mPixels; // number of pixels for various use from
	// dimensions
	
	/** Interstitial ad */
	private static Object interstitialAd = null;
	
	private static boolean adShown = false;
	
	/** true if preloading was successful, false in other case */
	private static boolean isPreloadSuccessful = false;

	/**
	 * Returns null until setPaintingImageId is called, since the field has no initial value.
	 */
	public static Integer getPaintingImageId() {
		return paintingImageId;
	}

	public static void setPaintingImageId(Integer paintingImageId) {
		ApplicationData.paintingImageId = paintingImageId;
	}

	public static synchronized int getmPixels() {
		return mPixels;
	}

	public static synchronized void setmPixels(int mPixels) {
		ApplicationData.mPixels = mPixels;
	}

	/** Application's package name */
	private static String packageName = "com.garmelix.android.purfscreencleanerwp";

	/** Different activities packages */
	private static String[][][] activities = Configurations.standardActivities;

	/**
	 * Local directory in external storage where treatment have to read / write
	 * data
	 */
	private static File localDirectory = null;

	/**
	 * False until setFirstLoad is called.
	 */
	private static boolean isFirstLoad;

	public static String getPackageName() {
		return packageName;
	}

	public static void setPackageName(String packageName) {
		ApplicationData.packageName = packageName;
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	public static void setDebugMode(boolean debugMode) {
		ApplicationData.debugMode = debugMode;
	}

	/**
	 * Returns the shared array itself, so changes made through it are seen by every later caller.
	 */
	public static String[][][] getActivities() {
		return activities;
	}

	public static void setActivities(String[][][] activities) {
		ApplicationData.activities = activities;
	}

	public static void setUserLevel(int level) {
		userLevel = level;
	}

	public static int getUserLevel() {
		return userLevel;
	}

	/**
	 * Null until setLocalDirectory is called; callers must check before building paths on it.
	 */
	public static File getLocalDirectory() {
		return localDirectory;
	}

	public static void setFirstLoad(boolean b) {
		isFirstLoad = b;
	}

	public static boolean getFirstLoad() {
		return isFirstLoad;
	}

	/**
	 * Null until setAd is called; the ad is held as Object, so callers cast it back to the type
	 * they stored.
	 */
	public static Object getAd() {
		return interstitialAd;
	}

	public static void setAd(Object ad) {
		interstitialAd = ad;
	}

	public static void setLocalDirectory(File localDirectory) {
		ApplicationData.localDirectory = localDirectory;
	}

	public static boolean isPreloadSuccessful() {
		return isPreloadSuccessful;
	}

	public static void setIsPreloadSuccessful(boolean isPreloadSuccessful) {
		ApplicationData.isPreloadSuccessful = isPreloadSuccessful;
	}

	public static boolean getAdIsShown() {
		return adShown;
	}

	public static void setAdIsShown(boolean isShown) {
		adShown = isShown;
	}
}
