/*
 * Builds a frame sequence in which the character puts the racket back and then plays the shared
 * fourteen-frame closing run. It passes the sequence to PurfAnimationBase through setFramesBefore
 * with looping off. Four backgrounds are loaded by name for the current ApplicationData.purfDress
 * and reused across the 21 frames, each frame pairing one background with an R.drawable image.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheRacket extends PurfAnimationBase {

	@Override
	public void initFrameArrays(Resources res) {
		// Each background is loaded once and reused: purf_is_rotating0017 only by frame 1,
		// purf_is_laughing_bkg by frame 2, jump_right_2 by frames 3 to 5, and purf_main_bkg by the
		// last sixteen.
		Drawable  purf_is_laughing_bkg= getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable purf_main_bkg=getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable  jump_right_2_bkg= getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		Drawable purf_is_rotating0017_bkg=getBackgroundFromId(res, "purf_is_rotating0017", ApplicationData.purfDress);
		
		// The ball image is loaded once, outside the frame list. It appears only in the first
		// frame, as a third drawable.
		Drawable  tennisBall= getImageFromId(res, R.drawable.purf_is_playing_tennis0004);
		
		// The first frame is the only one whose Drawable array has three entries and whose third
		// int is 0. Frames 2 to 7 count the racket images down from 0006 to 0001 with third int 1.
		// The closing run uses 2 on every frame but the last, which uses 3. Raw resources mark
		// frames 2, 3 and 6, plus four frames of the closing run.
		Frame[] framesBefore= {
			new Frame(new Drawable[] {purf_is_rotating0017_bkg, getImageFromId(res, R.drawable.purf_is_playing_tennis0003), tennisBall},80,0),  
			new Frame(new Drawable[] {purf_is_laughing_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_racket0006)},800,1, R.raw.purf_is_surprised),
			new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_racket0005)},40,1, R.raw.take_obj),
			new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_racket0004)},40,1),
			new Frame(new Drawable[] {jump_right_2_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_racket0003)},200,1),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_racket0002)},40,1, R.raw.take_obj2),
			new Frame(new Drawable[] {purf_main_bkg, getImageFromId(res, R.drawable.purf_is_putting_back_the_racket0001)},720,1),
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
		
		// The whole animation lives in this one array, since no other frame setter is called.
		this.setFramesBefore(framesBefore);
		// Looping is turned off explicitly for this sequence.
		this.setLoop(false);
	}
	
}
