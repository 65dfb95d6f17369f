/*
 * Builds a painting sequence whose canvas is picked at random on each initFrameArrays call. One of
 * three base numbers is chosen, stored through ApplicationData.setPaintingImageId, and turned by
 * getResName into three resource names for canvas stages. The frames show the figure taking the
 * canvas and then a paint-stroke cycle over the middle canvas image, and they are passed to
 * setFramesBefore.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPainting extends PurfAnimationBase {
	
	public void initFrameArrays(Resources resources){
		Drawable purfBackground0 = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable purfBackground1 = getBackgroundFromId(resources, "jump_right_1", ApplicationData.purfDress);
		Drawable purfBackground2 = getBackgroundFromId(resources, "jump_right_2", ApplicationData.purfDress);
		Drawable foreground1 = getImageFromId(resources, R.drawable.purf_is_painting0001);
		Drawable foreground2 = getImageFromId(resources, R.drawable.purf_is_painting0002);
		Drawable foreground3 = getImageFromId(resources, R.drawable.purf_is_painting0003);
		Drawable foreground4 = getImageFromId(resources, R.drawable.purf_is_painting0004);
		Drawable foreground5 = getImageFromId(resources, R.drawable.purf_is_painting0005);
		Drawable foreground6 = getImageFromId(resources, R.drawable.purf_is_painting0006);
		Drawable foreground7 = getImageFromId(resources, R.drawable.purf_is_painting0007);
		
		// The base numbers are three apart, so each picks a distinct run: 7 gives 7, 8, 9; 10
		// gives 10, 11, 12; 13 gives 13, 14, 15.
		Integer[] foregrounds = new Integer[]{7, 10, 13};
		// Math.random() lies in [0, 1), so multiplying by 3 and truncating with the int cast
		// yields 0, 1 or 2, always a valid index into foregrounds.
		Integer foregroundRoot = foregrounds[(int)(Math.random() * 3)];
		ApplicationData.setPaintingImageId(foregroundRoot);
		Drawable canvas1 = getResourceFromName(resources, getResName(foregroundRoot));
		Drawable canvas2 = getResourceFromName(resources, getResName(foregroundRoot + 1));
		Drawable canvas3 = getResourceFromName(resources, getResName(foregroundRoot + 2));
		
		// canvas1 appears only in the third frame and canvas3 only in the fifth. Every later frame
		// shows canvas2 beneath the painting foreground.
		Frame[] framesBefore = new Frame[]{
			new Frame(new Drawable[]{purfBackground1, getImageFromId(resources, R.drawable.purf_is_taking_the_canvas0001)},	40,	0, R.raw.take_obj),
			new Frame(new Drawable[]{purfBackground1, getImageFromId(resources, R.drawable.purf_is_taking_the_canvas0002)},	40,	0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_canvas0003), canvas1},	40,	0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_taking_the_canvas0004), canvas2},	40,	0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_taking_the_canvas0005), canvas3},	40,	0, R.raw.boom),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_taking_the_canvas0006), canvas2}, 600, 0),
			new Frame(new Drawable[]{purfBackground0, canvas2, foreground1}, 600, 0),
				
			new Frame(new Drawable[]{purfBackground0, canvas2, foreground2}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, canvas2, foreground3}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, canvas2, foreground4}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, canvas2, foreground5}, 320, 0),
			new Frame(new Drawable[]{purfBackground0, canvas2, foreground6}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, canvas2, foreground7}, 80, 0)
		};
		
		setFramesBefore(framesBefore);
		// Read as a zero-based index, 6 is the canvas2/foreground1 frame, so the taking-the-canvas
		// frames would play only once.
		setStartLoopFrame(6);
		setLoop(true);
	}

	/**
	 * Zero-pads values below 10 to two digits, so 7 gives "purf_is_taking_the_canvas0007" and 13
	 * gives "purf_is_taking_the_canvas0013".
	 */
	private String getResName(int i){
		String iStr = i < 10 ? "0"+i : (""+i);
		return "purf_is_taking_the_canvas00"+iStr;
	}
}
