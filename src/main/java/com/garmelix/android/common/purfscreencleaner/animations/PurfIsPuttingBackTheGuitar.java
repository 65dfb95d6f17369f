/*
 * Builds the frame array for an animation in which the character puts a guitar back, jumps right
 * and then plays a repeated surprised run. It uses the same 20-entry layout, second-argument
 * values and raw resources as the canvas animation. Each frame, however, holds just one character
 * image over a dress-specific background, with no painting layer. The array goes to the base class
 * through setFramesBefore.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheGuitar extends PurfAnimationBase {
		
	@Override
	public void initFrameArrays(Resources r) {
		
		// These backgrounds are fetched before the try block, so a failure here is not caught by
		// the handler below.
		Drawable mainBackgroud = getBackgroundFromId(r, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable jump1Background = getBackgroundFromId(r, "jump_right_1", ApplicationData.purfDress);
		Drawable jump2Background = getBackgroundFromId(r, "jump_right_2", ApplicationData.purfDress);

		try {
			// The first five entries count the guitar images down from 0005 to 0001, moving from
			// the laughing background to jump_right_2 and then jump_right_1. The sixth reuses a
			// bbq image with 720 before the surprised run. Only the final entry uses 3 as its
			// third argument.
			Frame[] framesBefore = new Frame[]{
				//5
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_putting_back_the_guitar0005)}, 800, 1, R.raw.take_obj),
				//4
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_putting_back_the_guitar0004)}, 80, 1),
				//3
				new Frame(new Drawable[]{jump2Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_guitar0003)}, 80, 1),
				//2
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_guitar0002)}, 80, 1),
				//1
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_guitar0001)}, 80, 1),
				//0
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_bbq0006)}, 720, 1),
				
				//5
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2),
				
				//6
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),
				
				//7
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2),
				
				//8
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2),

				//9
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning),
				
				//10
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2),
				
				//repeat
				
				//5
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2),
				
				//6
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),
				
				//10
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2),
				
				//5
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2),
				
				//7
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning),
				
				//8
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2),
				
				//9
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2),
				
				//10
				new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 3),
			};
			
			// Reached only when every image loaded, so after an exception no frames are set.
			super.setFramesBefore(framesBefore);
		}
		catch (Exception e) {
			// Only this fixed message is logged, under an empty tag, and the caught exception is
			// not passed along.
			Log.e("", "Error while creating animation");
		}
	}	
}
