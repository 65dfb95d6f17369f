/*
 * Builds the frame list for an animation in which Purf takes a chair and then sits in it.
 * initFrameArrays loads dress-dependent backgrounds, chair overlays and Purf images, wraps them in
 * Frame objects and hands the array to the base class with setFramesBefore. setLoop(true) and
 * setStartLoopFrame(7) then mark the sitting frames as the start of repetition, with the
 * chair-taking frames placed ahead of them.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsSittingAnimation extends PurfAnimationBase 
{
	public PurfIsSittingAnimation()
   {
      super();
   }

	@Override
	public void initFrameArrays(Resources res) 
	{	
		// Backgrounds are looked up by name together with ApplicationData.purfDress as read during
		// this call, so the frames built here hold the backgrounds chosen for that dress value.
		Drawable background1 = getBackgroundFromId(res, "purf_is_sitting_bkg1", ApplicationData.purfDress);
		Drawable background2 = getBackgroundFromId(res, "purf_is_sitting_bkg2", ApplicationData.purfDress);
		Drawable background3 = getBackgroundFromId(res, "purf_is_sitting_bkg3", ApplicationData.purfDress);
		Drawable background4 = getBackgroundFromId(res, "purf_is_sitting_bkg4", ApplicationData.purfDress);
		// Backgrounds five to nine reuse the jump_right names and back the chair-taking frames,
		// while the first four back the sitting frames.
		Drawable background5 = getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
		Drawable background6 = getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		Drawable background7 = getBackgroundFromId(res, "jump_right_3", ApplicationData.purfDress);
		Drawable background8 = getBackgroundFromId(res, "jump_right_4", ApplicationData.purfDress);
		Drawable background9 = getBackgroundFromId(res, "jump_right_5", ApplicationData.purfDress);
		
		// Chair overlays are fetched by name alone, without the dress value; chair1 to chair6 go
		// with frames 1 to 6 in order, and frame 0 has no chair.
		Drawable chair1 = getResourceFromName(res, "purf_is_taking_the_chair0015");
		Drawable chair2 = getResourceFromName(res, "purf_is_taking_the_chair0016");
		Drawable chair3 = getResourceFromName(res, "purf_is_taking_the_chair0017");
		Drawable chair4 = getResourceFromName(res, "purf_is_taking_the_chair0018");
		Drawable chair5 = getResourceFromName(res, "purf_is_taking_the_chair0019");
		Drawable chair6 = getResourceFromName(res, "purf_is_taking_the_chair0020");
	
		// Each Frame takes a Drawable array, two ints and, on some frames, a raw resource id;
		// where a chair is shown it comes first in the array, ahead of the background and the Purf
		// image. The first int is 60 on most frames but 600 on the fourth frame and 550 on two
		// sitting frames.
		Frame[] framesBefore = new Frame[] {
			new Frame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_taking_the_chair0001)}, 60, 0, R.raw.take_obj),	
			new Frame(new Drawable[]{chair1, background5, getImageFromId(res, R.drawable.purf_is_taking_the_chair0002)}, 60, 0),	
			new Frame(new Drawable[]{chair2, background6, getImageFromId(res, R.drawable.purf_is_taking_the_chair0003)}, 60, 0),	
			new Frame(new Drawable[]{chair3, background6, getImageFromId(res, R.drawable.purf_is_taking_the_chair0004)}, 600, 0),	
			new Frame(new Drawable[]{chair4, background7, getImageFromId(res, R.drawable.purf_is_taking_the_chair0005)}, 60, 0, R.raw.boom),	
			new Frame(new Drawable[]{chair5, background8, getImageFromId(res, R.drawable.purf_is_taking_the_chair0006)}, 110, 0),	
			new Frame(new Drawable[]{chair6, background9, getImageFromId(res, R.drawable.purf_is_taking_the_chair0007)}, 60, 0),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_sitting0001)}, 550, 0),	
			new Frame(new Drawable[]{background2, getImageFromId(res, R.drawable.purf_is_sitting0002)}, 60, 0, R.raw.rocking_chair),	
			new Frame(new Drawable[]{background3, getImageFromId(res, R.drawable.purf_is_sitting0003)}, 60, 0),	
			new Frame(new Drawable[]{background4, getImageFromId(res, R.drawable.purf_is_sitting0004)}, 550, 0),	
			new Frame(new Drawable[]{background3, getImageFromId(res, R.drawable.purf_is_sitting0003)}, 50, 0),	
			new Frame(new Drawable[]{background2, getImageFromId(res, R.drawable.purf_is_sitting0002)}, 50, 0),	
		};		
		setFramesBefore(framesBefore);
		setLoop(true);
		// Counted from zero, index 7 is the purf_is_sitting0001 frame, so the seven chair frames 0
		// to 6 lie before the loop start; adding or removing a chair frame shifts the index this
		// value has to match.
		setStartLoopFrame(7);
	}
}
