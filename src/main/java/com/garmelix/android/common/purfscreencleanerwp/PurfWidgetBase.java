package com.garmelix.android.common.purfscreencleanerwp;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleaner.utils.SoundManager;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Widget with settings, splash and social-page buttons, plus a custom broadcast that turns sound
 * on or off. Subclasses supply the activity classes.
 */
public abstract class PurfWidgetBase extends AppWidgetProvider {

	private static final String VOLUME_KEY = "volume";
	private static final String CUST_SOUND_KEY = "custom_sound_choose";
	private static final String YOUR_AWESOME_ACTION = "YourAwesomeAction";
	private static final String TAG = PurfWidgetBase.class.getCanonicalName();
	public static final String ALL_SOUNDS_KEY = "all_sounds";
	public static final String VOICE_SOUNDS_KEY = "voice_sounds";
	public static final String AMBIENT_SOUNDS_KEY = "ambient_sounds";
	public static final String OTHER_SOUNDS_KEY = "other_sounds";
	public static final String RECURRING_SOUNDS_KEY = "recurring_sounds";
	
	private MediaPlayer mp;

	/**
	 * The widget's layout, made once for each widget id; each button setup adds its listener.
	 */
	private RemoteViews views;

	/**
	 * Runs for each widget id, and each button setup pushes the update, so the last one holds all
	 * three listeners.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
		int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {
			int currentWidgetId = appWidgetIds[i];

			// Setup the buttons of the widget
			views = new RemoteViews(context.getPackageName(), R.layout.purf_widget);
			initSettingsBtn(context, appWidgetManager, currentWidgetId);
			initSplashWindowBtn(context, appWidgetManager, currentWidgetId);
			initFacebookBtn(context, appWidgetManager, currentWidgetId);
		}
	}

	private void initFacebookBtn(Context context,
			AppWidgetManager appWidgetManager, int currentWidgetId) {
		Intent intent;
		// getPackageInfo throws when the app is not installed. In that case the page opens in a
		// browser instead.
		try {
			// Open the page in the Facebook app when it is installed
			context.getPackageManager().getPackageInfo(
						"com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.facebook.com/pages/Sample-Page/100000000000001"));
        }
		// Needed to start an activity from a non-activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
		// Wrap the intent as a PendingIntent, using the same Intent
		// values as Action, Data, etc.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
			0 /* no requestCode */, intent, 0 /* no flags */);

		// Attach an on-click listener to the button
		views.setOnClickPendingIntent(R.id.purf_widget_fb_btn, pendingIntent);

		// Tell the AppWidgetManager to perform an update on the current app
		// widget

		appWidgetManager.updateAppWidget(currentWidgetId, views);
		
	}

	private void initSplashWindowBtn(Context context,
			AppWidgetManager appWidgetManager, int currentWidgetId) {
		Intent intent = new Intent(context, getSplashPopupClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Wrap the intent as a PendingIntent, using the same Intent
		// values as Action, Data, etc.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
			0 /* no requestCode */, intent, 0 /* no flags */);

		// Attach an on-click listener to the button
		views.setOnClickPendingIntent(R.id.purf_widget_launcher_btn,
			pendingIntent);

		// Tell the AppWidgetManager to perform an update on the current app
		// widget
		appWidgetManager.updateAppWidget(currentWidgetId, views);
	}

	private void initSettingsBtn(Context context,
			AppWidgetManager appWidgetManager, int currentWidgetId) {
		Intent intent = new Intent(context, getSettingsClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Wrap the intent as a PendingIntent, using the same Intent
		// values as Action, Data, etc.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
			0 /* no requestCode */, intent, 0 /* no flags */);

		// Attach an on-click listener to the button
		views.setOnClickPendingIntent(R.id.purf_widget_settings_btn,
			pendingIntent);

		// Tell the AppWidgetManager to perform an update on the current app
		// widget
		appWidgetManager.updateAppWidget(currentWidgetId, views);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The superclass still dispatches the standard widget broadcasts such as update. Only the
		// custom action changes the volume.
		super.onReceive(context, intent);
		if (intent.getAction().equals(YOUR_AWESOME_ACTION)) {
			updateVolume(context);
		}
	}

	private void updateVolume(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PurfScreenCleanerWPSettings", Context.MODE_PRIVATE);
        // A stored true means muted, and a missing key counts as sound on.
        boolean soundEnabled = !(sharedPreferences.getBoolean(VOLUME_KEY, false));
		Log.d(TAG, "Sound is " + (soundEnabled ? "ENABLED" : "DISABLED"));
        
		if (soundEnabled) {
			AudioManager nAudioMgr = (AudioManager) context.getSystemService (Context.AUDIO_SERVICE);
			// The ring stream volume becomes the app volume. At 0 nothing is played or saved, but
			// the sound options are still loaded.
			int curVolume = nAudioMgr.getStreamVolume (AudioManager.STREAM_RING);
			ApplicationData.selectedVolume = curVolume;
			if (ApplicationData.selectedVolume > 0) {
				playSound(ApplicationData.selectedVolume, context);
				SoundManager.getInstance(context).initSounds();
				saveSelectedVolume(ApplicationData.selectedVolume, sharedPreferences);
			}
			handleAllSoundOpt(context, sharedPreferences);
		} 
		else {
			// Turning sound off stores volume 0 and clears every sound category.
			ApplicationData.selectedVolume = 0;
			saveSelectedVolume(ApplicationData.selectedVolume, sharedPreferences);
			// reset the preferences back to original state
			ApplicationData.otherSoundOptEnabled = false;
            ApplicationData.voiceSoundOptEnabled = false;
            ApplicationData.ambientSoundOptEnabled = false;
            ApplicationData.recurringSoundOptEnabled = false;
			
			saveSoundOptions(context);
		}
	}

	/**
	 * @param sharedPreferences 
	 * if the all sound option is enabled we will enable all the sounds
	 * else we enable only the selected ones
	 */
    private void handleAllSoundOpt(Context context, SharedPreferences sharedPreferences) {
        // A missing key means all sounds are on. In selective mode each category defaults to off.
        boolean allSoundOptEnabled = sharedPreferences.getBoolean(ALL_SOUNDS_KEY, true);
		if (allSoundOptEnabled) {
            ApplicationData.otherSoundOptEnabled = true;
            ApplicationData.voiceSoundOptEnabled = true;
            ApplicationData.ambientSoundOptEnabled = true;
            ApplicationData.recurringSoundOptEnabled = true;
		}
		else {
			ApplicationData.otherSoundOptEnabled = sharedPreferences.getBoolean(OTHER_SOUNDS_KEY, false);
			ApplicationData.voiceSoundOptEnabled = sharedPreferences.getBoolean(VOICE_SOUNDS_KEY, false);
			ApplicationData.ambientSoundOptEnabled = sharedPreferences.getBoolean(AMBIENT_SOUNDS_KEY, false);
			ApplicationData.recurringSoundOptEnabled = sharedPreferences.getBoolean(RECURRING_SOUNDS_KEY, false);
		}
        
        ApplicationData.allSoundOptEnabled = allSoundOptEnabled;
		saveSoundOptions(context);
	}

    private void saveSoundOptions(Context context) {
		// Order is other;voice;ambient;recurring;all, for example "true;false;true;false;false".
		// Readers depend on this order.
		String options = 
        	ApplicationData.otherSoundOptEnabled + ";" +
            ApplicationData.voiceSoundOptEnabled + ";" +
            ApplicationData.ambientSoundOptEnabled + ";" +
        	ApplicationData.recurringSoundOptEnabled + ";" +
            ApplicationData.allSoundOptEnabled;
	    SharedPreferences.Editor editor = context.getSharedPreferences("PurfScreenCleanerWPSettings", Context.MODE_PRIVATE).edit();
		editor.putString("SOUNDS_OPT", options);
		editor.commit();
	}

	/**
	 * Persists the selected volume.
	 */
	private void saveSelectedVolume(int selectedVolume,
			SharedPreferences sharedPreferences) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt("selectedVolume", selectedVolume);
			editor.commit();		
	}

	/**
	 * play the sound based on the user selected volume
	 * @param selectedVolume
	 */
	private void playSound(int selectedVolume, Context context) {
		try {
			// A single player is created and then reused by this provider instance, and released
			// once it has played, as a new instance takes each broadcast.
			if (mp == null) {
				mp = MediaPlayer.create(context, R.raw.purf_is_surprised);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer player) {
						player.release();
						mp = null;
					}
				});
			}
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

			float vol = (float) selectedVolume;
			// Ring volume is scaled against the music stream's maximum. With volume 3 and maximum
			// 15, the gain is 0.4.
			float max = (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			mp.setVolume(2.0f*vol / max, 2.0f*vol / max);
			mp.start();
		}
		catch (Exception e) {
			Log.e(TAG, "Exception in playing demo sound. Error=" + e.getMessage());
		}
	}

	/**
	 * @return The Widget's settings class.
	 */
	public abstract Class<?> getSettingsClass();

	/**
	 * @return The Widget's popup window class.
	 */
	public abstract Class<?> getSplashPopupClass();

	/**
	 * @return The Widget's Class object.
	 */
	public abstract Class<?> getWidgetClass();
}
