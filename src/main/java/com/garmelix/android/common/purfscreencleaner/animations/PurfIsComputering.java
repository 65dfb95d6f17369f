/*
 * Builds a 25-frame sequence of purf_is_computering images over changing backgrounds, then passes
 * true to setLoop along with a start frame; every other file here passes false. The first frames
 * use the dress-dependent main background, then three dress-dependent jump backgrounds take over.
 * From index 5 on, a chair drawable is the first element of each array. No frame carries a raw
 * resource, and every fourth argument is 0.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsComputering extends PurfAnimationBase {

	public PurfIsComputering() {
		super();
	}
	
	@Override
	public void initFrameArrays(Resources res) {
		Drawable purfMainBkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);

		// jump1, jump2 and jump3 go through the same purfDress lookup as the main background.
		// jump1 and jump2 each serve one frame (indices 3 and 4), and jump3 serves the last
		// twenty.
		Drawable purfMainBkgJump1 = getBackgroundFromId(res, "jump1", ApplicationData.purfDress);
		Drawable purfMainBkgJump2 = getBackgroundFromId(res, "jump2", ApplicationData.purfDress);
		Drawable purfMainBkgJump3 = getBackgroundFromId(res, "jump3", ApplicationData.purfDress);

		// The chairs are looked up by name alone, without purfDress, so they do not vary with the
		// dress value. chair1 appears only at index 5, and chair2 appears in every frame after it.
		Drawable chair1 = getResourceFromName(res, "chair1");
		Drawable chair2 = getResourceFromName(res, "chair2");
		
		// Third arguments run 60, 60, 60, 600, 60, 110, 60, 300, 60 and 1200 for indices 0–9.
		// Fourteen frames of 120 follow, alternating images 0011 and 0012, and the sequence ends
		// with 1200 on image 0013, giving a total of 2570 + 1680 + 1200 = 5450.
		Frame[] framesBefore = {
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_computering0001) }, 60, 0),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_computering0002) }, 60, 0),
				new Frame(new Drawable[] { purfMainBkg, getImageFromId(res, R.drawable.purf_is_computering0003) }, 60, 0),
				new Frame(new Drawable[] { purfMainBkgJump1, getImageFromId(res, R.drawable.purf_is_computering0004) }, 600, 0),
				new Frame(new Drawable[] { purfMainBkgJump2, getImageFromId(res, R.drawable.purf_is_computering0005) }, 60, 0),
				new Frame(new Drawable[] { chair1, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0006) }, 110, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0007) }, 60, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0008) }, 300, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0009) }, 60, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0010) }, 1200, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0011) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0012) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0011) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0012) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0011) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0012) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0011) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0012) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0011) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0012) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0011) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0012) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0011) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0012) }, 120, 0),
				new Frame(new Drawable[] { chair2, purfMainBkgJump3, getImageFromId(res, R.drawable.purf_is_computering0013) }, 1200, 0) };			
		setFramesBefore(framesBefore);	
		
		setLoop(true);
		// Counted from zero, 10 names the first 0011 frame, after the jump and chair intro;
		// counted from one, it names the 0010 frame at 1200. Adding or removing frames before
		// index 10 changes which image this value points to.
		setStartLoopFrame(10);
	}
}
