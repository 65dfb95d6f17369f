/*
 * Builds a tennis animation from one flat list of 32 frames. Frames 0 to 5 are two-layer pick-up
 * frames over jump and laughing backgrounds, with R.raw.take_obj on frame 0 and R.raw.take_obj2 on
 * frame 3. From frame 6 on, each frame stacks three layers: background, a middle image and a
 * racket image. The racket image steps from tennis04 up to tennis16 and back down to tennis04.
 * initFrameArrays passes the list to setFramesBefore, sets the loop start to 7 and enables
 * looping.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPlayingTennis extends PurfAnimationBase {
	
	@Override
	public void initFrameArrays(Resources resources) {
		Drawable purfIsLaughingBkg = getBackgroundFromId(resources, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable jumpRight1 = getBackgroundFromId(resources, "jump_right_1", ApplicationData.purfDress);
		Drawable jumpRight2 = getBackgroundFromId(resources, "jump_right_2", ApplicationData.purfDress);
		// The rotating background is paired with tennis03 as the middle layer at the two ends of
		// the swing. The laughing background with tennis01 or tennis02 covers the frames in
		// between.
		Drawable purfIsRotating17 = getBackgroundFromId(resources, "purf_is_rotating0017", ApplicationData.purfDress);
		Drawable tennis01 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0001);
		Drawable tennis02 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0002);
		Drawable tennis03 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0003);
		// tennis09 holds the last racket pick-up image, taking_the_racket0007, and appears only in
		// frame 6. The playing image 0009 is tennis09b, so keep the two apart when editing.
		Drawable tennis09 = getImageFromId(resources, R.drawable.purf_is_taking_the_racket0007);
		
		// Each playing image is loaded by a single getImageFromId call, and the same reference is
		// reused in both halves of the swing. For example, tennis15 appears in frames 18 and 20.
		Drawable tennis04 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0004);
		Drawable tennis05 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0005);
		Drawable tennis06 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0006);
		Drawable tennis07 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0007);
		Drawable tennis08 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0008);
		Drawable tennis09b = getImageFromId(resources, R.drawable.purf_is_playing_tennis0009);
		Drawable tennis10 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0010);
		Drawable tennis11 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0011);
		Drawable tennis12 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0012);
		Drawable tennis13 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0013);
		Drawable tennis14 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0014);
		Drawable tennis15 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0015);
		Drawable tennis16 = getImageFromId(resources, R.drawable.purf_is_playing_tennis0016);
		
		// The second value peaks at 200 on frame 19, the tennis16 pose that carries
		// R.raw.glass_hit. Frame 7 carries R.raw.single_tap. The descent repeats the ascent's
		// racket images in reverse. Its middle layer switches from tennis01 to tennis02 at frame
		// 24 (tennis11), then to tennis03 on the rotating background from frame 25.
		Frame[] framesBefore = new Frame[] {
				new Frame(new Drawable[] { 
						jumpRight1,
						getImageFromId(resources, R.drawable.purf_is_taking_the_racket0001)
				}, 40, 0, R.raw.take_obj),
			new Frame(new Drawable[] { 
						jumpRight1,
						getImageFromId(resources, R.drawable.purf_is_taking_the_racket0002)
				}, 40, 0),
			new Frame(new Drawable[] { 
					jumpRight2,
					getImageFromId(resources, R.drawable.purf_is_taking_the_racket0003)
				}, 200, 0),
			new Frame(new Drawable[] { 
					jumpRight2,
					getImageFromId(resources, R.drawable.purf_is_taking_the_racket0004)
				}, 40, 0, R.raw.take_obj2),
			new Frame(new Drawable[] { 
					jumpRight2,
					getImageFromId(resources, R.drawable.purf_is_taking_the_racket0005)
				}, 400, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					getImageFromId(resources, R.drawable.purf_is_taking_the_racket0006)
				}, 720, 0),
			// Playing with the racket
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis09
				}, 80, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis02,
					tennis04
				}, 80, 0, R.raw.single_tap),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis05
				}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis06
			}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis07
			}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis08
			}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis09b
			}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis10
			}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis11
			}, 60, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis12
			}, 60, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis13
			}, 60, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis14
			}, 80, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis15
			}, 80, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis16
			}, 200, 0, R.raw.glass_hit),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis15
			}, 80, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis14
			}, 80, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis13
			}, 80, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis01,
					tennis12
			}, 80, 0),
			new Frame(new Drawable[] { 
					purfIsLaughingBkg,
					tennis02,
					tennis11
			}, 60, 0),
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis10
			}, 60, 0),	
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis09b
			}, 60, 0),	
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis08
			}, 40, 0),		
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis07
			}, 40, 0),	
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis06
			}, 40, 0),	
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis05
			}, 40, 0),
			new Frame(new Drawable[] { 
					purfIsRotating17,
					tennis03,
					tennis04
			}, 40, 0),				
		};
		
		setFramesBefore(framesBefore);
		
		// 7 skips frame 6, so the frame using tennis09 plays only before the loop. The loop runs
		// from frame 7 to frame 31. Its last frame shows tennis04 and leads back to frame 7, which
		// also shows tennis04, so the racket pose matches across the wrap.
		setStartLoopFrame(7);
		
		setLoop(true);
	}

}
