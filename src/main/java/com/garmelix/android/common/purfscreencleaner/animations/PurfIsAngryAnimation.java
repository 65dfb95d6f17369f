/*
 * Builds a five-frame sequence from two purf_is_angry images over one background chosen by
 * ApplicationData.purfDress. It stores the sequence as the frames-before array and passes false to
 * setLoop.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsAngryAnimation extends PurfAnimationBase {

	public PurfIsAngryAnimation() {
		super();
	}

	@Override
	public void initFrameArrays(Resources res) {		
		// The background is looked up once with the current purfDress value, and the same drawable
		// is shared by all five frames.
		Drawable purfMainBkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		
		// The first frame passes 3000 as its third argument. Four frames of 100 follow,
		// alternating images 0002 and 0001, and each 0002 frame carries R.raw.pick.
		Frame[] framesBefore = {
				new Frame(getImageFromId(res, R.drawable.purf_is_angry0001), purfMainBkg, 3000, 0),				
				new Frame(getImageFromId(res, R.drawable.purf_is_angry0002), purfMainBkg, 100, 0, R.raw.pick),		
				new Frame(getImageFromId(res, R.drawable.purf_is_angry0001), purfMainBkg, 100, 0),
				new Frame(getImageFromId(res, R.drawable.purf_is_angry0002), purfMainBkg, 100, 0, R.raw.pick),
				new Frame(getImageFromId(res, R.drawable.purf_is_angry0001), purfMainBkg, 100, 0) };		
		setFramesBefore(framesBefore);
		
		setLoop(false);
	}
}
