/*
 * Builds a 17-entry animation in which the character puts a cell back and briefly shows a ball
 * image, then plays a repeated surprised run on the main background. All three backgrounds are
 * looked up for the current ApplicationData.purfDress. The array goes to the base class through
 * setFramesBefore.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheCell extends PurfAnimationBase {
	
	@Override
	public void initFrameArrays(Resources r) {
		//init
		Drawable mainBackgroud = getBackgroundFromId(r, "purf_main_bkg", ApplicationData.purfDress);
		// Each background is fetched by a fixed name paired with the dress, so changing the dress
		// changes all three layers at once.
		Drawable mainBackgroud2 = getBackgroundFromId(r, "jump_right_1", ApplicationData.purfDress);
		Drawable mainBackgroud3 = getBackgroundFromId(r, "purf_is_laughing_bkg", ApplicationData.purfDress);

		// There is no try block here, unlike the canvas and guitar animations, so an exception
		// while loading any image leaves the method before setFramesBefore is called. The opening
		// three entries have 720, 40 and 720 as their second argument, and the first two carry the
		// raw resources purf_is_surprised and take_obj. The surprised run uses 100 throughout and
		// adds R.raw.cleaning on four of its fourteen entries.
		Frame[] framesBefore = new Frame[]{			          
				//putting back the cell 1
				new Frame(new Drawable[]{mainBackgroud3, getImageFromId(r, R.drawable.purf_is_putting_back_the_cell0001)}, 720, 1, R.raw.purf_is_surprised),
				//taking the ball 3
				new Frame(new Drawable[]{mainBackgroud2, getImageFromId(r, R.drawable.purf_is_putting_back_the_cell0003)}, 40, 1, R.raw.take_obj),
				//taking the ball 4
				new Frame(new Drawable[]{mainBackgroud2, getImageFromId(r, R.drawable.purf_is_putting_back_the_ball0001)}, 720, 1),
				
				//surprised purf 5
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2),
				//surprised purf 6
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),
				//surprised purf 7
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2),
				//surprised purf 8
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2),
				//surprised purf 9
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning),
				//surprised purf 10
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2),
				
				//surprised purf 5
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2),
				//surprised purf 6
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning),
				//surprised purf 10
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2),
				//surprised purf 5
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2),
				//surprised purf 7
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning),
				//surprised purf 8
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2),
				//surprised purf 9
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2),
				//surprised purf 10
				new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 3),
			};
		
		// No setLoop call follows here, unlike the chair animation.
		super.setFramesBefore(framesBefore);
	}	
}
