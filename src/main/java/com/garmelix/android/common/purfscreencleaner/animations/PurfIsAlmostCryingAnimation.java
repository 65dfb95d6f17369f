/*
 * Defines a one-shot scene of 28 frames over the themed background. It shows fourteen 50-long
 * frames alternating images 0001 and 0002, a pause on 0001, a sniff on 0003, ten cleaning frames
 * and a closing PURF_IS_PURFY_AGAIN frame. Only framesBefore is set and looping is off, so
 * getNextFrame returns null after frame 28.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsAlmostCryingAnimation extends PurfAnimationBase{


	@Override
	public void initFrameArrays(Resources res) {
		// Resolves "bkg_"+purfDress+"purf_main_bkg" and shares it as every frame's bottom layer;
		// it is null under a successful preload, which the frame constructors accept.
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);

		// Durations sum to 14×50+900+500+300+11×100 = 3500. Frames 1 to 17 are PURF_NOT_PURFY and
		// 18 to 27 PURF_IS_CLEANING. Sounds start on frame 1, the sniff on frame 16, and cleaning
		// on frames 19, 22 and 25.
		Frame[] framesBefore = new Frame[]{
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY, R.raw.purf_is_almost_crying),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0002),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0002),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0002),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0002),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0002),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0002),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0002),bkg, 50, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 900, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0003),bkg, 500, PurfAnimationBase.PURF_NOT_PURFY, R.raw.snif),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0001),bkg, 300, PurfAnimationBase.PURF_NOT_PURFY),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0004),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0009),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING, R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0005),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0006),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0007),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING, R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0008),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0006),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0008),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING, R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0005),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0007),bkg, 100, PurfAnimationBase.PURF_IS_CLEANING),
				new Frame(getImageFromId(res,R.drawable.purf_is_almost_crying0009),bkg, 100, PurfAnimationBase.PURF_IS_PURFY_AGAIN),
		};

		
		// Under a successful preload the null images are replaced by
		// PurfIsAlmostCryingAnimation0.png to PurfIsAlmostCryingAnimation27.png; otherwise the
		// flattened bitmaps stay.
		setFramesBefore(framesBefore);
		setLoop(false);
	}

}
