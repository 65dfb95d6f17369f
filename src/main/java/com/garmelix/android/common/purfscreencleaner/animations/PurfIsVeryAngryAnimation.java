/*
 * Builds a one-shot very-angry animation over the main background for the current dress. It opens
 * with one frame of 3000, then shows four frames of 100 that alternate very_angry0002 and
 * very_angry0001, for 3400 in total. No frame carries a sound id, and looping is off.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsVeryAngryAnimation extends PurfAnimationBase {

	@Override
	public void initFrameArrays(Resources res) {
		Drawable bkg = getBackgroundFromId(res,"purf_main_bkg", ApplicationData.purfDress);
		
		Frame[] framesBefore = new Frame[]{
				
				new Frame(getImageFromId(res,R.drawable.purf_is_very_angry0001),bkg,3000,0),
				
				new Frame(getImageFromId(res,R.drawable.purf_is_very_angry0002),bkg,100,0),
				new Frame(getImageFromId(res,R.drawable.purf_is_very_angry0001),bkg,100,0),
				new Frame(getImageFromId(res,R.drawable.purf_is_very_angry0002),bkg,100,0),
				new Frame(getImageFromId(res,R.drawable.purf_is_very_angry0001),bkg,100,0),
				
		};
		
		
		setFramesBefore(framesBefore);
		
		setLoop(false);
	}

}
