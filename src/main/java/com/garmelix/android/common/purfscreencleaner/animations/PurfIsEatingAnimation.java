/*
 * Defines an eating sequence of 29 frames: Purf jumps across three backgrounds, lands at the
 * chair, then chews by alternating two poses. initFrameArrays builds every layer array, passes
 * them to setFramesBefore and turns on looping with start index 12. Because the loop start is a
 * plain index, the frame count and order set here decide which frame it points at.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsEatingAnimation extends PurfAnimationBase {
	@Override
	public void initFrameArrays(Resources res) {
		// bkg covers frames 0 to 2, bkg1 frame 3, bkg2 frame 4, and bkg3 every frame from 5 on.
		// All are looked up by name with ApplicationData.purfDress.
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable bkg1 = getBackgroundFromId(res, "jump1", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res, "jump2", ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res, "jump3", ApplicationData.purfDress);
		// From index 5 on, the chair image comes first in each frame's array, ahead of bkg3. chair1
		// appears only in that first chair frame and chair2 in all the rest.
		Drawable chair1 = getResourceFromName(res, "chair1");
		Drawable chair2 = getResourceFromName(res, "chair2");		
	    
		// Frames 0 to 11 hold 60 ms each except frame 3 at 600, 5 at 110, 7 at 300, 10 at 50 and
		// 11 at 400. From 17 to 26, poses 0018 and 0019 alternate at 70 ms, starting with
		// R.raw.purf_is_eating, the only sound here. Frames 27 (0018) and 28 (0020) hold 300 ms
		// each.
		Frame framesBefore[]= {
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_eating0001)}, 60, 0),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_eating0002)}, 60, 0),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_eating0003)}, 60, 0),
			new Frame(new Drawable[]{bkg1, getImageFromId(res,R.drawable.purf_is_eating0004)}, 600, 0),
			
			new Frame(new Drawable[]{bkg2, getImageFromId(res,R.drawable.purf_is_eating0005)}, 60, 0),
			new Frame(new Drawable[]{chair1, bkg3, getImageFromId(res,R.drawable.purf_is_eating0006)}, 110, 0),			
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0007)}, 60, 0),					
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0008)}, 300, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0009)}, 60, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0010)}, 60, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0011)}, 50, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0012)}, 400, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0013)}, 60, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0014)}, 60, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0015)}, 60, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0016)}, 60, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0017)}, 60, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0018)}, 70, 0, R.raw.purf_is_eating),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0019)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0018)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0019)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0018)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0019)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0018)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0019)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0018)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0019)}, 70, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0018)}, 300, 0),
			new Frame(new Drawable[]{chair2, bkg3, getImageFromId(res,R.drawable.purf_is_eating0020)}, 300, 0)					
		};
		
		setFramesBefore(framesBefore);
		setLoop(true);
		// Index 12 is pose 0013; from there to index 28 the frames add up to 5 × 60 + 10 × 70 + 2
		// × 300 = 1600 ms, and the sound cue at index 17 lies inside that range.
		setStartLoopFrame(12);
	}
}
