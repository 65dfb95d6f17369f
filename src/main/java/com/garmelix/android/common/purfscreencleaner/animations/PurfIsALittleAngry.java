/*
 * Defines a one-shot scene of 16 frames layered over a background chosen by
 * ApplicationData.purfDress. Only framesBefore is set and looping is off, so getNextFrame returns
 * null after the last frame. The first two frames are PURF_IS_PURFY, the next thirteen
 * PURF_IS_CLEANING, and the last PURF_IS_PURFY_AGAIN.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsALittleAngry extends PurfAnimationBase{
	
	@Override
	public void initFrameArrays(Resources res) {
		// Duration of each of the 13 cleaning frames; the whole scene lasts 700+1500+13×70+50 =
		// 3160 in getDuration's units.
		int speed = 70;
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		// Cleaning images cycle 0001 to 0006 twice, then 0001 and 0002; the cleaning sound sits on
		// frames 4, 7, 10 and 13, each showing image 0002 or 0005.
		Frame[] framesBefore = new Frame[]{
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry0001), bkg, 700, PurfAnimationBase.PURF_IS_PURFY, R.raw.purf_is_a_little_angry),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry0002), bkg, 1500, PurfAnimationBase.PURF_IS_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0001), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0002), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING, R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0003), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0004), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0005), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING, R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0006), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0001), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0002), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING, R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0003), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0004), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0005), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING, R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0006), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0001), bkg, speed, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0002), bkg, 50, PurfAnimationBase.PURF_IS_PURFY_AGAIN),
		};
		

		// Under a successful preload these frames hold null images until this call loads
		// PurfIsALittleAngry0.png to PurfIsALittleAngry15.png.
		setFramesBefore(framesBefore);
		setLoop(false);
	}
}
