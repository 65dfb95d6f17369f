/*
 * Builds the frame list for an animation that shows purf_is_putting_back_the_ball images and then
 * ends with the same surprised-and-cleaning run used by the BBQ, bed and book classes. Five
 * dress-dependent backgrounds are fetched once and shared by the Frames. The array is handed to
 * PurfAnimationBase through setFramesBefore. No setLoop call is made here.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheBall extends PurfAnimationBase {

	/**
	 * Produces 27 frames. The first 13 carry group value 1, the next 13 carry 2, and only the last
	 * carries 3. The class declares no constructor, so it relies on the implicit default one.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		// Each background is tied to the purfDress value at the time of this call. Any Drawable
		// here that no Frame references would still be fetched.
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable bkg1 = getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res, "purf_is_rotating0017", ApplicationData.purfDress);
		Drawable bkg4 = getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
		// The opening five frames stay on bkg4 and alternate image 0010 with 0011 and 0012, ending
		// on 0010 with the larger value 400. Image 0009 on bkg3 comes with single_tap. Five frames
		// on bkg2 at 40 each follow, and the run ends on bkg1 with 240 and then 720 together with
		// take_obj. Apart from those first five frames, the images run in descending number order.
		Frame frameArray[] = { new Frame(new Drawable[] { bkg4, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0010) },
				120, 1, R.raw.purf_is_surprised),

		new Frame(new Drawable[] { bkg4, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0011) }, 120, 1), 
				new Frame(new Drawable[] { bkg4, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0010) }, 120, 1), 
				new Frame(new Drawable[] { bkg4, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0012) }, 120, 1), 
				new Frame(new Drawable[] { bkg4, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0010) }, 400, 1), 

				new Frame(new Drawable[] { bkg3, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0009) }, 120, 1, R.raw.single_tap),
				new Frame(new Drawable[] { bkg2, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0008) }, 40, 1),
				new Frame(new Drawable[] { bkg2, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0006) }, 40, 1),
				new Frame(new Drawable[] { bkg2, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0005) }, 40, 1),
				new Frame(new Drawable[] { bkg2, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0004) }, 40, 1),
				new Frame(new Drawable[] { bkg2, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0003) }, 40, 1),
				new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0002) }, 240, 1),
				new Frame(new Drawable[] { bkg1, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0001) }, 720, 1, R.raw.take_obj),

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
		// Because setLoop is not called, this animation keeps whatever loop state
		// PurfAnimationBase already holds, unlike the three sibling classes that set it to false.
		setFramesBefore(frameArray);
	}

}
