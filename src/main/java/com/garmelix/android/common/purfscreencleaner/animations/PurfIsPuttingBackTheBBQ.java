/*
 * Builds the frame list for a non-looping animation in which images from the
 * purf_is_putting_back_the_bbq set play first, followed by a surprised-and-cleaning ending. Each
 * Frame gets an array of Drawables, two numbers and, on some frames, a raw resource id.
 * Backgrounds are chosen through ApplicationData.purfDress, and the finished array goes to
 * PurfAnimationBase through setFramesBefore.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheBBQ extends PurfAnimationBase {

	public PurfIsPuttingBackTheBBQ() {
		super();
	}

	/**
	 * Fetches three backgrounds once and reuses them across 20 frames. The first six frames carry
	 * group value 1. The last 14 use the purf_is_surprised0005 to 0010 images on purf_main_bkg,
	 * the same ending the ball, bed and book animations use.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		// All three backgrounds are looked up with the purfDress value current at this call, so
		// the stored Drawables do not follow a later change of dress until initFrameArrays runs
		// again.
		Drawable bkg = getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable bkg1 = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		// Only the opening frame uses bkg, frames two and three use bkg2, and the rest use bkg1.
		// The first number is 800 on the opening frame, 80 on the next four and 720 on the sixth,
		// so those six add up to 1840. Every frame in the ending uses 100, which gives 1400 across
		// its 14 frames.
		Frame frameArray[] = { new Frame(
			new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_bbq0005) },
			800,
			1,
			R.raw.purf_is_surprised),
			new Frame(new Drawable[] { bkg2, getImageFromId(res, R.drawable.purf_is_putting_back_the_bbq0004) }, 80, 1, R.raw.take_obj),
			new Frame(new Drawable[] { bkg2, getImageFromId(res, R.drawable.purf_is_putting_back_the_bbq0003) }, 80, 1),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_putting_back_the_bbq0002) }, 80, 1),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_putting_back_the_bbq0001) }, 80, 1),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_putting_back_the_bbq0006) }, 720, 1),
			
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0005) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0006) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0007) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0008) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0009) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0010) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0005) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0006) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0010) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0005) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0007) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0008) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0009) }, 100, 2),
			new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_surprised0010) }, 100, 3) };
		setFramesBefore(frameArray);
		// This class and the bed and book classes switch looping off here, while the ball class
		// leaves the loop setting alone.
		setLoop(false);
	}
}
