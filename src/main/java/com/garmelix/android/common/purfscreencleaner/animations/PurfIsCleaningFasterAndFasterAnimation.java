/*
 * Builds an eight-frame sequence that pairs the dress-dependent background with purf_is_surprised
 * images, and passes false to setLoop.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsCleaningFasterAndFasterAnimation extends PurfAnimationBase {

	public PurfIsCleaningFasterAndFasterAnimation() {
		super();
	}
	
	@Override
	public void initFrameArrays(Resources res) {		
		// This is the third argument of the first seven frames; with the final frame's 50, the
		// total is 7 × 20 + 50 = 190.
		final int speed = 20;

		Drawable purfMainBkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);

		// R.raw.cleaning is attached to indices 0, 2, 4 and 6. Image 0009 appears twice, at
		// indices 2 and 5, and only the last frame uses image 0011 with a fourth argument of 3.
		Frame[] framesBefore = {
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0006) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0007) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, speed, 2, R.raw.cleaning),		
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0011) }, 50, 3) };
		setFramesBefore(framesBefore);
		
		setLoop(false);
	}
}
