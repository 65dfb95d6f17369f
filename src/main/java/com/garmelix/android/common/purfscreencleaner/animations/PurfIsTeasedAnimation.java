/*
 * Builds a short one-shot teasing animation over the main background for the current dress. It
 * opens with one frame of 3000, then shows four frames of 100 that alternate teased0002 and
 * teased0001, with the pick sound on each teased0002 frame. Looping is off, so it ends on
 * teased0001.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsTeasedAnimation extends PurfAnimationBase {

	@Override
	public void initFrameArrays(Resources res) {
		
		
		Drawable bkg = getBackgroundFromId(res,"purf_main_bkg", ApplicationData.purfDress);
		
		Frame[] framesBefore = new Frame[]{
				
				new Frame(getImageFromId(res,R.drawable.purf_is_teased0001),bkg,3000,0),
				
				new Frame(getImageFromId(res,R.drawable.purf_is_teased0002),bkg,100,0,R.raw.pick),
				new Frame(getImageFromId(res,R.drawable.purf_is_teased0001),bkg,100,0),
				new Frame(getImageFromId(res,R.drawable.purf_is_teased0002),bkg,100,0,R.raw.pick),
				new Frame(getImageFromId(res,R.drawable.purf_is_teased0001),bkg,100,0),
				
		};
		
		
		setFramesBefore(framesBefore);
		
		setLoop(false);
		
		
	}

}
