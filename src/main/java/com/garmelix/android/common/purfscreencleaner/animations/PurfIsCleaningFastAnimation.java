/*
 * Builds a fifteen-frame sequence in which each frame pairs the dress-dependent background with
 * one purf_is_surprised image. It stores the sequence as the frames-before array and passes false
 * to setLoop. PurfIsCleaningFasterAnimation uses the same image order; the two differ in the
 * shared speed value and in which frames carry R.raw.cleaning.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsCleaningFastAnimation extends PurfAnimationBase {

	public PurfIsCleaningFastAnimation() {
		super();
	}
	
	@Override
	public void initFrameArrays(Resources res) {					
		// This value is the third Frame argument of the first fourteen frames, and the closing
		// frame passes 50 instead, so the third arguments sum to 14 × 70 + 50 = 1030.
		final int speed = 70;

		// Fetched once with the current purfDress value, and placed first in every frame's
		// drawable array.
		Drawable purfMainBkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);

		// R.raw.cleaning sits on every odd index from 1 to 13, seven frames in all. Only the last
		// frame uses image 0011 and a fourth argument of 3; every other frame passes 2.
		Frame[] framesBefore = {
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0006) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0007) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0006) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0007) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, speed, 2, R.raw.cleaning),		
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0011) }, 50, 3) };			
		setFramesBefore(framesBefore);
		
		setLoop(false);
	}
}
