/*
 * Builds a yo-yo animation of seven two-layer frames. Three pick-up frames sit over the main
 * background, with R.raw.take_obj on the first. Four playing frames follow over the laughing
 * background, showing yo_yo images 0001, 0002, 0003 and 0002. The list goes to setFramesBefore,
 * and looping is enabled with start index 3.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPlayingYoYo extends PurfAnimationBase {
	
	@Override
	public void initFrameArrays(Resources resources) {
		Drawable purfBkg = getBackgroundFromId(resources, "purf_main_bkg", ApplicationData.purfDress);
		Drawable purfIsRotating17 = getBackgroundFromId(resources, "purf_is_rotating0017", ApplicationData.purfDress);
		Drawable purfIsLaughingBkg = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		
		Frame[] framesBefore = new Frame[] {
				new Frame(new Drawable[] {
						purfBkg,
						getImageFromId(resources, R.drawable.purf_is_taking_the_yo_yo0001)
				}, 60, 0, R.raw.take_obj),
				new Frame(new Drawable[] {
						purfBkg,
						getImageFromId(resources, R.drawable.purf_is_taking_the_yo_yo0002)
				}, 60, 0),
				new Frame(new Drawable[] {
						purfBkg,
						getImageFromId(resources, R.drawable.purf_is_taking_the_yo_yo0003)
				}, 600, 0),
				new Frame(new Drawable[] {
						purfIsLaughingBkg,
						getImageFromId(resources, R.drawable.purf_is_playing_yo_yo0001)
				}, 120, 0),
				new Frame(new Drawable[] {
						purfIsLaughingBkg,
						getImageFromId(resources, R.drawable.purf_is_playing_yo_yo0002)
				}, 120, 0),
				new Frame(new Drawable[] {
						purfIsLaughingBkg,
						getImageFromId(resources, R.drawable.purf_is_playing_yo_yo0003)
				}, 920, 0),
				new Frame(new Drawable[] {
						purfIsLaughingBkg,
						getImageFromId(resources, R.drawable.purf_is_playing_yo_yo0002)
				}, 120, 0)
		};
		
		setFramesBefore(framesBefore);
		setLoop(true);
		// 3 points at playing_yo_yo0001, so each pass runs 0001, 0002, 0003 (with 920, the largest
		// second value) and 0002, then returns to 0001. The pick-up frames are not part of this
		// down-and-up cycle.
		setStartLoopFrame(3);
	}

}
