/*
 * Builds a two-frame sequence of the dress-dependent background with purf_is_surprised images 0005
 * and 0008, passes false to setLoop, and attaches no raw resource to either frame.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsCleaningSuperFastAnimation extends PurfAnimationBase {

	public PurfIsCleaningSuperFastAnimation() {
		super();
	}
	
	@Override
	public void initFrameArrays(Resources res) {
		final int speed = 10;

		Drawable purfMainBkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);

		// Both frames pass 10, for a sum of 20. The fourth argument is 2 and then 3, matching the
		// closing 3 of the other cleaning variants.
		Frame[] framesBefore = {
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0005) }, speed, 2),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_surprised0008) }, speed, 3) };
		setFramesBefore(framesBefore);
		
		setLoop(false);
	}
}
