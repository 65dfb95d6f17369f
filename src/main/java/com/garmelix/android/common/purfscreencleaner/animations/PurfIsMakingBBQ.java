/*
 * Builds a barbecue sequence in two stages: six frames where the figure takes the grill over the
 * jump and laughing backgrounds, then ten frames that pair one of two foreground images with one
 * of four smoke images. Each background comes from getBackgroundFromId, keyed by a name plus
 * ApplicationData.purfDress, and each image from getImageFromId. The array goes to setFramesBefore
 * before the loop settings are applied.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsMakingBBQ extends PurfAnimationBase {
	
	public void initFrameArrays(Resources resources){
		Drawable purfBackground0 = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable purfBackground1 = getBackgroundFromId(resources, "jump_right_1", ApplicationData.purfDress);
		Drawable purfBackground2 = getBackgroundFromId(resources, "jump_right_2", ApplicationData.purfDress);
		// foreground1 holds image bbq0002 and foreground2 holds bbq0001. The frames refer to these
		// locals, so swapping the two assignments swaps the pictures in every smoke frame.
		Drawable foreground1 = getImageFromId(resources, R.drawable.purf_is_making_bbq0002);
		Drawable foreground2 = getImageFromId(resources, R.drawable.purf_is_making_bbq0001);
		Drawable smoke1 = getImageFromId(resources, R.drawable.purf_is_making_bbq0003);
		Drawable smoke2 = getImageFromId(resources, R.drawable.purf_is_making_bbq0004);
		Drawable smoke3 = getImageFromId(resources, R.drawable.purf_is_making_bbq0005);
		Drawable smoke4 = getImageFromId(resources, R.drawable.purf_is_making_bbq0006);
		
		// Each frame is a Drawable array ordered background, foreground, smoke. The loaded
		// foreground and smoke Drawables are reused across frames rather than looked up per frame.
		// The opening frames carry R.raw.take_obj and R.raw.boom.
		Frame[] framesBefore = new Frame[]{
			new Frame(new Drawable[]{purfBackground1, getImageFromId(resources, R.drawable.purf_is_taking_the_bbq0001)},	40,	0, R.raw.take_obj),
			new Frame(new Drawable[]{purfBackground1, getImageFromId(resources, R.drawable.purf_is_taking_the_bbq0002)},	40,	0),
			new Frame(new Drawable[]{purfBackground2, getImageFromId(resources, R.drawable.purf_is_taking_the_bbq0003)},	40,	0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_taking_the_bbq0004)},	40,	0),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_taking_the_bbq0005)},	40,	0, R.raw.boom),
			new Frame(new Drawable[]{purfBackground0, getImageFromId(resources, R.drawable.purf_is_taking_the_bbq0006)}, 600, 0),

			new Frame(new Drawable[]{purfBackground0, foreground1, smoke1}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground2, smoke2}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground1, smoke3}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground1, smoke4}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground2, smoke2}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground1, smoke3}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground1, smoke1}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground1, smoke2}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground1, smoke4}, 120, 0),
			new Frame(new Drawable[]{purfBackground0, foreground1, smoke3}, 120, 0)
		};
		setFramesBefore(framesBefore);
		// Read as a zero-based index, 7 is the foreground2/smoke2 frame, so the taking frames and
		// the first smoke frame at index 6 would play only once.
		setStartLoopFrame(7);
		setLoop(true);
	}

}
