/*
 * Configures a one-shot sequence of nineteen frames, each pairing the dress-dependent main
 * background with one image. Nine purf_is_red_eyed frames carry a second int of 1. Ten
 * purf_is_shouting frames follow with 2, except the last, which carries 3.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsRedEyed extends PurfAnimationBase {
	/**
	 * ApplicationData.purfDress is read once here, when bkg is resolved, and that single Drawable
	 * is passed to all nineteen frames.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
	     
	    // The first int is 50 for red_eyed0001 to 0008, 500 for 0009, then 100 for each shouting
	    // frame. R.raw.cleaning is passed on the first, fourth and seventh shouting frames. The
	    // shouting images run 0029, 0025, 0026, 0027, 0028, 0026, 0028, 0025, 0027, 0029, so the
	    // sequence begins and ends on 0029.
	    this.setFramesBefore(new Frame[] { 	
	    								/******* Shows red eyes **********/
												
						 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0001)}, 
										 				   50,
										 				   1), 
						 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0002)}, 
						 	    						   50, 
						 	    						   1), 
						 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0003)}, 
						 	    						   50, 
						 	    						   1),
						 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0004)}, 
						 	    						   50, 
						 	    						   1),
						 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0005)}, 
						 	    						   50, 
						 	    						   1),
						 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0006)}, 
						 	    						   50, 
						 	    						   1),
						 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0007)}, 
						 	    						   50, 
						 	    						   1),
				 				new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0008)}, 
								 						   50,
								 						   1), 
								 		
								 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_red_eyed0009)}, 
								 	    						  500,
								 	    						  1), 
						 						
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0029)}, 
										 								   100,
										 								   2,
										 								   R.raw.cleaning), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0025)}, 
														 				   100,
														 				   2), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0026)}, 
										 				   100,
										 				   2), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0027)}, 
										 					   100,
										 					   2,
										 					   R.raw.cleaning), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0028)}, 
										 								   100,
										 								   2), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0026)}, 
										 								   100,
										 								   2), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0028)}, 
										 								   100,
										 								   2,
										 								   R.raw.cleaning), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0025)}, 
										 								   100,
										 								   2), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0027)}, 
														 				   100,
														 				   2), 
										new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_shouting0029)}, 
										 		 				   100,
										 		 				   3), 															
	    });
		// Not a continuous Animation
	    this.setLoop(false);
	}
}
