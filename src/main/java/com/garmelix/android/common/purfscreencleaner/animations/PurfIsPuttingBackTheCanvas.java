/*
 * Builds the frame array for an animation in which the character puts a painting back, jumps right
 * and then plays a repeated surprised run. The painting comes from an id stored in
 * ApplicationData, or from a random start when none is stored. Three consecutive painting images
 * are looked up by name before that stored id is cleared, and the finished array goes to the base
 * class through setFramesBefore.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheCanvas extends PurfAnimationBase {
		
	@Override
	public void initFrameArrays(Resources r) {
		
		// The three backgrounds are fetched outside the try block, so an exception here leaves the
		// method instead of reaching the handler below.
		Drawable mainBackgroud = getBackgroundFromId(r, "purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable jump1Background = getBackgroundFromId(r, "jump_right_1", ApplicationData.purfDress);
		Drawable jump2Background = getBackgroundFromId(r, "jump_right_2", ApplicationData.purfDress);

		try {
			Integer paintingId = ApplicationData.getPaintingImageId();
			// Math.random() lies in [0, 1), so the index is 0, 1 or 2 and the start is 7, 10 or
			// 13; the starts are three apart, so each one covers its own run of three images, for
			// example 10 gives 10, 11 and 12.
			if (paintingId == null) {
				//get rand
				paintingId = new Integer[]{7, 10, 13}[(int)(Math.random() * 3)];
			}
			
			// The stored id is cleared only after all three lookups, so if one of them throws, the
			// id stays set for the next run.
			Drawable canvas1 = getResourceFromName(r, getResName(paintingId));
			Drawable canvas2 = getResourceFromName(r, getResName(paintingId + 1));
			Drawable canvas3 = getResourceFromName(r, getResName(paintingId + 2));
			
			//reset
			ApplicationData.setPaintingImageId(null);
			
			// The first five entries count the character image down from 0005 to 0001, with the
			// painting layer going from canvas3 to canvas2 to canvas1 and then away. Of the later
			// entries, only the last has 3 as its third argument.
			Frame[] framesBefore = new Frame[20];
			
			//5
			framesBefore[0] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_putting_back_the_canvas0005), canvas3}, 800, 1, R.raw.take_obj);
			//4
			framesBefore[1] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_putting_back_the_canvas0004), canvas2}, 80, 1);
			//3
			framesBefore[2] = new Frame(new Drawable[]{jump2Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_canvas0003), canvas1, canvas1}, 80, 1);
			//2
			framesBefore[3] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_canvas0002)}, 80, 1);
			//1
			framesBefore[4] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_canvas0001)}, 80, 1);
			//0
			framesBefore[5] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_putting_back_the_bbq0006)}, 720, 1);
			
			//5
			framesBefore[6] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2);
			
			//6
			framesBefore[7] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning);
			
			//7
			framesBefore[8] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2);
			
			//8
			framesBefore[9] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2);
			
			//9
			framesBefore[10] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning);
			
			//10
			framesBefore[11] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2);
			
			//repeat
			
			//5
			framesBefore[12] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2);
			
			//6
			framesBefore[13] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning);
			
			//10
			framesBefore[14] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2);
			
			//5
			framesBefore[15] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2);
			
			//7
			framesBefore[16] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning);
			
			//8
			framesBefore[17] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2);
			
			//9
			framesBefore[18] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2);
			
			//10
			framesBefore[19] = new Frame(new Drawable[]{jump1Background, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 3);
			
			// Reached only when every frame was built, so after any exception no frames are set
			// and only the log line is written.
			super.setFramesBefore(framesBefore);
		}
		catch (Exception e) {
			Log.e("", "Error while creating animation");
		}
	}
	
	/**
	 * Pads ids below 100 to four digits: one digit gets 000 and two digits get 00, so 9 gives
	 * purf_is_taking_the_canvas0009 and 13 gives purf_is_taking_the_canvas0013.
	 */
	private String getResName(int id) {
		String ext = "00";
		if (id < 10) {
			ext += "0";
		}
		ext += (id + "");
		return "purf_is_taking_the_canvas" + ext;
	}
	
}
