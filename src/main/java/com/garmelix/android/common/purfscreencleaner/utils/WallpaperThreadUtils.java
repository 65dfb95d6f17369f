/*
 * Copies saved wallpaper settings from SharedPreferences into ApplicationData's static fields, and
 * starts sound loading when a volume is set. init reads, in order, the volume, the night-scene and
 * left-hand flags, the five sound switches, a background image, a theme and a dress name. The
 * theme step runs after the image step and clears the image, so a stored theme takes precedence
 * over a stored image.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.garmelix.android.common.purfscreencleanerwp.PurfScreenCleanerWPSettingsBase;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.themes.PurfTheme;

public class WallpaperThreadUtils {

	private static final String TAG = WallpaperThreadUtils.class.getCanonicalName();
	
	public static void init(Resources res, Context context, SharedPreferences settings){
		 int defaultSelectedVolume = 0;
         int selectedVolume = settings.getInt("selectedVolume", defaultSelectedVolume);         
         // A zero or negative stored volume is saved as 0, and no sounds are loaded.
         if(selectedVolume > 0){
         	ApplicationData.selectedVolume = selectedVolume;
         	// no need to initialize sounds if no sounds
         	SoundManager.getInstance(context).initSounds();
         }
         else{
         	ApplicationData.selectedVolume = 0;
         }
         
         boolean defaultNightSceneDisabled = false;
         ApplicationData.nightSceneDisabled = settings.getBoolean("nightSceneDisabled", defaultNightSceneDisabled);
         
         boolean defaultUseLeftHand = false;
         ApplicationData.useLeftHand = settings.getBoolean("useLeftHand", defaultUseLeftHand);
         
        
         try{
	         // The five fields, in order, are other, voice, ambient, recurring and all. By default
	         // every category is enabled and the all-sounds override is off.
	         String defaultSoundEnabledOptString = "true;true;true;true;false";
	         String soundEnabledOptString = settings.getString("SOUNDS_OPT", defaultSoundEnabledOptString);
	         String[] singleOpt = soundEnabledOptString.split(";");
	         
	         // Boolean.parseBoolean gives false for anything but "true" in any case. With a short
	         // string such as "true;false", the first two fields are set before index 2 throws, so
	         // only the last three keep their previous values.
	         ApplicationData.otherSoundOptEnabled = Boolean.parseBoolean(singleOpt[0]);

	         ApplicationData.voiceSoundOptEnabled = Boolean.parseBoolean(singleOpt[1]);

	         ApplicationData.ambientSoundOptEnabled = Boolean.parseBoolean(singleOpt[2]);

	         ApplicationData.recurringSoundOptEnabled = Boolean.parseBoolean(singleOpt[3]);

			 ApplicationData.allSoundOptEnabled = Boolean.parseBoolean(singleOpt[4]);
         }
         catch(Exception e){
        	// keep current values if parsing fails
        	Log.e(TAG, "Error while parsing sound options" + e.getLocalizedMessage());
         }
         
         // get image path (if any)
         String defaultSelectedImagePath = null;
         String selectedImagePath = settings.getString("selectedImagePath", defaultSelectedImagePath);
         // An image already held in ApplicationData is not reloaded.
         if(selectedImagePath != null && !"".equalsIgnoreCase(selectedImagePath) &&
        		ApplicationData.selectedImage == null){
        	 // This marker path means "use the device's current wallpaper" rather than a file.
        	 if(PurfScreenCleanerWPSettingsBase.CURRENT_WALLPAPER_PATH.equals(selectedImagePath)){
	        	 WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
	             BitmapDrawable wallpaperDrawable = (BitmapDrawable)wallpaperManager.getDrawable();
	             ApplicationData.selectedImage = wallpaperDrawable;
	             ApplicationData.selectedTheme = null;
        	 }
        	 else{
		         // use selected image
		         ApplicationData.selectedImage = (BitmapDrawable)Drawable.createFromPath(selectedImagePath);
		         ApplicationData.selectedTheme = null;
        	 }
         }
         
         // get theme (if any)
         String defaultSelectedTheme = null;
         String selectedTheme = settings.getString("themePreference", defaultSelectedTheme);
         // A non-empty theme name wins: it replaces any image set in the step above.
         if(selectedTheme != null && !"".equalsIgnoreCase(selectedTheme)){
        	 
        	 PurfTheme theme = PurfTheme.getThemeFromName(selectedTheme);
        	 
        	// use selected theme
        	 ApplicationData.selectedTheme = theme;
        	// clear selected image        	 
        	 ApplicationData.selectedImage = null;
         }
         
         String defaultPurfDress = "";
         ApplicationData.purfDress = settings.getString("dressPreference", defaultPurfDress);

	}
	
	
}
