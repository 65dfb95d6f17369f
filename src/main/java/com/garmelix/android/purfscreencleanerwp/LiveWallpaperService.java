/*
 * Decides the user's level when the wallpaper service starts and records install details in the
 * shared preferences file. saveVersion reads the last stored version string and promotes users
 * whose stored version is 3.0 or lower to the upgraded level. It then publishes the level to
 * ApplicationData before refreshing Purf's activity table, and writes the current version and
 * package info. All edits are saved by one commit at the end.
 */
package com.garmelix.android.purfscreencleanerwp;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garmelix.android.common.purfscreencleanerwp.LiveWallpaperServiceBase;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class LiveWallpaperService extends LiveWallpaperServiceBase {

	/**
	 * Level constants shared with the activities and wizards; interstitials are prepared only for
	 * levels below UPGRADED_USER_LEVEL.
	 */
	public static final int STANDARD_USER_LEVEL = 1;
	public static final int UPGRADED_USER_LEVEL = 2;
	
	private static final String VERSION_OLD_USERS ="3.0";
	private static final String VERSION = "3.8";
	private static final String VERSION_KEY = "Last installed version (hardcoded)";
	
	@Override
	protected void loadInterstitialIfAvailable() {

	}
	
	@Override
	public void saveVersion() {
		PackageManager pm = getPackageManager();
		//try to get packager version
		//save it in the preferences
		SharedPreferences.Editor editor = getSharedPreferences("PurfScreenCleanerWPSettings", MODE_PRIVATE).edit();
		try{
			SharedPreferences settings = getSharedPreferences("PurfScreenCleanerWPSettings", MODE_PRIVATE);
			// A missing key defaults to 3.7, which is above 3.0, so a fresh install keeps its
			// stored or standard level; a stored 2.5 compares as 2.5 <= 3.0 and is promoted.
			String lastVersion = settings.getString(VERSION_KEY, "3.7");

			//Old users get the upgraded level
			float lastVersionNumber = Float.valueOf(lastVersion);
			float oldUsersVersionNumber =Float.valueOf(VERSION_OLD_USERS);
			
			int userLevel = settings.getInt("userLevel", STANDARD_USER_LEVEL);	
			if(lastVersionNumber<=oldUsersVersionNumber) {
				userLevel = UPGRADED_USER_LEVEL;
				editor.putInt("userLevel", userLevel);
			}
			ApplicationData.setUserLevel(userLevel);
			Purf.getInstance().setActivities();
	    	PackageInfo info = pm.getPackageInfo(getPackageName(), 0);

	    	editor.putString(VERSION_KEY, VERSION);
	    	editor.putString("PackageName", info.packageName);
	    	editor.putString("VersionCode", Integer.toString(info.versionCode)+"-free");
	    	editor.putString("VersionName", info.versionName);
	    	if(info.permissions!=null){
	    		editor.putString("Permissions", info.permissions.toString());
	    	}
	    	
		}catch(Exception e){
			// The current version is written even when parsing or the package lookup fails, so a
			// later start reads 3.8 and does not promote.
			editor.putString(VERSION_KEY, VERSION);
			e.printStackTrace();
		}
		editor.commit();
	}
	
    @Override
    public void setPakage() {
    	ApplicationData.setPackageName("com.garmelix.android.purfscreencleanerwp");
    }
    
    
}
