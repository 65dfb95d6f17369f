/*
 * Builds a 43-frame sequence of purf_is_crying images over a single dress-dependent background,
 * using the image-then-background Frame form instead of a drawable array. The frames fall into
 * phases, and each phase opens with its own raw resource: alternating images 0001/0002, a run
 * cycling 0004–0006, a short 0003/0001 pause, and a closing run of mixed images with
 * R.raw.cleaning. The fourth argument groups them: 1 for the first 32 frames, 2 for the next ten
 * and 3 for the last.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsCryingAnimation extends PurfAnimationBase {

	public PurfIsCryingAnimation() {
		super();
	}

	@Override
	public void initFrameArrays(Resources res) {		
		// Looked up once with the current purfDress value, and passed as the second argument of
		// all 43 frames.
		Drawable purfMainBkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		
		// Frames 0–13 alternate images 0001 and 0002 at 50, starting with
		// R.raw.purf_is_almost_crying, and frame 14 holds 0001 at 900. Frames 15–29 cycle 0004,
		// 0005 and 0006 five times at 60, starting with R.raw.purf_is_crying. Frame 30 (0003, 500)
		// carries R.raw.snif, and frame 31 (0001, 300) follows it.
		Frame[] framesBefore = {
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 50, 1, R.raw.purf_is_almost_crying),	
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0002), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0002), purfMainBkg, 50, 1),								
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0002), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0002), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0002), purfMainBkg, 50, 1),								
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0002), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 50, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0002), purfMainBkg, 50, 1),								
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 900, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0004), purfMainBkg, 60, 1, R.raw.purf_is_crying),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0005), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0006), purfMainBkg, 60, 1),								
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0004), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0005), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0006), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0004), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0005), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0006), purfMainBkg, 60, 1),								
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0004), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0005), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0006), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0004), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0005), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0006), purfMainBkg, 60, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0003), purfMainBkg, 500, 1, R.raw.snif),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0001), purfMainBkg, 300, 1),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0007), purfMainBkg, 100, 2),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0009), purfMainBkg, 100, 2, R.raw.cleaning),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0008), purfMainBkg, 100, 2),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0010), purfMainBkg, 100, 2),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0011), purfMainBkg, 100, 2, R.raw.cleaning),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0007), purfMainBkg, 100, 2),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0009), purfMainBkg, 100, 2),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0011), purfMainBkg, 100, 2, R.raw.cleaning),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0010), purfMainBkg, 100, 2),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0007), purfMainBkg, 100, 2),
				new Frame(getImageFromId(res, R.drawable.purf_is_crying0009), purfMainBkg, 100, 3) };			
		// The last eleven frames, indices 32–42, each pass 100 and mix images 0007–0011, with
		// R.raw.cleaning on indices 33, 36 and 39. All third arguments sum to 700 + 900 + 900 +
		// 500 + 300 + 1100 = 4400.
		setFramesBefore(framesBefore);
		
		// Passes false, as every file here does except PurfIsComputering, which also sets a start
		// loop frame.
		setLoop(false);
	}	
}
