/*
 * Builds a non-looping animation in which Purf leaves the computer chair, looks surprised and then
 * cleans. The frames fall into three runs by the second int of each Frame: seventeen frames with
 * 1, thirteen with 2 and a last frame with 3. As the chair overlays drop away, the background
 * steps from jump3 through jump2 and jump1 to the main background.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsStoppingComputering extends PurfAnimationBase 
{
	public PurfIsStoppingComputering()
   {
      super();
   }
	
	@Override
	public void initFrameArrays(Resources res) 
	{
		// All four backgrounds depend on the dress; background4 (jump3) backs the chair frames and
		// background1 (main) everything from the take_obj frame onward.
		Drawable background1 = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable background2 = getBackgroundFromId(res, "jump1", ApplicationData.purfDress);
		Drawable background3 = getBackgroundFromId(res, "jump2", ApplicationData.purfDress);
		Drawable background4 = getBackgroundFromId(res, "jump3", ApplicationData.purfDress);
		// chair2 covers the first six frames and chair1 only the seventh; from the eighth frame on
		// no chair is drawn.
		Drawable chair1 = getResourceFromName(res, "chair1");
		Drawable chair2 = getResourceFromName(res, "chair2");
		// The purf_is_stopping_computering images run from 0012 down to 0001, so that drawable set
		// is shown in reverse numbering. The second int is 1 through the surprised 0001/0002
		// alternation, 2 across the images 0005 to 0010, which repeat out of order and carry the
		// cleaning resource on four frames, and 3 only on the final frame. The first frame's 1100
		// is the largest first int here.
		Frame[] framesBefore = new Frame[] {
			new Frame(new Drawable[]{chair2 , background4, getImageFromId(res, R.drawable.purf_is_stopping_computering0012)}, 1100, 1, R.raw.purf_is_surprised),	
			new Frame(new Drawable[]{chair2 , background4, getImageFromId(res, R.drawable.purf_is_stopping_computering0011)}, 60, 1),	
			new Frame(new Drawable[]{chair2 , background4, getImageFromId(res, R.drawable.purf_is_stopping_computering0010)}, 60, 1),	
			new Frame(new Drawable[]{chair2 , background4, getImageFromId(res, R.drawable.purf_is_stopping_computering0009)}, 60, 1),	
			new Frame(new Drawable[]{chair2 , background4, getImageFromId(res, R.drawable.purf_is_stopping_computering0008)}, 60, 1),	
			new Frame(new Drawable[]{chair2 , background4, getImageFromId(res, R.drawable.purf_is_stopping_computering0007)}, 60, 1),	
			new Frame(new Drawable[]{chair1 , background4, getImageFromId(res, R.drawable.purf_is_stopping_computering0006)}, 60, 1),	
			new Frame(new Drawable[]{background3, getImageFromId(res, R.drawable.purf_is_stopping_computering0005)}, 60, 1),	
			new Frame(new Drawable[]{background2, getImageFromId(res, R.drawable.purf_is_stopping_computering0004)}, 300, 1),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_stopping_computering0003)}, 60, 1, R.raw.take_obj),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_stopping_computering0002)}, 60, 1),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_stopping_computering0001)}, 60, 1),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0001)}, 500, 1),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0002)}, 100, 1),
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0001)}, 100, 1),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0002)}, 100, 1),	
			new Frame(new Drawable[]{background1, getImageFromId(res, R.drawable.purf_is_surprised0001)}, 700, 1),
			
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
		// Looping is off and no start loop frame is set, unlike the sitting and sleeping
		// animations.
		setLoop(false);
	}
	
}
