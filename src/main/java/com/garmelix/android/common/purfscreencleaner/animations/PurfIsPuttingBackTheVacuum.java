/*
 * Builds a frame sequence in which the character puts the vacuum back and then plays the shared
 * fourteen-frame closing run, registered with PurfAnimationBase through setFramesBefore. Four
 * backgrounds are loaded by name for the current ApplicationData.purfDress, and each of the 21
 * frames pairs one of them with an image from R.drawable. No loop setting is made, so the
 * inherited one applies.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheVacuum extends PurfAnimationBase {

	@Override
	public void initFrameArrays(Resources res) {
		// Backgrounds are fetched once and shared. purf_is_laughing_bkg backs frame 1,
		// jump_right_2 frames 2 to 4, jump_right_1 frames 5 to 7, and purf_main_bkg the last
		// fourteen.
		Drawable  purf_main_bkg=getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable  jump_right_1_bkg=getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
		Drawable  jump_right_2_bkg=getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		Drawable  purf_is_laughing_bkg= getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
		
		// Frame 1 carries R.raw.vacuum3 and frame 2 carries take_obj2. The vacuum images then
		// count down from 0006 to 0002, and frame 7 uses the putting_back_the_ball0001 image. The
		// third int is 1 for the first seven frames, 2 for the next thirteen and 3 only on the
		// final frame.
		Frame[] framesBefore= {
			new Frame(new Drawable[] {purf_is_laughing_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_vacuum0001)},1600,1, R.raw.vacuum3),
			new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_vacuum0006)},40,1,R.raw.take_obj2),
			new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_vacuum0005)},40,1),
			new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_vacuum0004)},40,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_vacuum0003)},40,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_vacuum0002)},40,1),
			new Frame(new Drawable[] {jump_right_1_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_ball0001)},720,1),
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
		
		// This array is the only frame content set; unlike the plant and racket classes shown,
		// setLoop is not called here.
		this.setFramesBefore(framesBefore);
	}
	
}
