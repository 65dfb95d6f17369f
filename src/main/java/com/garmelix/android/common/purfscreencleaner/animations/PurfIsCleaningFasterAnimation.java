/*
 * Builds a fifteen-frame sequence that pairs the dress-dependent background with purf_is_surprised
 * images, stores it as the frames-before array and passes false to setLoop. Its image order
 * matches PurfIsCleaningFastAnimation frame for frame. It uses a smaller shared speed value and
 * attaches R.raw.cleaning to the even indices instead of the odd ones.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsCleaningFasterAnimation extends PurfAnimationBase {

	public PurfIsCleaningFasterAnimation() {
		super();
	}
	
	@Override
	public void initFrameArrays(Resources res) {		
		// Applied to the first fourteen frames; with the final 50, the third arguments sum to 14 ×
		// 30 + 50 = 470, against 1030 in the Fast variant.
		final int speed = 30;

		// One lookup with the current purfDress value, placed first in all fifteen drawable
		// arrays.
		Drawable purfMainBkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);

		// The cleaning resource is on indices 0, 2, ..., 12, seven frames in all. Only the closing
		// frame uses image 0011, a third argument of 50 and a fourth argument of 3.
		Frame[] framesBefore = {
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0006) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0007) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0006) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0007) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, speed, 2, R.raw.cleaning),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, speed, 2),		
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0011) }, 50, 3) };
		setFramesBefore(framesBefore);
		
		setLoop(false);
	}
}
