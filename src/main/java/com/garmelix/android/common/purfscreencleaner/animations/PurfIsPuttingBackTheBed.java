/*
 * Builds a non-looping frame list in which the purf_is_putting_back_the_bed images are drawn over
 * stepped backgrounds and separate bed Drawables. A short blinking run and the shared
 * surprised-and-cleaning ending follow. Backgrounds depend on ApplicationData.purfDress, while the
 * bed images are fetched by plain resource name. The array reaches PurfAnimationBase through
 * setFramesBefore, and looping is then disabled.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheBed extends PurfAnimationBase {

	public PurfIsPuttingBackTheBed() {
		super();
	}

	/**
	 * Creates 25 frames. The first five hold three Drawables each, which are a bed image, a
	 * background and the animation image. Every later frame holds only a background and an image.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		// The three purf_is_taking_the_bed backgrounds are also passed through purfDress, so each
		// dress needs its own version of these names.
		Drawable bkg1 = getBackgroundFromId(res, "purf_is_taking_the_bed_bkg1", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res, "purf_is_taking_the_bed_bkg2", ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res, "purf_is_taking_the_bed_bkg3", ApplicationData.purfDress);
		// Bed Drawables come from getResourceFromName, which takes no dress, so the same bed
		// images appear whatever purfDress holds.
		Drawable bed1 = getResourceFromName(res, "purf_is_taking_the_bed_bed1");
		Drawable bed2 = getResourceFromName(res, "purf_is_taking_the_bed_bed2");
		Drawable bed3 = getResourceFromName(res, "purf_is_taking_the_bed_bed3");
		// The background steps from bkg3 through bkg2 and bkg1 to bkg, and the bed runs bed2,
		// bed3, bed2, bed2, bed1. The opening frame has the largest value, 1100. The take_obj2
		// resource sits on the fourth frame, at 300. After image 0001, a five-frame block
		// alternates surprised0001 and 0002 with values 500, 100, 100, 100 and 700, and then the
		// 14-frame ending begins.
		Frame frameArray[] = { new Frame(
			new Drawable[] { bed2, bkg3,
					getImageFromId(res, R.drawable.purf_is_putting_back_the_bed0006) }, 1100, 1, R.raw.purf_is_surprised),
			new Frame(new Drawable[] { bed3, bkg2,
					getImageFromId(res, R.drawable.purf_is_putting_back_the_bed0005) }, 60, 1),
			new Frame(new Drawable[] { bed2, bkg1,
					getImageFromId(res, R.drawable.purf_is_putting_back_the_bed0004) }, 60, 1),
			new Frame(new Drawable[] { bed2, bkg,
					getImageFromId(res, R.drawable.purf_is_putting_back_the_bed0003) }, 300, 1, R.raw.take_obj2),
			new Frame(new Drawable[] { bed1, bkg,
					getImageFromId(res, R.drawable.purf_is_putting_back_the_bed0002) }, 60, 1),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_bed0001) }, 60, 1),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0001) }, 500, 1),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0002) }, 100, 1),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0001) }, 100, 1),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0002) }, 100, 1),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0001) }, 700, 1),

			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0006) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0007) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0006) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0007) }, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0009) }, 100, 2),
			new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_surprised0010) }, 100, 3) };
		setFramesBefore(frameArray);
		// Runs after setFramesBefore, so the frame list is already in place when looping is turned
		// off.
		setLoop(false);
	}
}
