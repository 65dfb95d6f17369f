/*
 * Builds a single frame sequence in which the character puts the plant back and then plays a
 * closing run, and hands it to PurfAnimationBase through setFramesBefore. initFrameArrays loads
 * three named backgrounds for the current ApplicationData.purfDress and pairs each with an image
 * from R.drawable, giving 29 Frame objects in play order. Some frames also carry an R.raw resource
 * id. Besides the frame array, the only state it sets is looping, which it turns off.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackThePlant extends PurfAnimationBase {

	/**
	 * Every call builds a new Frame array from res. The frames therefore follow the resources and
	 * the ApplicationData.purfDress value current at that call, not any later change.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		// Backgrounds are looked up by resource name plus dress, not by R id. Each is fetched once
		// and the same Drawable object is reused by every frame that lists it:
		// purf_is_laughing_bkg only by the first frame, jump_right_1 by the next nine, and
		// purf_main_bkg by the remaining nineteen.
		Drawable purf_main_bkg=getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable jump_right_1_bkg=getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
		Drawable  purf_is_laughing_bkg= getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
				
		// Array order is play order. Images count down from 0010 to 0001, then surprised0001 and
		// 0002 alternate across five frames, then comes a fourteen-frame closing run shared with
		// the other put-back classes shown. The third int is 1 for the first fifteen frames, 2 for
		// the next thirteen and 3 only on the last. Raw resources sit on frames 1, 2 and 8, and on
		// the 2nd, 5th, 8th and 11th frames of the closing run.
		Frame[] framesBefore= {
			new Frame(new Drawable[] {purf_is_laughing_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0010)},1300,1, R.raw.purf_is_surprised),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0009)},60,1, R.raw.take_obj),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0008)},60,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0007)},60,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0006)},60,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0005)},300,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0004)},60,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0003)},60,1, R.raw.take_obj2),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0002)},60,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_plant0001)},60,1),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0001)},500,1),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0002)},100,1),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0001)},100,1),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0002)},100,1),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0001)},700,1),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0005)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0006)},100,2, R.raw.cleaning),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0007)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0008)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0009)},100,2, R.raw.cleaning),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0010)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0005)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0006)},100,2, R.raw.cleaning),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0010)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0005)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0007)},100,2, R.raw.cleaning),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0008)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0009)},100,2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_surprised0010)},100,3)
		};
		
		// setFramesBefore is the only frame setter called, so this one array is the animation's
		// whole content.
		this.setFramesBefore(framesBefore);
		// Looping is set to false here, whereas the vacuum and yo-yo classes shown leave the
		// inherited setting.
		this.setLoop(false);
	}
	
}
