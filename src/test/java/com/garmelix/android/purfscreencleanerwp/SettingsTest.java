/*
 * Drives the settings screen by clicking its preferences and checks what each click writes to the
 * "PurfScreenCleanerWPSettings" preferences. For the sound, dress, hand and night choices, it also
 * checks that WallpaperThreadUtils.init reads those values back into the static fields of
 * ApplicationData. Each test starts from a newly built settings activity with no theme or image
 * and a 480 by 800 canvas. The shared drawing thread is stopped afterwards. Other tests walk the
 * background picker through the picker and crop intents, the crop error result codes, and the
 * rating dialog, which depends on how many times the settings have been opened.
 */
package com.garmelix.android.purfscreencleanerwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.TextView;

import com.garmelix.android.common.purfscreencleaner.utils.WallpaperThreadUtils;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;
import com.garmelix.android.common.purfscreencleanerwp.crop.CropImage;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.themes.Color;
import com.garmelix.android.common.themes.PseudoFlower;
import com.garmelix.android.common.themes.PurfTheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Phone.ShadowEngine.class, Phone.ShadowBitmapSurfaceView.class})
public class SettingsTest {

	private PurfScreenCleanerWPSettings settings;

	@Before
	public void openSettings() {
		// These ApplicationData fields are static and outlive a test, and the activity's setup
		// reads them, so they are reset before it is built.
		ApplicationData.selectedImage = null;
		ApplicationData.selectedTheme = null;
		ApplicationData.mDW = 480;
		ApplicationData.mCanvasWidth = 480;
		ApplicationData.mCanvasHeight = 800;
		// This counts as the first opening for the rating tests.
		settings = Robolectric.buildActivity(PurfScreenCleanerWPSettings.class).setup().get();
	}

	@After
	public void stopThread() {
		// Without this, the singleton's drawing thread would keep running into the next test.
		ThreadController.getInstance().stopThread();
	}

	private SharedPreferences prefs() {
		return settings.getSharedPreferences("PurfScreenCleanerWPSettings", 0);
	}

	private Preference pref(String key) {
		return settings.findPreference(key);
	}

	private void click(String key) {
		// Idling the main looper runs posted work, such as dialogs and listeners, before the
		// asserts look at the result.
		pref(key).performClick(settings.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void setRingVolume(int volume) {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// The settings read the ring stream's volume when sound is switched on; 0 stands for a
		// silenced ringer.
		audio.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
	}

	@Test
	public void soundOnWithVolumeStoresItAndGroupsRoundTripToTheWallpaper() {
		setRingVolume(5);
		// With a ring volume of 5, switching sound on stores 5, enables the custom sound choice,
		// keeps other_sounds disabled and writes all five flags as true.
		click("volume");
		assertEquals(5, prefs().getInt("selectedVolume", 0));
		assertTrue(pref("custom_sound_choose").isEnabled());
		assertFalse(pref("other_sounds").isEnabled());
		assertEquals("true;true;true;true;true", prefs().getString("SOUNDS_OPT", null));

		// Turning all_sounds off clears all five flags and enables the other_sounds group. The
		// voice and recurring clicks then set the second and fourth flags, giving
		// "false;true;false;true;false".
		click("all_sounds");
		assertTrue(pref("other_sounds").isEnabled());
		assertEquals("false;false;false;false;false", prefs().getString("SOUNDS_OPT", null));
		click("voice_sounds");
		click("recurring_sounds");
		assertEquals("false;true;false;true;false", prefs().getString("SOUNDS_OPT", null));

		// The static fields are first set against the stored values, so the asserts below can pass
		// only if init really reads the preferences.
		ApplicationData.selectedVolume = 0;
		ApplicationData.voiceSoundOptEnabled = false;
		ApplicationData.allSoundOptEnabled = true;
		WallpaperThreadUtils.init(settings.getResources(), settings, prefs());
		assertEquals(5, ApplicationData.selectedVolume);
		assertFalse(ApplicationData.otherSoundOptEnabled);
		assertTrue(ApplicationData.voiceSoundOptEnabled);
		assertFalse(ApplicationData.ambientSoundOptEnabled);
		assertTrue(ApplicationData.recurringSoundOptEnabled);
		assertFalse(ApplicationData.allSoundOptEnabled);

		// A second click switches sound off: volume 0, every flag false, and the custom sound
		// choice disabled again.
		click("volume");
		assertEquals(0, prefs().getInt("selectedVolume", -1));
		assertEquals("false;false;false;false;false", prefs().getString("SOUNDS_OPT", null));
		assertFalse(pref("custom_sound_choose").isEnabled());
	}

	@Test
	public void soundOnWithRingerSilentWarnsAndTurnsSoundOffAgain() {
		setRingVolume(0);
		// With volume 0, switching sound on shows the warning. Its positive button leaves the box
		// unchecked and the stored volume at 0.
		click("volume");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Volume too low", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((CheckBoxPreference) pref("volume")).isChecked());
		assertEquals(0, prefs().getInt("selectedVolume", -1));
	}

	@Test
	public void dressHandAndNightChoicesAreStoredForTheWallpaper() {
		// No theme or image: the list is black, so its titles must be light to be read.
		TextView title = pref("volume").getView(null, settings.getListView()).findViewById(android.R.id.title);
		// The text colour is ARGB, so shifting by 8 and masking gives the green byte; white
		// 0xFFFFFFFF gives 0xFF, which passes, and black gives 0, which fails.
		assertTrue(((title.getCurrentTextColor() >> 8) & 0xFF) > 0xA0);
		((ListPreference) pref("choose_dress")).setValue("blue_");
		click("use_left_hand");
		click("disable_night_scene");
		assertEquals("blue_", prefs().getString("dressPreference", null));
		assertTrue(prefs().getBoolean("useLeftHand", false));
		assertTrue(prefs().getBoolean("nightSceneDisabled", false));

		ApplicationData.purfDress = "";
		ApplicationData.useLeftHand = false;
		ApplicationData.nightSceneDisabled = false;
		WallpaperThreadUtils.init(settings.getResources(), settings, prefs());
		assertEquals("blue_", ApplicationData.purfDress);
		assertTrue(ApplicationData.useLeftHand);
		assertTrue(ApplicationData.nightSceneDisabled);
	}

	@Test
	public void themeIsBuiltDrawnBehindTheListAndStored() {
		// The background choice is a nested PreferenceScreen whose dialog is open here; choosing a
		// theme must close it.
		click("custom_bkg_choose");
		Dialog background = ((PreferenceScreen) pref("custom_bkg_choose")).getDialog();
		assertTrue(background.isShowing());

		((ListPreference) pref("choose_theme")).setValue("flowers");
		assertTrue(ApplicationData.selectedTheme instanceof PseudoFlower);
		assertNotNull(ApplicationData.selectedTheme.getImage());
		assertEquals("flowers", prefs().getString("themePreference", null));
		assertEquals("", prefs().getString("selectedImagePath", null));
		assertTrue(settings.getListView().getBackground() instanceof BitmapDrawable);
		assertFalse(background.isShowing());
		assertEquals("Background set", ShadowToast.getTextOfLatestToast());

		// Before the canvas size is known, an image shorter than the screen is cropped to its own height.
		ApplicationData.mCanvasWidth = 0;
		ApplicationData.mCanvasHeight = 0;
		ApplicationData.selectedImage = new BitmapDrawable(settings.getResources(), Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
		settings.drawBackgroundPicture();
		// With no screen height known, the 300-pixel-high image keeps its height of 300 instead of
		// being fitted to the 800 used above.
		assertEquals(300, ((BitmapDrawable) settings.getListView().getBackground()).getBitmap().getHeight());
	}

	@Test
	public void themeNamesMatchTheirThemes() {
		// Color here is the app's theme class, not android.graphics.Color; an unknown name gives
		// null.
		assertTrue(PurfTheme.getThemeFromName(PurfTheme.COLOR_BLUE) instanceof Color);
		assertTrue(PurfTheme.getThemeFromName(PurfTheme.PSEUDO_FLOWERS) instanceof PseudoFlower);
		assertNull(PurfTheme.getThemeFromName("PoxGreen"));
		// Every name the list offers must resolve, or initTheme fails with NullPointerException.
		// Each theme's image comes out as wide as the third argument, 960, and the theme name is
		// the failure message.
		for (CharSequence name : ((ListPreference) pref("choose_theme")).getEntryValues()) {
			PurfTheme theme = PurfTheme.getThemeFromName(name.toString());
			theme.initTheme(480, 800, 960);
			assertEquals(name.toString(), 960, theme.getImage().getBitmap().getWidth());
		}
	}

	@Test
	public void currentWallpaperIsStoredAsCurrent() {
		click("custom_bkg_choose");
		// Using the current wallpaper stores the path "current" and clears any theme.
		click("use_current_image");
		assertEquals("current", prefs().getString("selectedImagePath", null));
		assertNull(ApplicationData.selectedTheme);
	}

	@Test
	public void customImageGoesThroughPickerAndCropToAStoredFile() throws Exception {
		click("custom_bkg_choose");
		click("custom_image_choose");
		// The started intent carries the ACTION_PICK intent as EXTRA_INTENT, the way a chooser
		// wraps it.
		Intent picker = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		File picked = new File(settings.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picked);
		Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// A 1000 by 1000 PNG in the cache directory stands as the chosen picture, and its file URI
		// is returned as the result data.
		shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		Intent cropIntent = shadowOf(settings).getNextStartedActivity();
		assertEquals(CropImage.class.getName(), cropIntent.getComponent().getClassName());
		// The crop activity is built from the very intent the settings started, so it gets the
		// same extras.
		CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
		crop.findViewById(R.id.save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		String path = shadowOf(crop).getResultIntent().getStringExtra("data");
		Bitmap saved = BitmapFactory.decodeFile(path);
		// Saving writes a file at the 480 by 800 canvas size set before each test and returns its
		// path under "data".
		assertEquals(480, saved.getWidth());
		assertEquals(800, saved.getHeight());

		// Passing the crop's result back stores that path, clears the theme to an empty string and
		// loads the image.
		shadowOf(settings).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		assertEquals(path, prefs().getString("selectedImagePath", null));
		assertEquals("", prefs().getString("themePreference", null));
		assertNotNull(ApplicationData.selectedImage);
	}

	@Test
	public void unreadableImageGivesTheErrorDialog() {
		// An "image-path" extra pointing at a missing file makes the crop activity finish during
		// setup with result code 44.
		Intent cropIntent = new Intent(settings, CropImage.class).putExtra("image-path", Uri.fromFile(new File("/no/such/image.png")));
		CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
		assertEquals(44, shadowOf(crop).getResultCode());

		// Request code 2 with result 44 shows one error title and with 33 another; a null data
		// intent is accepted for both.
		settings.onActivityResult(2, 44, null);
		assertEquals("Something went wrong", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		settings.onActivityResult(2, 33, null);
		assertEquals("The image is too big", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void ratingPopupShowsOnTheFifthOpeningUntilDeclined() {
		// setUp opened the settings once.
		for (int i = 2; i <= 4; i++) {
			Robolectric.buildActivity(PurfScreenCleanerWPSettings.class).setup();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		Robolectric.buildActivity(PurfScreenCleanerWPSettings.class).setup();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Purf Screen Cleaner", shadowOf(rate).getTitle().toString());
		rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// reset clears the latest-dialog record, so the null below means that no dialog appeared
		// in the six later openings after declining.
		ShadowAlertDialog.reset();
		for (int i = 0; i < 6; i++) {
			Robolectric.buildActivity(PurfScreenCleanerWPSettings.class).setup();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rateLaterCountsAgainAndRateOpensTheStore() {
		// Openings two to five bring up the dialog. Its neutral button restarts the count: one
		// opening shows nothing, and the fourth of the next four, the fifth since, shows the
		// dialog again.
		for (int i = 2; i <= 5; i++) {
			Robolectric.buildActivity(PurfScreenCleanerWPSettings.class).setup();
		}
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(PurfScreenCleanerWPSettings.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		for (int i = 2; i <= 5; i++) {
			settings = Robolectric.buildActivity(PurfScreenCleanerWPSettings.class).setup().get();
		}
		// The positive button opens the store link for the app's package, started through the
		// application context.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.garmelix.android.purfscreencleanerwp",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}
}
