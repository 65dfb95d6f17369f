/*
 * Defines a looping frame sequence. It has seven chair frames, one book frame, then five reading
 * frames, and every frame has a second int of 0. The chair images reuse
 * purf_is_taking_the_tv0017–0022, here in ascending order, layered with a dress-dependent jump
 * image and a book or reading image. The loop start set at the end depends on the exact frame
 * count.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsReading extends PurfAnimationBase {
	@Override
	public void initFrameArrays(Resources res) {
		// chair_bkg4 is shown in both the fourth and fifth frames while the jump image moves from
		// bkg2 to bkg3. chair_bkg6 holds from the seventh frame to the end.
		Drawable chair_bkg1  = getResourceFromName(res, "purf_is_taking_the_tv0017");
		Drawable chair_bkg2  = getResourceFromName(res, "purf_is_taking_the_tv0018");
		Drawable chair_bkg3  = getResourceFromName(res, "purf_is_taking_the_tv0019");
		Drawable chair_bkg4  = getResourceFromName(res, "purf_is_taking_the_tv0020");
		Drawable chair_bkg5  = getResourceFromName(res, "purf_is_taking_the_tv0021");
		Drawable chair_bkg6  = getResourceFromName(res, "purf_is_taking_the_tv0022");
		
		// These are the jump_right images for the current ApplicationData.purfDress. bkg1 covers
		// the first three frames and bkg5 every frame from the seventh on.
		Drawable bkg1 = getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res, "jump_right_3", ApplicationData.purfDress);
		Drawable bkg4 = getBackgroundFromId(res, "jump_right_4", ApplicationData.purfDress);
		Drawable bkg5 = getBackgroundFromId(res, "jump_right_5", ApplicationData.purfDress);
	     
	    // Indices 0–6 jump onto the chair, 7 shows book0008 and 8–12 are reading images.
	    // purf_is_reading0001 appears at index 8 (500) and again last (120).
	    this.setFramesBefore(new Frame[] { 
	    								/*** jumps on the chair ***/
						 						new Frame(new Drawable[]{chair_bkg1, bkg1, getImageFromId(res, R.drawable.purf_is_taking_book0001)}, 
						 											 200, 
						 											 0), 
						 						new Frame(new Drawable[]{chair_bkg2, bkg1, getImageFromId(res, R.drawable.purf_is_taking_book0002)}, 
						 											  60, 
						 											  0), 
						 						new Frame(new Drawable[]{chair_bkg3, bkg1, getImageFromId(res, R.drawable.purf_is_taking_book0003)}, 
						 											  60, 
						 											  0,
						 											  R.raw.take_obj2),																									
						 						new Frame(new Drawable[]{chair_bkg4, bkg2, getImageFromId(res, R.drawable.purf_is_taking_book0004)}, 
								 											  60, 
								 											  0), 
								 						new Frame(new Drawable[]{chair_bkg4, bkg3, getImageFromId(res, R.drawable.purf_is_taking_book0005)}, 
								 											  60, 
								 											  0,
								 											  R.raw.boom), 
								 						new Frame(new Drawable[]{chair_bkg5, bkg4, getImageFromId(res, R.drawable.purf_is_taking_book0006)}, 
								 											  60, 
								 											  0), 
								 						new Frame(new Drawable[]{chair_bkg6, bkg5, getImageFromId(res, R.drawable.purf_is_taking_book0007)}, 
								 								 			   	   300,
								 								 			   	   0), 
						 								
						 				/******* Go to read ***/
						 								
												new Frame(new Drawable[]{chair_bkg6, bkg5, getImageFromId(res, R.drawable.purf_is_taking_book0008)}, 
						 										 	  	   60,
						 										 	  	   0), 
						 								
						 		/******* Reading ************/
						 								
												new Frame(new Drawable[]{chair_bkg6, bkg5, getImageFromId(res, R.drawable.purf_is_reading0001)}, 
								 							   			   500, 
								 							   			   0),
						 								
	 							 		new Frame(new Drawable[]{chair_bkg6, bkg5, getImageFromId(res, R.drawable.purf_is_reading0004)}, 
								 							   			   120,
								 							   			   0),
						 								new Frame(new Drawable[]{chair_bkg6, bkg5, getImageFromId(res, R.drawable.purf_is_reading0003)}, 
								 							   			   120,
								 							   			   0),
						 								new Frame(new Drawable[]{chair_bkg6, bkg5, getImageFromId(res, R.drawable.purf_is_reading0002)}, 
								 							   			   120,
								 							   			   0),
						 								new Frame(new Drawable[]{chair_bkg6, bkg5, getImageFromId(res, R.drawable.purf_is_reading0001)}, 
								 							   			   120,
								 							   			   0),
	    });
		// Continuous Animation, looping over the reading frames
	    this.setLoop(true);
	    // 8 is the zero-based index of the first purf_is_reading0001 frame, after the chair frames
	    // (0–6) and the book frame (7). Adding or removing a frame before it means this number
	    // must change too.
	    this.setStartLoopFrame(8);
	}
}
