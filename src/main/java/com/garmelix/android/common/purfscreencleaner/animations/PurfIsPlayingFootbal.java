/*
 * Builds a ball-play sequence: twelve frames where the figure takes the ball over the two jump
 * backgrounds, then eleven kicking frames that switch between the laughing background and a fourth
 * background fetched under the name "purf_is_rotating0017". Each background comes from
 * getBackgroundFromId with ApplicationData.purfDress, and each figure image comes from a separate
 * getImageFromId call per frame. The array is registered through setFramesBefore before the loop
 * settings are applied.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPlayingFootbal extends PurfAnimationBase {
	
	public void initFrameArrays(Resources resources){
		Drawable purfBackground0 = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable purfBackground1 = getBackgroundFromId(resources, "jump_right_1", ApplicationData.purfDress);
		Drawable purfBackground2 = getBackgroundFromId(resources, "jump_right_2", ApplicationData.purfDress);
		// Unlike the other three background names, this one ends in a frame number. It is still
		// passed together with purfDress, like the rest.
		Drawable purfBackground3 = getBackgroundFromId(resources, "purf_is_rotating0017", ApplicationData.purfDress);
		
		// The second frame has 400 as its first numeric argument, against 40 for the rest of the
		// taking run. The kicking run has three parts: footbal0001 to 0004 on purfBackground0,
		// then 0005, 0006, 0007 and 0005 again on purfBackground3, then 0004 down to 0002 back on
		// purfBackground0. This last part ends next to where the run starts. R.raw.single_tap is
		// attached at footbal0001 and footbal0007.
		Frame[] framesBefore = new Frame[]{
			new Frame(new Drawable[]{purfBackground1, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0001)},	40,	0, R.raw.take_obj),
			new Frame(new Drawable[]{purfBackground1, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0002)}, 400, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0003)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0004)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0005)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0006)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0007)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0008)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0009)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0010)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0011)}, 40, 0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_ball0012)}, 40, 0),
			
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_playing_footbal0001)}, 80, 0, R.raw.single_tap),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_playing_footbal0002)}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_playing_footbal0003)}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_playing_footbal0004)}, 80, 0),

			new Frame(new Drawable[]{purfBackground3, getImageFromId(resources, R.drawable.purf_is_playing_footbal0005)}, 80, 0),
			new Frame(new Drawable[]{purfBackground3, getImageFromId(resources, R.drawable.purf_is_playing_footbal0006)}, 80, 0),
			new Frame(new Drawable[]{purfBackground3, getImageFromId(resources, R.drawable.purf_is_playing_footbal0007)}, 80, 0, R.raw.single_tap),
			new Frame(new Drawable[]{purfBackground3, getImageFromId(resources, R.drawable.purf_is_playing_footbal0005)}, 80, 0),

			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_playing_footbal0004)}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_playing_footbal0003)}, 80, 0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_playing_footbal0002)}, 80, 0)
		};
		
		setFramesBefore(framesBefore);
		// Read as a zero-based index, 12 is the footbal0001 frame, the first after the twelve
		// taking frames at indices 0 to 11. Read that way, the ball is taken once and only the
		// kicking run repeats.
		setStartLoopFrame(12);
		setLoop(true);
	}
}
