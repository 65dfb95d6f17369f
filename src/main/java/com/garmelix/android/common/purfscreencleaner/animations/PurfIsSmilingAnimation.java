/*
 * Builds a short, non-looping smiling animation over the dress-dependent main background,
 * alternating two Purf images across five frames.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsSmilingAnimation extends PurfAnimationBase 
{
	public PurfIsSmilingAnimation()
   {
      super();
   }
	
	@Override
	public void initFrameArrays(Resources res) 
	{
		Drawable background = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		// Uses the Frame constructor that takes the Purf image and background as separate
		// arguments instead of an array. The first frame's 3000 is far above the 100 of the rest,
		// and the pick resource is attached only to the two 0002 frames.
		Frame[] framesBefore = new Frame[] {
			new Frame(getImageFromId(res, R.drawable.purf_is_smiling0001), background, 3000, 0),
			new Frame(getImageFromId(res, R.drawable.purf_is_smiling0002), background, 100, 0, R.raw.pick),
			new Frame(getImageFromId(res, R.drawable.purf_is_smiling0001), background, 100, 0),
			new Frame(getImageFromId(res, R.drawable.purf_is_smiling0002), background, 100, 0, R.raw.pick),
			new Frame(getImageFromId(res, R.drawable.purf_is_smiling0001), background, 100, 0),
			};		
		setFramesBefore(framesBefore);
		setLoop(false);
	}
}
