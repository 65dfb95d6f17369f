/*
 * Defines a non-looping fall sequence whose 16 frames, backgrounds, durations, types and sounds
 * match PurfIsFaintingAnimation entry for entry. initFrameArrays builds them, hands them to
 * setFramesBefore and turns looping off.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsFallingAnimation extends PurfAnimationBase{
	@Override
	public void initFrameArrays(Resources res) {
		// bkg covers the standing and shouting frames, bkg2 only frame 2, and bkg3 frames 3 to 5.
		// All are looked up by name with ApplicationData.purfDress.
		Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res, "purf_is_faitning0008", ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res, "purf_is_faitning0007", ApplicationData.purfDress);
		
	    // Frames 0 to 5 total 2700 ms with type 1, and frames 6 to 15 run 100 ms each with type 2,
	    // except the last, which is type 3. R.raw.purf_is_faiting is attached to frame 0,
	    // R.raw.boom to frame 2, and R.raw.cleaning to frames 7, 10 and 13.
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
