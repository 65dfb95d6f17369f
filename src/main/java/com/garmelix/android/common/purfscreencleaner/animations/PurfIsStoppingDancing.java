/*
 * Builds a non-looping animation in which Purf stops dancing and then cleans. A single opening
 * frame over the purf_is_laughing background, carrying the stop_tunz resource and second int 1, is
 * followed by the same cleaning sequence used in PurfIsStoppingComputering: thirteen frames marked
 * 2 and a final frame marked 3.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsStoppingDancing extends PurfAnimationBase 
{
	public PurfIsStoppingDancing()
	{
		super();
	}
	
	@Override
	public void initFrameArrays(Resources res) 
	{
		// background1 backs every cleaning frame and background2 only the opening frame.
		Drawable background1 = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable background2 = getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
		// The cleaning frames match the tail of PurfIsStoppingComputering frame for frame,
		// including the four cleaning resources; the two arrays are built separately, so an edit
		// to one sequence does not reach the other.
		Frame[] framesBefore = new Frame[] {
			new Frame(new Drawable[]{background2 , getImageFromId(res, R.drawable.purf_is_stopping_dancing)}, 700, 1, R.raw.stop_tunz),	
			
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0005)}, 100, 2),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0007)}, 100, 2),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0008)}, 100, 2),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0010)}, 100, 2),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0005)}, 100, 2),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0010)}, 100, 2),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0005)}, 100, 2),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0008)}, 100, 2),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0009)}, 100, 2),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0010)}, 100, 3),
			
			};		
		setFramesBefore(framesBefore);
		// Looping is off and no start loop frame is set.
		setLoop(false);
	}
}
