/*
 * Builds the frames for an animation in which Purf takes a bed and then sleeps. initFrameArrays
 * gathers dress-dependent backgrounds, bed overlays and Purf images, stores the array with
 * setFramesBefore and turns on looping from the first sleeping frame. Unlike the other animations
 * in these files, it extends NightScenceAnimation and mixes one NightFrame in with ordinary Frame
 * objects.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsSleepingAnimation extends NightScenceAnimation 
{
	public PurfIsSleepingAnimation()
   {
		super();
   }

	@Override
	public void initFrameArrays(Resources res) 
	{
		Drawable background1 = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable background2 = getBackgroundFromId(res, "purf_is_taking_the_bed_bkg1", ApplicationData.purfDress);
		Drawable background3 = getBackgroundFromId(res, "purf_is_taking_the_bed_bkg2", ApplicationData.purfDress);
		Drawable background4 = getBackgroundFromId(res, "purf_is_taking_the_bed_bkg3", ApplicationData.purfDress);
		Drawable bed1 = getResourceFromName(res, "purf_is_taking_the_bed_bed1");
		Drawable bed2 = getResourceFromName(res, "purf_is_taking_the_bed_bed2");
		Drawable bed3 = getResourceFromName(res, "purf_is_taking_the_bed_bed3");
		// background5 is loaded after the bed overlays and backs all seven sleeping frames.
		Drawable background5 = getBackgroundFromId(res, "purf_is_sleeping_bkg", ApplicationData.purfDress);
		// The first six frames take the bed: frame 0 has no bed, bed1 and bed3 appear once each
		// and bed2 three times. The only NightFrame is the second-to-last entry, the sleeping0002
		// image.
		Frame[] framesBefore = new Frame[] {
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_taking_the_bed0001)}, 600, 0, R.raw.take_obj),	
			new Frame(new Drawable[]{bed1, background1, getImageFromId(res, R.drawable.purf_is_taking_the_bed0002)}, 60, 0, R.raw.take_obj2),	
			new Frame(new Drawable[]{bed2, background1, getImageFromId(res, R.drawable.purf_is_taking_the_bed0003)}, 600, 0),	
			new Frame(new Drawable[]{bed2, background2, getImageFromId(res, R.drawable.purf_is_taking_the_bed0004)}, 60, 0),	
			new Frame(new Drawable[]{bed3, background3, getImageFromId(res, R.drawable.purf_is_taking_the_bed0005)}, 60, 0, R.raw.boom),	
			new Frame(new Drawable[]{bed2, background4, getImageFromId(res, R.drawable.purf_is_taking_the_bed0006)}, 700, 0),	
			
			new Frame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_sleeping0001)}, 300, 0),	
			new Frame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_sleeping0002)}, 60, 0, R.raw.purf_is_sleeping),	
			new Frame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_sleeping0003)}, 60, 0),	
			new Frame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_sleeping0004)}, 600, 0),	
			new Frame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_sleeping0003)}, 30, 0),	
			new NightFrame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_sleeping0002)}, 30, 0),	
			new Frame(new Drawable[]{background5, getImageFromId(res, R.drawable.purf_is_sleeping0001)}, 1000, 0),	
		};		
		setFramesBefore(framesBefore);
		setLoop(true);
		// Counted from zero, index 6 is purf_is_sleeping0001, the first frame after the six
		// bed-taking frames, so inserting bed frames means moving this value too.
		setStartLoopFrame(6);
	}
}
