/*
 * Builds a one-shot animation in which Purf taps and then cleans, all over one background chosen
 * by ApplicationData.purfDress. Frames use the image-plus-background constructor with a duration
 * value and a second int that goes from 1 to 2 to 3 across the sequence, and some frames add a raw
 * sound id. The array goes to setFramesBefore and looping is switched off, so playback stops on
 * the last frame.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsTappingAnimation extends PurfAnimationBase {

	@Override
	public void initFrameArrays(Resources res) {
		// Shared by the thirteen cleaning frames, which come to 13 × 70 = 910. Changing it retimes
		// that run but not the tapping frames or the closing frame of 50.
		int speed = 70;
		Drawable bkg = getBackgroundFromId(res,"purf_main_bkg", ApplicationData.purfDress);
		
		// The tapping frames take 500+100+100+100+100+100+300 = 1300, with the tap sound on the
		// third. The cleaning sound sits on the 0002 and 0005 cleaning images, except the closing
		// 0002 frame.
		Frame[] framesBefore = new Frame[]{
				
				new Frame(getImageFromId(res,R.drawable.purf_is_tapping0001),bkg,500,1),
				new Frame(getImageFromId(res,R.drawable.purf_is_tapping0002),bkg,100,1),
				new Frame(getImageFromId(res,R.drawable.purf_is_tapping0001),bkg,100,1,R.raw.tap),
				new Frame(getImageFromId(res,R.drawable.purf_is_tapping0002),bkg,100,1),
				new Frame(getImageFromId(res,R.drawable.purf_is_tapping0001),bkg,100,1),
				new Frame(getImageFromId(res,R.drawable.purf_is_tapping0002),bkg,100,1),
				
				new Frame(getImageFromId(res,R.drawable.purf_is_tapping0001),bkg,300,1),
				
				
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0001),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0002),bkg,speed,2,R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0003),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0004),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0005),bkg,speed,2,R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0006),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0001),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0002),bkg,speed,2,R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0003),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0004),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0005),bkg,speed,2,R.raw.cleaning),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0006),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0001),bkg,speed,2),
				new Frame(getImageFromId(res,R.drawable.purf_is_a_little_angry_cleaning0002),bkg,50,3),
		};
		
		
		setFramesBefore(framesBefore);
		
		setLoop(false);
		
	}

}
