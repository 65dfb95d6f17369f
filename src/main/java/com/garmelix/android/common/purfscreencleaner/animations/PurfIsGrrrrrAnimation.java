/*
 * Builds the one-shot frame list for a growl sequence: initFrameArrays fetches one background
 * through getBackgroundFromId using ApplicationData.purfDress, pairs it with a figure image per
 * frame in Frame objects, and hands the array to the PurfAnimationBase setters. The frames must
 * exist before setFramesBefore is called, and nothing here plays them.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsGrrrrrAnimation extends PurfAnimationBase {
	
	public void initFrameArrays(Resources resources){
		Drawable purfBackground = getBackgroundFromId(resources, "purf_main_bkg", ApplicationData.purfDress);
		// The 23 frames fall into three runs by the fourth constructor argument: seven alternating
		// 0001/0002 frames tagged 1, fourteen tagged 2, and a closing 0008 frame tagged 3. Only
		// the first frame carries R.raw.purf_is_grrrr, and R.raw.cleaning is attached to every
		// third frame of the middle run, five times in all (indices 8, 11, 14, 17, 20). Each frame
		// calls getImageFromId again, even for a repeated id, while all of them share the single
		// purfBackground reference.
		Frame[] framesBefore = new Frame[]{
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0001), purfBackground, 600, 1, R.raw.purf_is_grrrr),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0002), purfBackground, 60, 1),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0001), purfBackground, 60, 1),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0002), purfBackground, 60, 1),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0001), purfBackground, 60, 1),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0002), purfBackground, 60, 1),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0001), purfBackground, 100, 1),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0003), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0004), purfBackground, 100, 2, R.raw.cleaning),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0003), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0005), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0006), purfBackground, 100, 2, R.raw.cleaning),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0007), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0006), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0003), purfBackground, 100, 2, R.raw.cleaning),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0005), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0004), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0006), purfBackground, 100, 2, R.raw.cleaning),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0004), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0005), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0007), purfBackground, 100, 2, R.raw.cleaning),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0003), purfBackground, 100, 2),
			new Frame(getImageFromId(resources, R.drawable.purf_is_grrrrr0008), purfBackground, 100, 3)
		};
		setFramesBefore(framesBefore);
		// With looping off, no loop start is set, unlike the looping animations.
		setLoop(false);
	}

}
