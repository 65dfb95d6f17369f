/*
 * Builds a short non-looping laugh: eight layered frames, each an array of the shared laughing
 * background followed by image 0001 or 0002, are registered with setFramesBefore.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsLaughing extends PurfAnimationBase {
	
	public void initFrameArrays(Resources resources){
		Drawable purfBackground = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		// Unlike the two-drawable Frame constructor in the growl and headphone sequences, these
		// frames pass a Drawable array with the background first. Only the first frame carries
		// R.raw.purf_is_laughing. The last frame keeps image 0002 but has 300 instead of 40 as its
		// first numeric argument.
		Frame[] framesBefore = new Frame[]{
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0001)}, 40, 0, R.raw.purf_is_laughing),
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0002)}, 40, 0),
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0001)}, 40, 0),
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0002)}, 40, 0),
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0001)}, 40, 0),
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0002)}, 40, 0),
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0001)}, 40, 0),
			new Frame(new Drawable[]{purfBackground, getImageFromId(resources, R.drawable.purf_is_laughing0002)}, 300, 0)
		};
		setFramesBefore(framesBefore);
		setLoop(false);
	}

}
