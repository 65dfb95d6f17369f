/*
 * Defines a non-looping faint sequence of 16 frames: six frames of Purf collapsing, then ten
 * frames of 100 ms that use the shouting images. initFrameArrays builds the layer arrays, hands
 * them to setFramesBefore and turns looping off.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsFaintingAnimation extends PurfAnimationBase{
	@Override
	public void initFrameArrays(Resources res) {
		// bkg2 appears only in frame 2 and bkg3 only in frames 3 to 5; every other frame uses bkg.
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res, "purf_is_faitning0008", ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res, "purf_is_faitning0007", ApplicationData.purfDress);
		
	    // The collapse lasts 850 + 60 + 60 + 600 + 30 + 1100 = 2700 ms and the shouting part 1000
	    // ms. Type is 1 for the first six frames, 2 for the next nine, and 3 only for the last.
	    // Sounds are attached to indices 0, 2, 7, 10 and 13.
	    Frame framesBefore[]= {
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_faitning0001)}, 850, 1, R.raw.purf_is_faiting),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_faitning0002)}, 60, 1),
			new Frame(new Drawable[]{bkg2, getImageFromId(res,R.drawable.purf_is_faitning0003)}, 60, 1, R.raw.boom),
			new Frame(new Drawable[]{bkg3, getImageFromId(res,R.drawable.purf_is_faitning0004)}, 600, 1),
			new Frame(new Drawable[]{bkg3, getImageFromId(res,R.drawable.purf_is_faitning0005)}, 30, 1),//tambalea
			new Frame(new Drawable[]{bkg3, getImageFromId(res,R.drawable.purf_is_faitning0006)}, 1100, 1),//muerete
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0024)}, 100, 2),//veamos que tenemos por aqui
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0029)}, 100, 2, R.raw.cleaning),//empiezo a ordenar
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0025)}, 100, 2),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0026)}, 100, 2),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0027)}, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0028)}, 100, 2),		
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0026)}, 100, 2),	
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0028)}, 100, 2, R.raw.cleaning),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0025)}, 100, 2),
			new Frame(new Drawable[]{bkg, getImageFromId(res,R.drawable.purf_is_shouting0027)}, 100, 3),
		};
		
		setFramesBefore(framesBefore);
		setLoop(false);
	}
}
