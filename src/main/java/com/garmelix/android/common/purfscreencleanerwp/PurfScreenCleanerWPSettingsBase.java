/*
 * Runs a settings screen whose choices are saved into one shared-preferences file and mirrored
 * into static fields of ApplicationData, where other code reads them. The shared-preference
 * listener dispatches on the changed key: it stores dress, theme, hand, night-scene and sound
 * choices, and toggles which sound checkboxes are enabled. Picking a background image takes two
 * activity round trips: the system picker returns a URI, CropImage returns a file path, and that
 * file is decoded into ApplicationData.selectedImage. drawBackgroundPicture then paints a dimmed
 * crop of the selected image or theme behind the list. The listener is registered in onCreate,
 * onResume and onRestart and unregistered in onPause, onStop and onDestroy, and applyCustomChanges
 * gives subclasses a hook after each change.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleaner.utils.AppRater;
import com.garmelix.android.common.purfscreencleaner.utils.DisplayUtils;
import com.garmelix.android.common.purfscreencleaner.utils.SoundManager;
import com.garmelix.android.common.purfscreencleanerwp.crop.CropImage;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.themes.PurfTheme;

import java.util.Date;
import java.util.Locale;

public class PurfScreenCleanerWPSettingsBase extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Used both as the preference screen's backing file (set in onCreate) and by every save
	 * helper, so widget values and the STORAGE_ keys end up in the same file.
	 */
	public final static String PREFS_NAME = "PurfScreenCleanerWPSettings";
	/**
	 * Keys of preferences on the screen, looked up with findPreference and compared against the
	 * key passed to onSharedPreferenceChanged.
	 */
	private final static String VOLUME_KEY = "volume";
	private final static String CUST_SOUND_KEY = "custom_sound_choose";
	private final static String DRESS_KEY = "choose_dress";
	private final static String THEME_KEY = "choose_theme";
	private final static String IMAGE_CHOOSE_KEY = "custom_image_choose";
	private final static String LEFT_HAND_KEY = "use_left_hand";
	private final static String NIGHT_SCENE_KEY = "disable_night_scene";
	public final static String ALL_SOUNDS_KEY = "all_sounds";
	public final static String AMBIENT_SOUNDS_KEY = "ambient_sounds";
	public final static String OTHER_SOUNDS_KEY = "other_sounds";
	public final static String RECURRING_SOUNDS_KEY = "recurring_sounds";
	public final static String VOICE_SOUNDS_KEY = "voice_sounds";
	private final static String CURRENT_BKG_KEY = "use_current_image";
	/**
	 * Stored under STORAGE_SEL_IMAGE in place of a file path when the system wallpaper is the
	 * background; onActivityResult checks for it before recycling the old bitmap.
	 */
	public final static String CURRENT_WALLPAPER_PATH = "current";
	public final static String USE_DEFAULT_SIZE = "use_default_size";
	public final static String FIT_TO_SCREEN = "fit_to_screen";
	/**
	 * Request codes for startActivityForResult: the image picker answers with SELECT_PICTURE, the
	 * crop activity with LOAD_SAVED_PICTURE.
	 */
	private final static int SELECT_PICTURE = 1;
	private static final int LOAD_SAVED_PICTURE = 2;
	/**
	 * Dialog ids passed to showDialog and built in onCreateDialog.
	 */
	private final static int OUT_OF_MEMORY_ALERT=0;
	private final static int NO_SOUND_ALERT=1;
	private final static int IMAGE_ERROR_ALERT=2;
	
	/**
	 * Keys written by the save helpers, separate from the widget keys above.
	 */
	public final static String STORAGE_SEL_IMAGE = "selectedImagePath";
	public final static String STORAGE_SEL_THEME = "themePreference";
	public final static String STORAGE_VOLUME = "selectedVolume";
	public final static String STORAGE_LEFT_HAND = "useLeftHand";
	public final static String STORAGE_NIGHT_SCENE = "nightSceneDisabled";
	public final static String STORAGE_DRESS = "dressPreference";
	public final static String STORAGE_USER_LEVEL = "userLevel";
	public final static String STORAGE_IMG_FORMAT = "imageFormat";
	
	/**
	 * Set by the change listener and by a picker result; isPreferenceChange() reads and clears it.
	 */
	private boolean isPreferenceChange = false;
	
	private PreferenceManager pfMgr;
	private static final String TAG = PurfScreenCleanerWPSettingsBase.class.getName();
	
	/**
	 * Reassigned in onCreate, so after onCreate it holds the CURRENT_BKG_KEY preference, the one
	 * enableListeners and disableListeners switch on and off.
	 */
	private Preference myPref;
	/**
	 * Created on first use in playSound and released in onDestroy.
	 */
	private MediaPlayer mp = null;
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds one alert per known id; any other id yields null.
		AlertDialog.Builder dialogSpinner = new AlertDialog.Builder(this);
		boolean showAlert = true;
		
		switch (id) {
		case OUT_OF_MEMORY_ALERT:
			dialogSpinner.setTitle(getResources().getText(R.string.imageTooBig));
			dialogSpinner.setMessage(getResources().getText(R.string.changeImage));

			dialogSpinner.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Both image alerts end the activity on OK instead of returning to the
							// list.
							Log.i(TAG, "Finishing PurfScreenCleanerWPSettingsBase[time: " + new Date() + "]");
							PurfScreenCleanerWPSettingsBase.this.finish();
						}
					});
			break;

		case NO_SOUND_ALERT:
			dialogSpinner.setTitle(getResources().getText(R.string.volumeTooLow));
			dialogSpinner.setMessage(getResources().getText(R.string.increaseVolume));
			dialogSpinner.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						// Unchecking persists false, which, while the listener is registered, runs
						// the sound-off branch of onSharedPreferenceChanged and zeroes the stored
						// volume.
						public void onClick(DialogInterface dialog, int id) {
							((CheckBoxPreference) getPreferenceManager().findPreference(VOLUME_KEY)).setChecked(false);                           
						}
					});
			break;
			
		case IMAGE_ERROR_ALERT:
			dialogSpinner.setTitle(getResources().getText(R.string.something_wrong));
			dialogSpinner.setMessage(getResources().getText(R.string.changeImage));

			dialogSpinner.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Log.i(TAG, "Finishing PurfScreenCleanerWPSettingsBase[time: " + new Date() + "]");
							PurfScreenCleanerWPSettingsBase.this.finish();
						}
					});
			break;	
		default:
			showAlert = false;
			break;
		}
		
		if(showAlert) {
			return dialogSpinner.create();
		} else {
			return null;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops reacting to preference writes while the screen is not in front; onResume or
		// onRestart registers again.
		disableListeners();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		disableListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		enableListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		disableListeners();
		// mp is only non-null if playSound ran at least once.
		if (mp != null) {
			mp.release();
		}
	}
	
	/**
	 * Main Activity call.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		pfMgr = getPreferenceManager();
		
		// Must come before addPreferencesFromResource so the inflated widgets read and write
		// PREFS_NAME rather than the default preferences file.
		pfMgr.setSharedPreferencesName(PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
		
		pfMgr.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		// Here I initialize every enabled preference
		pfMgr.findPreference(CUST_SOUND_KEY).setEnabled(pfMgr.getSharedPreferences().getBoolean(VOLUME_KEY, false));
		
		// ALL_SOUNDS_KEY defaults to true, so on a fresh install the four individual sound toggles
		// start disabled.
		boolean allSoundOptEnabled = pfMgr.getSharedPreferences().getBoolean(ALL_SOUNDS_KEY, true);
		pfMgr.findPreference(OTHER_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
		pfMgr.findPreference(VOICE_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
		pfMgr.findPreference(AMBIENT_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
		pfMgr.findPreference(RECURRING_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
			
		myPref = findPreference(IMAGE_CHOOSE_KEY);
		myPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				launchSelectImageIntent();
				return true;
			}


		});
		
		myPref = findPreference(CURRENT_BKG_KEY);
		myPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				selectCurrentBkg();
				return true;
			}


		});
		
		// Restores the previously chosen background before the rating popup logic runs.
		drawBackgroundPicture();
		
		launchPopups();
		
	}
	
	/**
	 * Uses the system wallpaper as the background: the theme is cleared so drawBackgroundPicture
	 * takes the image branch, and the marker path is saved so that bitmap is never recycled later.
	 */
	private void selectCurrentBkg() {
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		BitmapDrawable wallpaperDrawable=(BitmapDrawable) wallpaperManager.getDrawable();
		ApplicationData.selectedTheme = null;
		ApplicationData.selectedImage = wallpaperDrawable;
		
		saveBackgroundSelectedPath(CURRENT_WALLPAPER_PATH);
		drawBackgroundPicture();
		goToMainPreferenceScreen();
	}
	
	/**
	 * Any exception from the rating helper is caught and logged, so a failure there cannot abort
	 * onCreate.
	 */
	public void launchPopups() {
		try {
		    String locale = getResources().getConfiguration().locale.getDisplayLanguage();
		 
		    Log.i(TAG, "Current locale: " + locale);
		    Log.i(TAG, "English locale: " + Locale.FRENCH.getDisplayLanguage());
		    AppRater.app_launched(this);
		} catch(Exception e) {
			Log.e(TAG, "Error while launching the rating popup. Error" + e.getMessage());
		}
	}
	
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Marks the change before dispatching; the key checks below are independent ifs, so only
		// the sound-toggle chain near the end is mutually exclusive.
		this.isPreferenceChange = true;
		Log.d(TAG, "Preference \""+key+"\" changed in onSharedPreferenceChanged");
		if(IMAGE_CHOOSE_KEY.equalsIgnoreCase(key)) {
			// Clears the cached data on the Purf instance before a new picture can replace the
			// background.
			Purf.getInstance().emptyCache();
			launchSelectImageIntent();
		}

		
		if(DRESS_KEY.equalsIgnoreCase(key)) {
			Purf.getInstance().emptyCache();
			// An absent dress value is stored as an empty string.
			ApplicationData.purfDress = sharedPreferences.getString(DRESS_KEY, "");
			savePurfDress(ApplicationData.purfDress);
		}
		if(THEME_KEY.equalsIgnoreCase(key)) {
			Purf.getInstance().emptyCache();
			String themeName = sharedPreferences.getString(THEME_KEY, "");
			// An unknown theme name returns null; the stored image path is still cleared and the
			// background screen still closes.
			PurfTheme theme = PurfTheme.getThemeFromName(themeName);
			if(theme != null) {
				// initTheme needs the canvas size, so the screen size is measured first if it is
				// still zero or negative.
				if (ApplicationData.mCanvasWidth <= 0 || ApplicationData.mCanvasHeight <= 0 ) {
					DisplayUtils.setScreenDimentions(this);
				}
				theme.initTheme(ApplicationData.mCanvasWidth, ApplicationData.mCanvasHeight, ApplicationData.mDW);
				ApplicationData.selectedImage = null;
				ApplicationData.selectedTheme = theme;
				saveBackgroundSelectedTheme(themeName);
			}
			
			// Clearing the stored image path lets the theme take over as the saved background.
			saveBackgroundSelectedPath("");
			goToMainPreferenceScreen();
			drawBackgroundPicture();
		}
		
		if(LEFT_HAND_KEY.equalsIgnoreCase(key)) {
			ApplicationData.useLeftHand = sharedPreferences.getBoolean(LEFT_HAND_KEY, false);
			saveLeftHandPref(ApplicationData.useLeftHand);
		}
		
		if(NIGHT_SCENE_KEY.equalsIgnoreCase(key)) {
			ApplicationData.nightSceneDisabled = sharedPreferences.getBoolean(NIGHT_SCENE_KEY, false);
			saveNightScenePref(ApplicationData.nightSceneDisabled);
		}
		

		if(VOLUME_KEY.equalsIgnoreCase(key)) {
			// When turned on, the current ring-stream volume becomes the selected volume; for
			// example ring volume 5 gives selectedVolume 5, a sample sound, sound initialisation
			// and a save of 5.
			boolean soundEnabled = sharedPreferences.getBoolean(VOLUME_KEY, false);
			Log.d(TAG, "Sound is " + (soundEnabled ? "ENABLED" : "DISABLED"));
			if(soundEnabled) {
				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
				ApplicationData.selectedVolume = curVolume;
				// A silent ring stream shows the low-volume alert and skips playing and saving;
				// its OK button unchecks the box again.
				if(ApplicationData.selectedVolume <= 0) {
					showDialog(NO_SOUND_ALERT);
				} else {
					playSound(ApplicationData.selectedVolume);
					SoundManager.getInstance(getBaseContext()).initSounds();
					saveSelectedVolume(ApplicationData.selectedVolume);
				}
				pfMgr.findPreference(CUST_SOUND_KEY).setEnabled(true);
				// Re-applies the all-sounds choice so the individual flags match the checkboxes
				// once sound is back on.
				handleAllSoundOpt(sharedPreferences);
			} else {
				// Turning sound off zeroes the volume and all four category flags but leaves
				// allSoundOptEnabled as it was.
				ApplicationData.selectedVolume = 0;
				saveSelectedVolume(ApplicationData.selectedVolume);
				// I disable all the sounds preferences
				ApplicationData.otherSoundOptEnabled = false;
				ApplicationData.voiceSoundOptEnabled = false;
				ApplicationData.ambientSoundOptEnabled = false;
				ApplicationData.recurringSoundOptEnabled = false;
				saveSoundOptions();
				pfMgr.findPreference(CUST_SOUND_KEY).setEnabled(false);
			}
		}
		
		// Individual toggles default to true here, while handleAllSoundOpt reads them with a
		// default of false.
		if(ALL_SOUNDS_KEY.equalsIgnoreCase(key)) {
			handleAllSoundOpt(sharedPreferences);
		} else if(OTHER_SOUNDS_KEY.equalsIgnoreCase(key)) {
			ApplicationData.otherSoundOptEnabled = sharedPreferences.getBoolean(OTHER_SOUNDS_KEY, true);
			saveSoundOptions();
		} else if(VOICE_SOUNDS_KEY.equalsIgnoreCase(key)) {
			ApplicationData.voiceSoundOptEnabled = sharedPreferences.getBoolean(VOICE_SOUNDS_KEY, true);
			saveSoundOptions();
		} else if(AMBIENT_SOUNDS_KEY.equalsIgnoreCase(key)) {
			ApplicationData.ambientSoundOptEnabled = sharedPreferences.getBoolean(AMBIENT_SOUNDS_KEY, true);
			saveSoundOptions();
		} else if(RECURRING_SOUNDS_KEY.equalsIgnoreCase(key)) {
			ApplicationData.recurringSoundOptEnabled = sharedPreferences.getBoolean(RECURRING_SOUNDS_KEY, true);
			saveSoundOptions();
		}
		
		// Runs after every change, whichever key it was.
		applyCustomChanges(sharedPreferences,key);
	}
	
	/**
	 * Empty here; subclasses override it to react to their own keys with the same arguments the
	 * listener received.
	 */
	public void applyCustomChanges(SharedPreferences sharedPreferences, String key) {
		
	}
	
	private void goToMainPreferenceScreen() {
		// Closes the nested background screen's dialog so the user lands back on the main list,
		// then confirms with a toast.
		PreferenceScreen backgroundScreen = (PreferenceScreen) findPreference("custom_bkg_choose");
		backgroundScreen.getDialog().dismiss();
		Context context = getApplicationContext();
		CharSequence text = getResources().getText(R.string.background_set);
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
	
	/**
	 * With all sounds on, the four toggles are greyed out and every category flag is forced true;
	 * with it off, each flag follows its own checkbox, default false.
	 */
	private void handleAllSoundOpt(SharedPreferences sharedPreferences) {
		boolean allSoundOptEnabled = sharedPreferences.getBoolean(ALL_SOUNDS_KEY, true);
		pfMgr.findPreference(OTHER_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
		pfMgr.findPreference(VOICE_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
		pfMgr.findPreference(AMBIENT_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
		pfMgr.findPreference(RECURRING_SOUNDS_KEY).setEnabled(!allSoundOptEnabled);
		
		if(allSoundOptEnabled) {
			ApplicationData.otherSoundOptEnabled = true;
			ApplicationData.voiceSoundOptEnabled = true;
			ApplicationData.ambientSoundOptEnabled = true;
			ApplicationData.recurringSoundOptEnabled = true;
		} else {
			ApplicationData.otherSoundOptEnabled = sharedPreferences.getBoolean(OTHER_SOUNDS_KEY, false);
			ApplicationData.voiceSoundOptEnabled = sharedPreferences.getBoolean(VOICE_SOUNDS_KEY, false);
			ApplicationData.ambientSoundOptEnabled = sharedPreferences.getBoolean(AMBIENT_SOUNDS_KEY, false);
			ApplicationData.recurringSoundOptEnabled = sharedPreferences.getBoolean(RECURRING_SOUNDS_KEY, false);
		}
		
		ApplicationData.allSoundOptEnabled = allSoundOptEnabled;
		saveSoundOptions();
	}
	
	private void saveSoundOptions() {
		// Serialised as five booleans joined by semicolons in the order other, voice, ambient,
		// recurring, all, for example "true;false;true;true;false".
		String options = ApplicationData.otherSoundOptEnabled + ";" + 
						ApplicationData.voiceSoundOptEnabled + ";" + 
						ApplicationData.ambientSoundOptEnabled + ";" + 
						ApplicationData.recurringSoundOptEnabled + ";" + 
						ApplicationData.allSoundOptEnabled;
		
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	     SharedPreferences.Editor editor = settings.edit();
	     editor.putString("SOUNDS_OPT", options);
	     // commit writes synchronously, so the value is on disk before the method returns.
	     editor.commit();
	}
	
	private void savePurfDress(String dress) {
		
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	     SharedPreferences.Editor editor = settings.edit();
	     editor.putString(STORAGE_DRESS, dress);
	     editor.commit();
	}
	
	private void saveNightScenePref(boolean nightSceneDisabled) {
		
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	     SharedPreferences.Editor editor = settings.edit();
	     editor.putBoolean(STORAGE_NIGHT_SCENE, nightSceneDisabled);
	     editor.commit();
	}
	
	private void saveLeftHandPref(boolean useLeftHand) {
		
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	     SharedPreferences.Editor editor = settings.edit();
	     editor.putBoolean(STORAGE_LEFT_HAND, useLeftHand);
	     editor.commit();
	}
	
	private void launchSelectImageIntent() {
		// The picker answer arrives in onActivityResult with SELECT_PICTURE, which then starts the
		// crop step.
		Intent intent = new Intent(Intent.ACTION_PICK,  
				MediaStore.Images.Media.INTERNAL_CONTENT_URI);  
		intent.setType("image/*");
		
		try {
			startActivityForResult(
					Intent.createChooser(intent, "Select Picture"),
					SELECT_PICTURE);
		} catch (OutOfMemoryError e) {
			Log.w(TAG, "OutOfMemoryError Exception: try to load popup. Details=" + e);
			showDialog(OUT_OF_MEMORY_ALERT);
		} catch (Exception e) {
			Log.e("Generic error when starting image picker", e.getMessage());
		}
		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// The background may have changed while the activity was stopped, so it is redrawn after
		// the listener is back.
		try {	
			enableListeners();
			drawBackgroundPicture();
		} catch (Exception e) {
			Log.e("Error when restaring the activity", e.getMessage());
		}
	}
	
	@SuppressLint("NewApi")
	public void drawBackgroundPicture() {
		// Black is the fallback when no image or theme is set, or when the memory check below
		// skips drawing.
		getListView().setBackgroundColor(Color.BLACK);
		int maxMemory = 0;
		if(ApplicationData.selectedImage != null && ApplicationData.selectedImage.getBitmap() != null) {			
			// The crop window starts at the stored horizontal offset, clamped to 0, and row 0,
			// sized to the canvas and shrunk to fit the bitmap; e.g. bitmap 1440x1280, canvas
			// 720x1280, offset 800 gives width 1440-800 = 640 and a 640x1280 crop at (800,0).
			int x = ApplicationData.getmPixels();
			int y = 0;
			int width = ApplicationData.mCanvasWidth;
			int height = ApplicationData.mCanvasHeight;
			if(x<0) x = 0;
			// The canvas size may not be known yet, so the screen is measured and the fields are
			// read again.
			if (width <= 0 || height <= 0) {
				DisplayUtils.setScreenDimentions(this);
				width = ApplicationData.mCanvasWidth;
				height = ApplicationData.mCanvasHeight;
			}
			Bitmap selectedImg = ApplicationData.selectedImage.getBitmap();
			if (height+y >  selectedImg.getHeight()) {
				height = Math.abs(selectedImg.getHeight() - y);
			}
			if (x+width >  selectedImg.getWidth()) {
				width = Math.abs(selectedImg.getWidth() - x);
			}
			// Sizes that end up zero or negative fall back to the display defaults before the
			// final width clamp.
			if (width <= 0 )		width = DisplayUtils.DEFAULT_WIDTH;
			if (height <= 0)		height = DisplayUtils.DEFAULT_HEIGHT;
			if (x + width > selectedImg.getWidth())
				width = selectedImg.getWidth() - x;
			Bitmap croppedImage;
			// The heap limit in bytes is compared with the source bitmap's size; if it is not
			// larger, no crop is made and the black background stays.
			maxMemory = (int) Runtime.getRuntime().maxMemory();
			// API 19 and later use getAllocationByteCount, API 12 to 18 use getByteCount, and
			// older versions draw without the check.
			if (Build.VERSION.SDK_INT>=19){
				if (maxMemory > selectedImg.getAllocationByteCount()) {
					croppedImage = Bitmap.createBitmap(selectedImg, x, y, width, height);
					BitmapDrawable bkg = new BitmapDrawable(croppedImage);
					// Alpha 0x5D, that is 93 of 255, dims the picture so the preference list stays
					// readable over it.
					bkg.setAlpha(0x5D);
					getListView().setBackgroundDrawable(bkg);
				}
			} else if (Build.VERSION.SDK_INT>=12) {
				if (maxMemory > selectedImg.getByteCount()) {
					croppedImage = Bitmap.createBitmap(selectedImg, x, y, width, height);
					BitmapDrawable bkg = new BitmapDrawable(croppedImage);
					bkg.setAlpha(0x5D);
					getListView().setBackgroundDrawable(bkg);
				}
			} else {
				croppedImage = Bitmap.createBitmap(selectedImg, x, y, width, height);
				BitmapDrawable bkg = new BitmapDrawable(croppedImage);
				bkg.setAlpha(0x5D);
				getListView().setBackgroundDrawable(bkg);
			}
		} else if(ApplicationData.selectedTheme != null && ApplicationData.selectedTheme.getImage() != null) {	
			// Same crop rules as the image branch, applied to the theme's bitmap.
			int x = ApplicationData.getmPixels();
			int y = 0;
			int width = ApplicationData.mCanvasWidth;
			int height = ApplicationData.mCanvasHeight;
			if(x<0) x = 0;
			if (width <= 0 || height <= 0) {
				DisplayUtils.setScreenDimentions(this);
				width = ApplicationData.mCanvasWidth;
				height = ApplicationData.mCanvasHeight;
			}
			Bitmap selectedImg = ApplicationData.selectedTheme.getImage().getBitmap();

			if (height+y >  selectedImg.getHeight()) {
				height = Math.abs(selectedImg.getHeight() - y);
			}
			if (width <= 0 )		width = DisplayUtils.DEFAULT_WIDTH;
			if (height <= 0)		height = DisplayUtils.DEFAULT_HEIGHT;
			if (x + width > selectedImg.getWidth())
				width = selectedImg.getWidth() - x;
			Bitmap croppedImage;
			maxMemory = (int) Runtime.getRuntime().maxMemory();
			if (Build.VERSION.SDK_INT>=19){
				if (maxMemory > selectedImg.getAllocationByteCount()) {
					croppedImage = Bitmap.createBitmap(selectedImg, x, y, width, height);
					BitmapDrawable bkg = new BitmapDrawable(croppedImage);
					bkg.setAlpha(0x5D);
					getListView().setBackgroundDrawable(bkg);
				}
			} else if (Build.VERSION.SDK_INT>=12) {
				if (maxMemory > selectedImg.getByteCount()) {
					croppedImage = Bitmap.createBitmap(selectedImg, x, y, width, height);
					BitmapDrawable bkg = new BitmapDrawable(croppedImage);
					bkg.setAlpha(0x5D);
					getListView().setBackgroundDrawable(bkg);
				}
			} else {
				croppedImage = Bitmap.createBitmap(selectedImg, x, y, width, height);
				BitmapDrawable bkg = new BitmapDrawable(croppedImage);
				bkg.setAlpha(0x5D);
				getListView().setBackgroundDrawable(bkg);
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The crop failure codes are checked before RESULT_OK, so they are handled whatever
		// request they answer.
		Log.i(TAG, "Intent returned. ResultCode=" + resultCode + "|requestCode"+requestCode);
		// Result code returned by the crop activity when the image is too big
		if(resultCode == CropImage.RESULT_OUT_OF_MEMORY)
		{	
			Purf.getInstance().emptyCache();
			// Pressing OK on this dialog finishes this activity.
			showDialog(OUT_OF_MEMORY_ALERT);
		}
		// Result code returned by the crop activity when the image could not be handled
		if(resultCode == CropImage.RESULT_IMAGE_ERROR)
		{	
			Purf.getInstance().emptyCache();
			// This dialog also finishes this activity on OK.
			showDialog(IMAGE_ERROR_ALERT);	
		}
		if (resultCode == RESULT_OK) {
			try {
				if (requestCode == SELECT_PICTURE) {
					// Picking a picture counts as a change even though no preference key was
					// written.
					isPreferenceChange = true;
					Uri selectedImageUri = data.getData();
					
					// The crop request asks for an mDW by canvas-height output at the same aspect
					// ratio, unscaled, and returns the saved file's path in the "data" extra.
					Intent intent = new Intent(this, CropImage.class);
			        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			        intent.putExtra("image-path", selectedImageUri);
			        intent.putExtra("outputX", ApplicationData.mDW);
			        intent.putExtra("outputY", ApplicationData.mCanvasHeight);
			        intent.putExtra("aspectX", ApplicationData.mDW);
			        intent.putExtra("aspectY", ApplicationData.mCanvasHeight);
			        intent.putExtra("scale", false);
			        intent.putExtra("return-data", true);
			        
			        startActivityForResult(intent, LOAD_SAVED_PICTURE);
				} else if (requestCode == LOAD_SAVED_PICTURE) {
					// Without extras nothing is replaced and the background screen stays open.
					Bundle extras = data.getExtras();
					Log.d(TAG, "extras="+extras);
					if(extras != null){
						String path =  extras.getString("data");
						// The previous image and theme bitmaps are recycled before the new file is
						// decoded. Both references are replaced right after, so the recycled
						// bitmaps are not drawn again. The current wallpaper's bitmap belongs to
						// the wallpaper manager, which keeps using it, so it is not recycled.
						if(ApplicationData.selectedImage != null && ApplicationData.selectedImage.getBitmap() != null
								&& !CURRENT_WALLPAPER_PATH.equals(getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(STORAGE_SEL_IMAGE, ""))) {
							ApplicationData.selectedImage.getBitmap().recycle();
						} 
						
						if(ApplicationData.selectedTheme != null && ApplicationData.selectedTheme.getImage() != null && ApplicationData.selectedTheme.getImage().getBitmap() != null) {
							ApplicationData.selectedTheme.getImage().getBitmap().recycle();
						} 
						// Drawable.createFromPath returns null if the file cannot be decoded, in
						// which case drawBackgroundPicture finds no image and leaves the list
						// black.
						ApplicationData.selectedImage = (BitmapDrawable) Drawable.createFromPath(path);
						ApplicationData.selectedTheme = null;
						// Saving the path and clearing the stored theme keep the picked image as
						// the background the next time it is loaded.
						saveBackgroundSelectedPath(path);
						saveBackgroundSelectedTheme("");
						
						goToMainPreferenceScreen();
					}
				}

			} catch (OutOfMemoryError e) {
				Log.w(TAG, "OutOfMemoryError Exception: try to load popup. Details=" + e);
				Purf.getInstance().emptyCache();
				showDialog(OUT_OF_MEMORY_ALERT);
			}
		}
	}
	
	/**
	 * The empty string is stored when an image replaces a theme.
	 */
	private void saveBackgroundSelectedTheme(String themeName) {
		
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	     SharedPreferences.Editor editor = settings.edit();
	     editor.putString(STORAGE_SEL_THEME, themeName);
	     editor.commit();
	}
	
	/**
	 * Holds a decoded file path, CURRENT_WALLPAPER_PATH for the system wallpaper, or an empty
	 * string when a theme is active.
	 */
	private void saveBackgroundSelectedPath(String selectedImagePath) {
		
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	     SharedPreferences.Editor editor = settings.edit();
	     editor.putString(STORAGE_SEL_IMAGE, selectedImagePath);
	     editor.commit();
	}
	
	/**
	 * Holds 0 when sound is turned off, otherwise the ring-stream volume read when sound was
	 * enabled.
	 */
	private void saveSelectedVolume(int selectedVolume) {
		
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	     SharedPreferences.Editor editor = settings.edit();
	     editor.putInt(STORAGE_VOLUME, selectedVolume);
	     editor.commit();
	}
	
	private void playSound(int selectedVolume) {
		try {
			if(mp == null) {
				// The player is built once and reused on later calls.
				mp = MediaPlayer.create(getBaseContext(), R.raw.purf_is_surprised);
			}
			//Calculating volume:
			AudioManager am =
				    (AudioManager) this.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
			// Gain is twice the ring volume over the music stream's maximum; ring volume 3 with a
			// music maximum of 15 gives 6/15 = 0.4 for both channels.
			float actualVolume = (float) selectedVolume;
			float maxVolume = (float) am
				        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			mp.setVolume((actualVolume*2)/maxVolume, (actualVolume*2)/maxVolume);
			mp.start(); 
		} catch (Exception e) {
			// Any failure to build or start the player is logged and the setting change goes on.
			Log.e(TAG, "Exception in playing demo sound. Error=" + e.getMessage());
		}
	}
	
	private void disableListeners() {
		// Also disables the current-wallpaper entry, so it cannot be tapped while preference
		// writes are ignored.
		pfMgr.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		myPref.setEnabled(false);
	}
	
	private void enableListeners() {
		// Re-enables the current-wallpaper entry together with the listener.
		pfMgr.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		myPref.setEnabled(true);
	}
	
	// Returns whether a preference changed since the last call and resets the flag
	public boolean isPreferenceChange() {
		// Returns true at most once per change: a second call right after returns false until the
		// listener or a picker result sets the flag again.
		boolean result = this.isPreferenceChange;
		this.isPreferenceChange = false;
		return result;
	}
}
