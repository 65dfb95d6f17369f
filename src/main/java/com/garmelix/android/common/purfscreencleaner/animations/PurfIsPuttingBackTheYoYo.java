/*
 * Builds the yo-yo put-back sequence: four put-back frames followed by the same fourteen-frame
 * closing run, 18 frames in all. Backgrounds are loaded by name for the current
 * ApplicationData.purfDress, and the array goes to PurfAnimationBase through setFramesBefore,
 * leaving the loop setting as inherited.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheYoYo extends PurfAnimationBase {

	@Override
	public void initFrameArrays(Resources res) {
		// Each background is loaded once and shared by reference. purf_is_laughing_bkg backs only
		// frame 1, jump_right_2 frames 2 to 4, and purf_main_bkg the closing fourteen.
		Drawable  purf_main_bkg=getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable  jump_right_2_bkg=getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		Drawable  purf_is_laughing_bkg= getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
		
		// Frame 1 carries R.raw.vacuum3 and frame 2 carries take_obj2. Yo-yo images then count
		// down from 0004 to 0002. The third int is 1 for the first four frames, 2 for the next
		// thirteen and 3 on the last.
		Frame[] framesBefore= {
				new Frame(new Drawable[] {purf_is_laughing_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_yo_yo0001)},1600,1,R.raw.vacuum3),
				new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_yo_yo0004)},40,1, R.raw.take_obj2),
				new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_yo_yo0003)},40,1),
				new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_yo_yo0002)},720,1),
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
		
		// No setLoop call follows, so looping stays at whatever the base class holds.
		this.setFramesBefore(framesBefore);
	}
	
}
