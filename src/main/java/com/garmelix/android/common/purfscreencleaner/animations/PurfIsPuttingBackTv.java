/*
 * Builds one non-looping frame sequence for PurfAnimationBase and hands it to setFramesBefore. It
 * first replays the chair and TV scene images in descending resource order. It then switches to
 * the plain background for a run of purf_is_surprised images. The second int of each frame is 1
 * through the opening part, 2 through the repeated part and 3 only on the final frame. The jump
 * images and the background are loaded with ApplicationData.purfDress as it stands when
 * initFrameArrays runs, so they follow that static field's value at that moment.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsPuttingBackTv extends PurfAnimationBase {
	/**
	 * Every loader call, including the inline getImageFromId calls, runs while the Frame array
	 * literal is being built. So all drawables are resolved before setFramesBefore receives
	 * anything.
	 */
	@Override
	public void initFrameArrays(Resources res) {
		// bkg first appears in the twelfth frame (index 11) and stays to the end. The frame before
		// it has only two layers: the jump image and purf_is_surprised0001.
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		
		// These are paired with the frames in downward order 5, 4, 3, 2, 2, 1. After that,
		// purf_jump_up1 stays through every TV frame and the first surprised frame.
		Drawable purf_jump_up1 = getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
		Drawable purf_jump_up2 = getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
		Drawable purf_jump_up3 = getBackgroundFromId(res, "jump_right_3", ApplicationData.purfDress);
		Drawable purf_jump_up4 = getBackgroundFromId(res, "jump_right_4", ApplicationData.purfDress);
		Drawable purf_jump_up5 = getBackgroundFromId(res, "jump_right_5", ApplicationData.purfDress);
		
		// The names end in 0017 to 0022 and are used in reverse. chair_bkg6 (0022) goes with the
		// first frame and chair_bkg1 (0017) with the sixth, alongside purf_is_putting_back_tv0011
		// down to 0006.
		Drawable chair_bkg1 = getResourceFromName(res, "purf_is_taking_the_tv0017");
		Drawable chair_bkg2 = getResourceFromName(res, "purf_is_taking_the_tv0018");
		Drawable chair_bkg3 = getResourceFromName(res, "purf_is_taking_the_tv0019");
		Drawable chair_bkg4 = getResourceFromName(res, "purf_is_taking_the_tv0020");
		Drawable chair_bkg5 = getResourceFromName(res, "purf_is_taking_the_tv0021");
		Drawable chair_bkg6 = getResourceFromName(res, "purf_is_taking_the_tv0022");
		
		// tv_bkg4 (0016) down to tv_bkg1 (0013) follow the chair images in the same descending
		// order, paired with purf_is_putting_back_tv0004 down to 0001.
		Drawable tv_bkg1 = getResourceFromName(res, "purf_is_taking_the_tv0013");
		Drawable tv_bkg2 = getResourceFromName(res, "purf_is_taking_the_tv0014");
		Drawable tv_bkg3 = getResourceFromName(res, "purf_is_taking_the_tv0015");
		Drawable tv_bkg4 = getResourceFromName(res, "purf_is_taking_the_tv0016");
		
	     
	    // There are 29 frames: 15 with second int 1 (6 chair, 4 TV, 5 surprised), 13 with 2 and a
	    // last one with 3. The first int opens at 1300, is 60 on the chair steps and reaches 700
	    // before the 100-valued cleaning run. The optional R.raw argument is on eight frames:
	    // surprised, click, take_obj, take_obj2, and cleaning on the 2nd, 5th, 8th and 11th frames
	    // of the 2-valued run.
	    this.setFramesBefore(new Frame[] { 	
						 						new Frame(new Drawable[]{chair_bkg6, purf_jump_up5, getImageFromId(res, R.drawable.purf_is_putting_back_tv0011)}, 
						 											1300,
						 											1,
						 											R.raw.purf_is_surprised), 
						 						new Frame(new Drawable[]{chair_bkg5, purf_jump_up4, getImageFromId(res, R.drawable.purf_is_putting_back_tv0010)}, 
						 											60, 
						 											1,
						 											R.raw.click), 
						 						new Frame(new Drawable[]{chair_bkg4, purf_jump_up3, getImageFromId(res, R.drawable.purf_is_putting_back_tv0009)}, 
						 											60, 
						 											1,
						 											R.raw.take_obj), 
						 						new Frame(new Drawable[]{chair_bkg3, purf_jump_up2, getImageFromId(res, R.drawable.purf_is_putting_back_tv0008)}, 
																	60, 
																	1), 
												new Frame(new Drawable[]{chair_bkg2, purf_jump_up2, getImageFromId(res, R.drawable.purf_is_putting_back_tv0007)}, 
																	60, 
																	1), 
						 						new Frame(new Drawable[]{chair_bkg1, purf_jump_up1, getImageFromId(res, R.drawable.purf_is_putting_back_tv0006)}, 
																	60, 
																	1), 
						 						
											            new Frame(new Drawable[]{tv_bkg4, purf_jump_up1, getImageFromId(res, R.drawable.purf_is_putting_back_tv0004)},
						 											300,
						 											1), 
						 											
											            new Frame(new Drawable[]{tv_bkg3, purf_jump_up1, getImageFromId(res, R.drawable.purf_is_putting_back_tv0003)}, 
						 											60,
						 											1,
						 											R.raw.take_obj2), 
						 						new Frame(new Drawable[]{tv_bkg2, purf_jump_up1, getImageFromId(res, R.drawable.purf_is_putting_back_tv0002)}, 
						 											60, 
						 											1), 
						 						new Frame(new Drawable[]{tv_bkg1, purf_jump_up1, getImageFromId(res, R.drawable.purf_is_putting_back_tv0001)}, 
						 											60,
						 											1), 
						 											
						 						new Frame(new Drawable[]{purf_jump_up1, getImageFromId(res, R.drawable.purf_is_surprised0001)}, 
						 											500,
						 											1), 
						 						new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0002)}, 
						 											100,
						 											1), 
						 						new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0001)}, 
						 											100, 
						 											1), 
						 						new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0002)}, 
																	100,
																	1), 
						 						new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0001)}, 
						 	    									700,
						 	    									1), 
						 	    										
										// Purf cleaning the TV
												
										 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0005)}, 
																	100,
																	2), 
										 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0006)}, 
																	100, 
																	2,
																	R.raw.cleaning), 
										 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0007)}, 
																	100, 
																	2), 
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0008)}, 
																	100, 
																	2), 
										 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0009)}, 
																	100, 
																	2,
																	R.raw.cleaning), 
										 		new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0010)}, 
																	100, 
																	2), 
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0005)}, 
																	100, 
																	2),
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0006)}, 
																	100, 
																	2,
																	R.raw.cleaning),
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0010)}, 
																	100, 
																	2),
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0005)}, 
																	100, 
																	2),
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0007)}, 
																	100, 
																	2,
																	R.raw.cleaning),
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0008)}, 
																	100, 
																	2),
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0009)}, 
																	100, 
																	2),
												new Frame(new Drawable[]{bkg, getImageFromId(res, R.drawable.purf_is_surprised0010)}, 
																	100, 
																	3),
	    });
		// Not a continuous Animation
	    this.setLoop(false);
	}
}
