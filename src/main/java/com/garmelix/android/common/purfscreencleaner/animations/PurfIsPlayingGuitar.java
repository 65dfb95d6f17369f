/*
 * Builds the guitar animation as one flat list of two-layer frames, each a body background with an
 * overlay image on top. The first six frames show the guitar being picked up over jump and
 * laughing backgrounds. The remaining 43 frames repeat a seven-image strum six times.
 * initFrameArrays hands the whole list to the base class with setFramesBefore, then sets a loop
 * start index and enables looping, so the pick-up part sits before that index and the strum part
 * after it.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPlayingGuitar extends PurfAnimationBase {
	
	/**
	 * Every drawable is requested and every frame is built inside this one call before
	 * setFramesBefore runs. The frame images are fetched with a separate getImageFromId call at
	 * each frame, so a repeated image such as playing_guitar0007 is requested once per frame that
	 * shows it.
	 */
	@Override
	public void initFrameArrays(Resources resources) {
		// Backgrounds are looked up by name together with ApplicationData.purfDress as it stands
		// when this method runs. A later change to that value is not seen by these frames unless
		// initFrameArrays runs again. Each of the three backgrounds is loaded once, and the same
		// reference is placed in every frame that uses it.
		Drawable purfIsLaughingBkg = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable jumpRight1 = getBackgroundFromId(resources, "jump_right_1", ApplicationData.purfDress);
		Drawable jumpRight2 = getBackgroundFromId(resources, "jump_right_2", ApplicationData.purfDress);
		
		// Each Frame gets a Drawable array (background first, then overlay), two int values and,
		// on frames 0 and 6 only, an R.raw resource id: take_obj and purf_is_playing_the_guitar.
		// Most frames use 40 as the second value. The larger ones fall on the last image of a
		// phase: 600 on frame 5, then 340, 340, 400, 340, 500 and 500 on the closing 0007 image of
		// each strum.
		Frame[] framesBefore = new Frame[] {
				new Frame(new Drawable[] { 
						jumpRight1,
						getImageFromId(resources, R.drawable.purf_is_taking_the_guitar0001)
				}, 40, 0, R.raw.take_obj),
			new Frame(new Drawable[] { 
						jumpRight1,
						getImageFromId(resources, R.drawable.purf_is_taking_the_guitar0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					jumpRight2,
					getImageFromId(resources, R.drawable.purf_is_taking_the_guitar0003)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_taking_the_guitar0004)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_taking_the_guitar0005)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_taking_the_guitar0006)
				}, 600, 0),
				// Playing with the guitar
			new Frame(new Drawable[] { 
						purfIsLaughingBkg,
						getImageFromId(resources, R.drawable.purf_is_playing_guitar0001)
				}, 40, 0, R.raw.purf_is_playing_the_guitar),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0001)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0003)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0004)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0005)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0006)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0007)
				}, 340, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0001)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0003)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0004)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0005)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0006)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0007)
				}, 340, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0001)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0003)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0004)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0005)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0006)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0007)
				}, 400, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0001)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0003)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0004)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0005)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0006)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0007)
				}, 340, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0001)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0003)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0004)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0005)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0006)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0007)
				}, 500, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0001)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0003)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0004)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0005)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0006)
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_guitar0007)
				}, 500, 0),
			
		};
		
		// Only this array is registered. The pick-up and strum segments share one list and are
		// told apart solely by the loop start index set next.
		setFramesBefore(framesBefore);
		
		// 6 equals the number of pick-up frames (indices 0 to 5). Under zero-based counting, it
		// therefore points at the playing0001 frame that carries R.raw.purf_is_playing_the_guitar,
		// while the take_obj frame stays before the loop. Adding or removing pick-up frames means
		// changing this value to match.
		setStartLoopFrame(6);
		
		// With 49 frames, the looped range is indices 6 to 48, which holds six strum cycles of
		// images 0001 to 0007. The first cycle shows 0001 twice (frames 6 and 7), so it is eight
		// frames long and the other five are seven.
		setLoop(true);
	}

}
