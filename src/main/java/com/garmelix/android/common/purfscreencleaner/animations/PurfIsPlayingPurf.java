/*
 * Builds a short two-layer animation: three pick-up frames over jump backgrounds, then three
 * frames over the laughing background that go from playing_purf image 0001 to 0002 and back to
 * 0001. The list is passed to setFramesBefore, the loop start is set to 3 and looping is enabled,
 * so the pick-up frames lead into the repeating part.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPlayingPurf extends PurfAnimationBase {
	
	@Override
	public void initFrameArrays(Resources resources) {
		Drawable purfIsLaughingBkg = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable jumpRight1 = getBackgroundFromId(resources, "jump_right_1", ApplicationData.purfDress);
		Drawable jumpRight2 = getBackgroundFromId(resources, "jump_right_2", ApplicationData.purfDress);
		
		Frame[] framesBefore = new Frame[] {
				new Frame(new Drawable[] { 
						jumpRight1,
						getImageFromId(resources, R.drawable.purf_is_taking_the_ball0001)
				}, 40, 0, R.raw.take_obj),
			new Frame(new Drawable[] { 
						jumpRight1,
						getImageFromId(resources, R.drawable.purf_is_taking_the_cell0001)
				}, 40, 0),
			new Frame(new Drawable[] { 
					jumpRight2,
					getImageFromId(resources, R.drawable.purf_is_taking_the_cell0002)
				}, 400, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_purf0001)
				}, 800, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_purf0002)
				}, 800, 0, R.raw.phone_key),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_playing_purf0001)
				}, 1000, 0),
		};
		
		setFramesBefore(framesBefore);
		
		// 3 is the zero-based index of the first playing_purf0001 frame. The looped range is
		// frames 3 to 5. Its middle frame carries R.raw.phone_key, and its last frame has the
		// largest second value, 1000.
		setStartLoopFrame(3);
		
		setLoop(true);
	}

}
