/*
 * Builds a non-looping frame list in which the purf_is_putting_back_book images play over five
 * jump_right backgrounds and six extra chair Drawables, followed by a blinking block and the
 * shared surprised-and-cleaning ending. Backgrounds depend on ApplicationData.purfDress, and chair
 * images are looked up by name alone. The array is given to PurfAnimationBase through
 * setFramesBefore before looping is switched off.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheBook extends PurfAnimationBase {

	/**
	 * Produces 28 frames. Fourteen carry group value 1: nine put-back frames and five blinking
	 * frames. Thirteen carry 2, and the final frame carries 3.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		Drawable bkg = getBackgroundFromId(res,"purf_main_bkg",ApplicationData.purfDress);
		// The six chair Drawables are fetched by name without purfDress, so every dress shows the
		// same chair images. Each is used as the first entry of a three-Drawable frame.
		Drawable chair1 = getResourceFromName(res,"purf_is_taking_the_tv0017");
		Drawable chair2 = getResourceFromName(res,"purf_is_taking_the_tv0018");
		Drawable chair3 = getResourceFromName(res,"purf_is_taking_the_tv0019");
		Drawable chair4 = getResourceFromName(res,"purf_is_taking_the_tv0020");
		Drawable chair5 = getResourceFromName(res,"purf_is_taking_the_tv0021");
		Drawable chair6 = getResourceFromName(res,"purf_is_taking_the_tv0022");
		// The jump_right_1 to jump_right_5 backgrounds are resolved with the current purfDress.
		// bkg itself is used only from the blinking block onward.
		Drawable bkg1 = getBackgroundFromId(res,"jump_right_1",ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res,"jump_right_2",ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res,"jump_right_3",ApplicationData.purfDress);
		Drawable bkg4 = getBackgroundFromId(res,"jump_right_4",ApplicationData.purfDress);
		Drawable bkg5 = getBackgroundFromId(res,"jump_right_5",ApplicationData.purfDress);
		// Book images run in descending order, 0009 down to 0001. The first three frames keep
		// chair6 and bkg5. After that chair and background step down together (chair5 with bkg3,
		// chair4 with bkg2), and the last three frames all sit on bkg1 with chair3, chair2 and
		// chair1. The opening frame holds 1300 and carries purf_is_surprised, the third frame
		// carries take_obj, and every other put-back frame uses 60. That gives 1300 plus 8 times
		// 60, or 1780, before the blinking block.
		Frame frameArray[] = {
				
				new Frame(new Drawable[]{chair6,bkg5,getImageFromId(res,R.drawable.purf_is_putting_back_book0009)}, 1300, 1,R.raw.purf_is_surprised),
				new Frame(new Drawable[]{chair6,bkg5,getImageFromId(res,R.drawable.purf_is_putting_back_book0008)}, 60,1),
				new Frame(new Drawable[]{chair6,bkg5,getImageFromId(res,R.drawable.purf_is_putting_back_book0007)}, 60,1,R.raw.take_obj),
				new Frame(new Drawable[]{chair6,bkg4,getImageFromId(res,R.drawable.purf_is_putting_back_book0006)}, 60,1),
				new Frame(new Drawable[]{chair5,bkg3,getImageFromId(res,R.drawable.purf_is_putting_back_book0005)}, 60,1),
				new Frame(new Drawable[]{chair4,bkg2,getImageFromId(res,R.drawable.purf_is_putting_back_book0004)}, 60,1),
				new Frame(new Drawable[]{chair3,bkg1,getImageFromId(res,R.drawable.purf_is_putting_back_book0003)}, 60,1),
				new Frame(new Drawable[]{chair2,bkg1,getImageFromId(res,R.drawable.purf_is_putting_back_book0002)}, 60,1),
				new Frame(new Drawable[]{chair1,bkg1,getImageFromId(res,R.drawable.purf_is_putting_back_book0001)}, 60,1),

				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0001)}, 500, 1),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0002)}, 100, 1),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0001)}, 100, 1),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0002)}, 100, 1),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0001)}, 700, 1),

				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0005)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0007)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0008)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0010)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0005)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0010)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0005)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0008)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0009)}, 100, 2),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_surprised0010)}, 100, 3)};
		// The array is fully built, including every Drawable lookup, before it is passed on in a
		// single call.
		setFramesBefore(frameArray);
		// Looping is turned off only after the frames are set, matching the order used in the BBQ
		// and bed classes.
		setLoop(false);
	}
}
