/*
 * Builds a 31-frame, non-looping sequence of purf_is_reproaching images over the dress-dependent
 * main background. It uses the Frame overload that takes a single image and then the background,
 * instead of a Drawable array. The second int follows the same pattern as the other one-shot
 * animations: seventeen frames with 1, thirteen with 2 and the last with 3.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsReproachingAnimation extends PurfAnimationBase{

	@Override
	public void initFrameArrays(Resources res) {
		// Resolved once from ApplicationData.purfDress and passed as the second argument to all 31
		// frames.
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		// After an opening 0001 at 600 come two runs of eight frames alternating 0002 and 0003,
		// each with one 0001 and each ending on 0003 at 200. R.raw.purf_is_reproaching is attached
		// only to the second frame. The 2-valued part mixes images 0004 to 0009 at 100 each, with
		// R.raw.cleaning on its 2nd, 5th, 8th and 11th frames.
		this.setFramesBefore(new Frame[] {	
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0001 ), bkg,600, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1, R.raw.purf_is_reproaching ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0003 ), bkg, 60, 1),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0003 ), bkg, 60, 1),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0001 ), bkg, 60, 1),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0003 ), bkg,200, 1),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0003 ), bkg, 60, 1),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0003 ), bkg, 60, 1),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0001 ), bkg, 60, 1 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0002 ), bkg, 60, 1),										
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0003 ), bkg,200, 1),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0004 ), bkg,100, 2),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0005 ), bkg,100, 2,R.raw.cleaning ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0006 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0007 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0006 ), bkg,100, 2,R.raw.cleaning ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0008 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0005 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0009 ), bkg,100, 2 ,R.raw.cleaning),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0006 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0004 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0005 ), bkg,100, 2 ,R.raw.cleaning),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0007 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0009 ), bkg,100, 2 ),
											new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0008 ), bkg,100, 3 ),
										
	    });
	    // With looping off, no start-loop index is set for this sequence.
	    this.setLoop(false);
	}
}
