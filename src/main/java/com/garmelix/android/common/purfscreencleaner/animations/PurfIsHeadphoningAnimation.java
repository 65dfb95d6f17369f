/*
 * Builds a looping headphone sequence: one background from getBackgroundFromId with
 * ApplicationData.purfDress is shared by fourteen Frame objects, which go to setFramesBefore
 * before looping is enabled and a loop start is set.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsHeadphoningAnimation extends PurfAnimationBase {
	
	public void initFrameArrays(Resources resources){
		Drawable purfBackground = getBackgroundFromId(resources, "purf_main_bkg", ApplicationData.purfDress);
		// Every frame passes 0 as its fourth argument, and none carries a raw resource. Image 0004
		// is used at indices 3, 5 and 6, with 0005 between them, and each use has its own first
		// numeric argument (1200, 400, 100). The tail runs 0006, 0007, 0008, 0009 and back down to
		// 0006, so it ends next to where it starts.
		Frame[] framesBefore = new Frame[]{
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0001), purfBackground, 100, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0002), purfBackground, 100, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0003), purfBackground, 100, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0004), purfBackground, 1200, 0),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0005), purfBackground, 200, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0004), purfBackground, 400, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0004), purfBackground, 100, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0006), purfBackground, 100, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0007), purfBackground, 100, 0),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0008), purfBackground, 100, 0),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0009), purfBackground, 200, 0),
			
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0008), purfBackground, 100, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0007), purfBackground, 100, 0),
			new Frame(getImageFromId(resources, R.drawable.purf_is_headphoning0006), purfBackground, 200, 0)
		};
		setFramesBefore(framesBefore);
		setLoop(true);
		// Read as a zero-based index into framesBefore, 7 names the first 0006 frame, so indices 0
		// to 6 would play once before the cycle repeats.
		setStartLoopFrame(7);
	}

}
