/*
 * Builds a 27-entry animation in which the character carries a chair back, pauses between two
 * surprised images, and then plays the repeated surprised run. The six chair images and five jump
 * backgrounds are resolved once and then paired in step, so each early frame moves both one stage
 * toward the main background. The array goes to the base class through setFramesBefore, followed
 * by setLoop(false). Of these four animations, only this one sets looping.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTheChair extends PurfAnimationBase {
	
	@Override
	public void initFrameArrays(Resources r) {
		
		Drawable mainBackgroud = getBackgroundFromId(r, "purf_main_bkg", ApplicationData.purfDress);

		// jump_right_1 to jump_right_5 are used in reverse, from 5 down to 1, as the chair comes
		// back.
		Drawable mainBackgroud1 = getBackgroundFromId(r, "jump_right_1", ApplicationData.purfDress);
		Drawable mainBackgroud2 = getBackgroundFromId(r, "jump_right_2", ApplicationData.purfDress);
		Drawable mainBackgroud3 = getBackgroundFromId(r, "jump_right_3", ApplicationData.purfDress);
		Drawable mainBackgroud4 = getBackgroundFromId(r, "jump_right_4", ApplicationData.purfDress);
		Drawable mainBackgroud5 = getBackgroundFromId(r, "jump_right_5", ApplicationData.purfDress);

		// The chair images are looked up by literal name rather than by R.drawable constant,
		// numbered 0015 to 0020; chair6 (0020) appears first and chair1 (0015) last.
		Drawable chair1 = getResourceFromName(r, "purf_is_taking_the_chair0015");
		Drawable chair2 = getResourceFromName(r, "purf_is_taking_the_chair0016");
		Drawable chair3 = getResourceFromName(r, "purf_is_taking_the_chair0017");
		Drawable chair4 = getResourceFromName(r, "purf_is_taking_the_chair0018");
		Drawable chair5 = getResourceFromName(r, "purf_is_taking_the_chair0019");
		Drawable chair6 = getResourceFromName(r, "purf_is_taking_the_chair0020");

		// Here the chair layer comes before the background in each Drawable array. Entries 1 to 6
		// step chair6 with jump_right_5 down to chair1 with the main background, while the
		// character image counts down from 0008 to 0003. From entry 7 on, no chair layer is
		// included. Like the cell animation, there is no try block, so a failed lookup leaves the
		// method before anything is set.
		Frame[] framesBefore = new Frame[27];
		//putting back the chair 0
		framesBefore[0] = new Frame(new Drawable[]{chair6, mainBackgroud5, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0001)}, 1100, 1, R.raw.purf_is_surprised);
		//1
		framesBefore[1] = new Frame(new Drawable[]{chair6, mainBackgroud5, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0008)}, 60, 1);
		//2
		framesBefore[2] = new Frame(new Drawable[]{chair5, mainBackgroud4, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0007)}, 60, 1);
		//3
		framesBefore[3] = new Frame(new Drawable[]{chair4, mainBackgroud3, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0006)}, 60, 1);
		//4
		framesBefore[4] = new Frame(new Drawable[]{chair3, mainBackgroud2, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0005)}, 60, 1);
		//5
		framesBefore[5] = new Frame(new Drawable[]{chair2, mainBackgroud1, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0004)}, 300, 1);
		//6
		framesBefore[6] = new Frame(new Drawable[]{chair1, mainBackgroud, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0003)}, 60, 1, R.raw.take_obj);
		//7
		framesBefore[7] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_putting_back_the_chair0002)}, 60, 1);
		//8
		framesBefore[8] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0001)}, 500, 1);
		
		// Entries 9 to 12 alternate surprised0002 and surprised0001, the last held at 700.
		// Together with entry 8 at 500, that gives 500+100+100+100+700 = 1500 in the second
		// argument before the surprised run starts. Entries 0 to 8 alone total
		// 1100+4×60+300+60+60+500 = 2260.
		framesBefore[9] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0002)}, 100, 1);
		framesBefore[10] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0001)}, 100, 1);
		framesBefore[11] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0002)}, 100, 1);
		framesBefore[12] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0001)}, 700, 1);
		
		//surprised purf 5
		framesBefore[13] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2);
							     	                   
		//surprised purf 6
		framesBefore[14] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning);
		
		//surprised purf 7
		framesBefore[15] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2);
	
		//surprised purf 8
		framesBefore[16] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2);
		
		//surprised purf 9
		framesBefore[17] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning);
		
		//surprised purf 10
		framesBefore[18] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2);
		
		//surprised purf 5
		framesBefore[19] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2);
		
		//surprised purf 6
		framesBefore[20] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning);
		
		//surprised purf 10
		framesBefore[21] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 2);
		
		
		//surprised purf 5
		framesBefore[22] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0005)}, 100, 2);
		
		//surprised purf 7
		framesBefore[23] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning);
		
		//surprised purf 8
		framesBefore[24] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0008)}, 100, 2);
		
		//surprised purf 9
		framesBefore[25] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0009)}, 100, 2);
		
		//surprised purf 10
		framesBefore[26] = new Frame(new Drawable[]{mainBackgroud, getImageFromId(r, R.drawable.purf_is_surprised0010)}, 100, 3);
	
		// The frames are set first and looping is turned off afterwards, on the same base-class
		// instance.
		super.setFramesBefore(framesBefore);
		super.setLoop(false);
	}	
	
}
