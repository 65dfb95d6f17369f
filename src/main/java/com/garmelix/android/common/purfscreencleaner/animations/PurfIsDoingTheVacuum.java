/*
 * Defines a vacuuming sequence: six frames where Purf picks up the vacuum, then 23 frames of 80 ms
 * that layer a vacuum overlay over one of two body poses. initFrameArrays loads the backgrounds,
 * overlays and poses, builds the frame array and hands it to setFramesBefore. It then turns on
 * looping and sets the loop start to index 13, the first frame with pose 0002.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsDoingTheVacuum extends PurfAnimationBase {
	@Override
	public void initFrameArrays(Resources r) {
		// Frames 0 to 2 use bkg, frames 3 to 5 use bkg1, and every vacuum frame from index 6 on
		// uses bkg2. Each is looked up by name together with ApplicationData.purfDress.
		Drawable bkg = getBackgroundFromId(r, "purf_main_bkg", ApplicationData.purfDress);
		Drawable bkg1 = getBackgroundFromId(r, "jump1", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(r, "purf_is_laughing_bkg", ApplicationData.purfDress);		
					
		// The seven overlays are loaded once by resource name and reused across frames, always as
		// the third layer above the background and the pose.
		Drawable vac1, vac2, vac3, vac4, vac5, vac6, vac7;
		vac1 = getResourceFromName(r, "purf_is_doing_the_vacuum0004");
		vac2 = getResourceFromName(r, "purf_is_doing_the_vacuum0005");
		vac3 = getResourceFromName(r, "purf_is_doing_the_vacuum0006");
		vac4 = getResourceFromName(r, "purf_is_doing_the_vacuum0007");
		vac5 = getResourceFromName(r, "purf_is_doing_the_vacuum0008");
		vac6 = getResourceFromName(r, "purf_is_doing_the_vacuum0009");
		vac7 = getResourceFromName(r, "purf_is_doing_the_vacuum0010");
	
		// Pick-up frames run 60 ms each except index 5 at 600 ms, 900 ms in all, with
		// R.raw.take_obj on index 0 and R.raw.boom on index 4. Indices 6 to 12 and 21 to 28 use
		// pose 0001 and indices 13 to 20 use pose 0002, with R.raw.vacuum2 on index 13.
		Frame framesBefore[]= {																								
				new Frame(new Drawable[]{bkg, getImageFromId(r,R.drawable.purf_is_taking_the_vacuum0001)}, 60, 0, R.raw.take_obj),
				new Frame(new Drawable[]{bkg, getImageFromId(r,R.drawable.purf_is_taking_the_vacuum0002)}, 60, 0),
				new Frame(new Drawable[]{bkg, getImageFromId(r,R.drawable.purf_is_taking_the_vacuum0003)}, 60, 0),
				new Frame(new Drawable[]{bkg1, getImageFromId(r,R.drawable.purf_is_taking_the_vacuum0004)}, 60, 0),
				new Frame(new Drawable[]{bkg1, getImageFromId(r,R.drawable.purf_is_taking_the_vacuum0005)}, 60, 0, R.raw.boom),
				new Frame(new Drawable[]{bkg1, getImageFromId(r,R.drawable.purf_is_taking_the_vacuum0006)}, 600, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac1}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac2}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac3}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac2}, 80, 0),	
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac3}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac4}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac5}, 80, 0),	
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac5}, 80, 0, R.raw.vacuum2),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac6}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac3}, 80, 0),		
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac6}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac5}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac1}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac7}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0002), vac1}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac2}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac3}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac2}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac4}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac2}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac3}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac7}, 80, 0),
				new Frame(new Drawable[]{bkg2, getImageFromId(r,R.drawable.purf_is_doing_the_vacuum0001), vac5}, 80, 0)
				};
		
		setFramesBefore(framesBefore);
		setLoop(true);
		// Index 13 is the first pose-0002 frame; from there to the last frame, index 28, there are
		// 16 frames of 80 ms, 1280 ms in all, so adding or removing entries before it shifts which
		// frame this index points at.
		setStartLoopFrame(13);
	}

}
