/*
 * Builds the frame list for a two-stage animation: Purf picks up the plant against one background,
 * then waters it against a second one, and the base class is told to loop from the watering stage.
 * Each frame pairs an array of drawables, stacked background first, with two numbers and, on three
 * frames, a raw sound resource. The frames are handed over through setFramesBefore, and the loop
 * settings are set after that.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsWateringThePlant extends PurfAnimationBase{
	/**
	 * Overrides the base hook that receives Resources; every drawable is resolved here while the
	 * array is built.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		// Both backgrounds are looked up by name together with ApplicationData.purfDress, so the
		// chosen dress changes them; each is fetched once and the same object is shared by every
		// frame of its stage.
		Drawable bkg_jump_right = getBackgroundFromId(res,"jump_right_1",ApplicationData.purfDress);
		Drawable bkg_purf_is_laughing = getBackgroundFromId(res,"purf_is_laughing_bkg",ApplicationData.purfDress);
		
		// Frames 0 to 10 use the jump background and attach take_obj, take_obj2 and boom at
		// indexes 0, 5 and 10; frame 10 reuses image 0009 after 0010. From index 11 the laughing
		// background is used, and frames 14 to 24 add a third layer over watering0003 that runs
		// 0004 up to 0009 and back down to 0004, a back-and-forth sweep before 0003 and 0001 close
		// the stage.
		Frame[] framesBefore = {
			new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0001)}
			, 40
			, 0
			, R.raw.take_obj)
			, new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0002)}
			, 40
			, 0)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0003)}
			, 40
			, 0)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0004)}
			, 40
			, 0)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0005)}
			, 40
			, 0)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0006)}
			, 40
			, 0
			, R.raw.take_obj2)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0007)}
			, 40
			, 0)
			, new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0008)}
			, 40
			, 0)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0009)}
			, 40
			, 0)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0010)}
			, 80
			, 0)
			  , new Frame(new Drawable[]{
					bkg_jump_right,getImageFromId(res,R.drawable.purf_is_taking_the_plant0009)}
			, 120
			, 0
			, R.raw.boom)
			, new Frame(new Drawable[]{
					bkg_purf_is_laughing,getImageFromId(res,R.drawable.purf_is_watering0001)}
			, 1200
			, 0)
			, new Frame(new Drawable[]{
					bkg_purf_is_laughing,getImageFromId(res,R.drawable.purf_is_watering0002)}
			, 100
			, 0)
			, new Frame(new Drawable[]{
					bkg_purf_is_laughing,getImageFromId(res,R.drawable.purf_is_watering0003)}
			, 200
			, 0)
			, new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0004)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0005)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0006)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0007)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0008)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0009)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0008)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0007)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0006)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0005)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing
					, getImageFromId(res,R.drawable.purf_is_watering0003)
					, getImageFromId(res,R.drawable.purf_is_watering0004)}
			, 40
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing,getImageFromId(res,R.drawable.purf_is_watering0003)}
			, 200
			, 0)
			,new Frame(new Drawable[]{
					bkg_purf_is_laughing,getImageFromId(res,R.drawable.purf_is_watering0001)}
			, 100
			, 0)
		};
		// The index given to setStartLoopFrame below points into this array, so adding or removing
		// frames before index 11 shifts which frame that index names.
		setFramesBefore(framesBefore);
		
		setLoop(true);
		// Of the 27 frames, index 11 is the first watering frame, watering0001, whose second value
		// is 1200 against 40 for most frames; indexes 0 to 10, the plant pick-up, lie before it.
		setStartLoopFrame(11);
	}

}
