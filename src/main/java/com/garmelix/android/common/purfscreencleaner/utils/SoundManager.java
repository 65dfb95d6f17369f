/*
 * Plays sound effects for animation frames through one shared SoundPool that allows one stream at
 * a time. getInstance creates the single instance. initSounds sorts raw resource IDs into four
 * categories and starts a background thread that loads each resource into the pool, filling
 * soundPoolMap with resource ID to pool sample ID. playSound(frame) checks the frame's sound
 * against the category switches in ApplicationData, then plays it at the music stream's current
 * volume. The last stream ID is kept so stopSound can end it.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleaner.animations.PurfAnimationBase;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

import java.util.ArrayList;

public class SoundManager {
 
	private static final String TAG = SoundManager.class.toString();
	@SuppressWarnings("deprecation")
	private SoundPool soundPool;
	private SparseIntArray soundPoolMap;
	private Context context = null;
	/**
	 * Stream ID from the latest play call; null means nothing is recorded, and stopSound then does
	 * nothing.
	 */
	private Integer streamID;
	/**
	 * Category lists of raw resource IDs that playSound(frame) checks against the per-category
	 * switches; an ID found in none of them is never blocked.
	 */
	private ArrayList<Integer> recurringSounds;
	private ArrayList<Integer> ambientSounds;
	private ArrayList<Integer> otherSounds;
	private ArrayList<Integer> voiceSounds;
	
	private static SoundManager instance = null;
	
	/**
	 * Fetched lazily on the first getVolume call and reused afterwards.
	 */
	private AudioManager mgr;

	private SoundManager(Context context){
		this.context = context;
		// At most one simultaneous stream, on the music stream type; 100 is the quality argument
		// of this older SoundPool constructor.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
	}
	
	
	public void initSounds(){
		// soundPoolMap also acts as the initialised flag, so repeated calls do nothing and the
		// loader thread starts at most once.
		if(soundPoolMap == null){
			soundPoolMap = new SparseIntArray();
			recurringSounds = new ArrayList<Integer>();
			ambientSounds = new ArrayList<Integer>();
			voiceSounds = new ArrayList<Integer>();
			otherSounds = new ArrayList<Integer>();

			recurringSounds.add(R.raw.purf_is_sleeping);
			recurringSounds.add(R.raw.purf_is_watching_tv);
			recurringSounds.add(R.raw.purf_is_watching_tv_2);
			recurringSounds.add(R.raw.purf_is_eating);
			recurringSounds.add(R.raw.rocking_chair);
			recurringSounds.add(R.raw.pick);
			recurringSounds.add(R.raw.tunz);
			recurringSounds.add(R.raw.stop_tunz);
			recurringSounds.add(R.raw.single_tap);
			recurringSounds.add(R.raw.vacuum2);
			recurringSounds.add(R.raw.vacuum3);
			recurringSounds.add(R.raw.shower);
			recurringSounds.add(R.raw.purf_is_laughing_rpt);
			recurringSounds.add(R.raw.phone_key);
			recurringSounds.add(R.raw.glass_hit);
			recurringSounds.add(R.raw.purf_is_playing_the_guitar);
			voiceSounds.add(R.raw.purf_is_a_little_angry);
			voiceSounds.add(R.raw.purf_is_almost_crying);
			voiceSounds.add(R.raw.purf_is_crying);
			voiceSounds.add(R.raw.purf_is_faiting);
			voiceSounds.add(R.raw.purf_is_grrrr);
			voiceSounds.add(R.raw.purf_is_reproaching);
			voiceSounds.add(R.raw.purf_is_shouting);
			voiceSounds.add(R.raw.purf_is_surprised);
			voiceSounds.add(R.raw.snif);
			voiceSounds.add(R.raw.purf_is_laughing);
			voiceSounds.add(R.raw.purf_is_answering_the_phone);
			ambientSounds.add(R.raw.tap);
			ambientSounds.add(R.raw.multiple_tap);
			ambientSounds.add(R.raw.cleaning);
			otherSounds.add(R.raw.boom);
			otherSounds.add(R.raw.click);
			otherSounds.add(R.raw.take_obj);
			otherSounds.add(R.raw.take_obj2);
			// Loading runs off the calling thread; each load call returns its sample ID at once
			// while the pool decodes the sample.
			SoundThread soundInitializer = new SoundThread(context);
			soundInitializer.start();
		}
	}
	
	/**
	 * Builds the instance with the first context passed; contexts from later calls are ignored.
	 */
	public static SoundManager getInstance(Context context){
		if(instance == null){
			instance = new SoundManager(context);
		}
		return instance;
	}
	
	/**
	 * A sound plays unless its category switch is off, and only the first matching category in the
	 * chain is tested. For example, with allSoundOptEnabled false and voiceSoundOptEnabled false,
	 * R.raw.snif matches none of the recurring, ambient or other lists, so it reaches the voice
	 * test, matches it, and is skipped.
	 */
	public void playSound(PurfAnimationBase.Frame frame){
		if(frame != null){
			try{
				int currentSoundID = frame.getSoundId();
				// A sound ID of 0 marks a frame without sound.
				if(currentSoundID != 0){
					boolean playSound = true;
					// When the all-sounds switch is on, the category switches are bypassed and
					// every sound plays.
					if(!ApplicationData.allSoundOptEnabled){
						// check: is it a recurring sound ?
						if(!ApplicationData.recurringSoundOptEnabled && recurringSounds.contains(currentSoundID)){
							playSound = false;
						}
						// check: is it a ambient sound ?
						else if(!ApplicationData.ambientSoundOptEnabled && ambientSounds.contains(currentSoundID)){
							playSound = false;
						}
						// check: is it another sound ?
						else if(!ApplicationData.otherSoundOptEnabled && otherSounds.contains(currentSoundID)){
							playSound = false;
						}
						// check: is it a voice sound ?
						else if(!ApplicationData.voiceSoundOptEnabled && voiceSounds.contains(currentSoundID)){
							playSound = false;
						}
					}
					
					if(playSound)
						playSound(currentSoundID, frame.getRepeat());
				}
			}
			catch(Exception e){
				// Errors are logged and not rethrown, so a bad frame does not interrupt the
				// caller.
				Log.e(TAG, "Error playing sound("+ frame.getSoundId() + "): " + e.getMessage());
			}
		}
	}
	
	public void stopSound(){
		try{
			if(streamID != null){
				soundPool.stop(streamID);
				// Cleared after stopping so a second stopSound call does not stop the same stream
				// again.
				streamID = null;
			}
		}
		catch(Exception e){
			Log.e(TAG, "Error stopping sound(" + streamID + "): " + e.getMessage());
		}
	}
	
	/**
	 * Returns the music stream's current level as a fraction of its maximum. For example, 5 of 15
	 * gives about 0.33, and a muted stream gives 0.
	 */
	private float getVolume(){
		if(mgr == null){
			mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		}
		float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = streamVolumeCurrent / streamVolumeMax;
		
		return volume;
	}

 
	/**
	 * Looks up the pool sample ID for the resource and plays it with equal left and right volume,
	 * priority 1 and normal rate. The repeat value is SoundPool's loop count, so 0 plays once and
	 * -1 loops until stopped. The returned stream ID replaces any earlier one, so only the latest
	 * stream can be stopped.
	 */
	public void playSound(int currentSoundID, int repeat){
		
		float volume = getVolume();
		streamID = soundPool.play(soundPoolMap.get(currentSoundID), volume, volume, 1, repeat, 1f);
	}
	
	private class SoundThread extends Thread{
 
		@SuppressWarnings("deprecation")
		private Context context = null;
		
		public SoundThread(Context context){
			this.context = context;
		}
		
		@Override
		public void run() {
			
			
			// Each entry maps a raw resource ID to the sample ID that SoundPool.load returns,
			// which is the key playSound(int, int) later uses.
			soundPoolMap.put(R.raw.boom, soundPool.load(context, R.raw.boom, 1));
			soundPoolMap.put(R.raw.cleaning, soundPool.load(context, R.raw.cleaning, 1));
			soundPoolMap.put(R.raw.pick, soundPool.load(context, R.raw.pick, 1));
			soundPoolMap.put(R.raw.purf_is_a_little_angry, soundPool.load(context, R.raw.purf_is_a_little_angry, 1));
			soundPoolMap.put(R.raw.purf_is_almost_crying, soundPool.load(context, R.raw.purf_is_almost_crying, 1));
			soundPoolMap.put(R.raw.purf_is_crying, soundPool.load(context, R.raw.purf_is_crying, 1));
			soundPoolMap.put(R.raw.purf_is_eating, soundPool.load(context, R.raw.purf_is_eating, 1));
			soundPoolMap.put(R.raw.purf_is_faiting, soundPool.load(context, R.raw.purf_is_faiting, 1));
			soundPoolMap.put(R.raw.purf_is_grrrr, soundPool.load(context, R.raw.purf_is_grrrr, 1));
			soundPoolMap.put(R.raw.purf_is_reproaching, soundPool.load(context, R.raw.purf_is_reproaching, 1));
			soundPoolMap.put(R.raw.purf_is_shouting, soundPool.load(context, R.raw.purf_is_shouting, 1));
			soundPoolMap.put(R.raw.purf_is_sleeping, soundPool.load(context, R.raw.purf_is_sleeping, 1));
			soundPoolMap.put(R.raw.purf_is_surprised, soundPool.load(context, R.raw.purf_is_surprised, 1));
			soundPoolMap.put(R.raw.rocking_chair, soundPool.load(context, R.raw.rocking_chair, 1));
			soundPoolMap.put(R.raw.snif, soundPool.load(context, R.raw.snif, 1));
			soundPoolMap.put(R.raw.take_obj, soundPool.load(context, R.raw.take_obj, 1));
			soundPoolMap.put(R.raw.take_obj2, soundPool.load(context, R.raw.take_obj2, 1));
			soundPoolMap.put(R.raw.tap, soundPool.load(context, R.raw.tap, 1));
			soundPoolMap.put(R.raw.purf_is_watching_tv, soundPool.load(context, R.raw.purf_is_watching_tv, 1));
			soundPoolMap.put(R.raw.purf_is_watching_tv_2, soundPool.load(context, R.raw.purf_is_watching_tv_2, 1));
			soundPoolMap.put(R.raw.click, soundPool.load(context, R.raw.click, 1));
			soundPoolMap.put(R.raw.multiple_tap, soundPool.load(context, R.raw.multiple_tap, 1));
			soundPoolMap.put(R.raw.purf_is_laughing, soundPool.load(context, R.raw.purf_is_laughing, 1));
			soundPoolMap.put(R.raw.purf_is_laughing_rpt, soundPool.load(context, R.raw.purf_is_laughing_rpt, 1));
			soundPoolMap.put(R.raw.tunz, soundPool.load(context, R.raw.tunz, 1));
			soundPoolMap.put(R.raw.stop_tunz, soundPool.load(context, R.raw.stop_tunz, 1));
			soundPoolMap.put(R.raw.single_tap, soundPool.load(context, R.raw.single_tap, 1));
			soundPoolMap.put(R.raw.vacuum2, soundPool.load(context, R.raw.vacuum2, 1));
			soundPoolMap.put(R.raw.vacuum3, soundPool.load(context, R.raw.vacuum3, 1));
			soundPoolMap.put(R.raw.shower, soundPool.load(context, R.raw.shower, 1));
			soundPoolMap.put(R.raw.purf_is_answering_the_phone, soundPool.load(context, R.raw.purf_is_answering_the_phone, 1));
			soundPoolMap.put(R.raw.phone_key, soundPool.load(context, R.raw.phone_key, 1));
			soundPoolMap.put(R.raw.glass_hit, soundPool.load(context, R.raw.glass_hit, 1));
			soundPoolMap.put(R.raw.purf_is_playing_the_guitar, soundPool.load(context, R.raw.purf_is_playing_the_guitar, 1));
		}
	}
}
