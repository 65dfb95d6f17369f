/*
 * Builds the phone-call animation as one array of layered frames: Purf picks up the phone,
 * answers, talks and then laughs. Each frame pairs a drawable array with a duration value and a
 * third value of 0, and some frames also carry a raw sound id. Backgrounds are looked up with
 * ApplicationData.purfDress as it stands when initFrameArrays runs, so a later dress change does
 * not reach these frames unless it is called again. The array goes to setFramesBefore, and then
 * the loop start and loop flag make playback repeat the talking part.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsTalkingOnThePhone extends PurfAnimationBase {
	@Override
	public void initFrameArrays(Resources res) {
		
		// bkg1 and bkg2 serve only the three pick-up frames at the start; every later frame uses
		// bkg.
		Drawable bkg = getBackgroundFromId(res,"purf_is_laughing_bkg", ApplicationData.purfDress);
		Drawable bkg1 = getBackgroundFromId(res,"jump_right_1", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res,"jump_right_2", ApplicationData.purfDress);
		
		
		Drawable purf0 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0001);
		Drawable purf1 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0002);
		Drawable purf2 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0003);
		Drawable purf3 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0004);
		Drawable purf4 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0005);
		Drawable purf5 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0006);
		Drawable purf6 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0007);
		Drawable purf7 = getImageFromId(res,R.drawable.purf_is_talking_on_the_phone0008);
		
		// The last eight frames have three layers, swapping laughing0001 with purf7 and
		// laughing0002 with purf6. Seven of them last 40 and the last lasts 300, so the laughing
		// tail runs 580.
		Frame[] framesBefore = new Frame[]{
				new Frame(new Drawable[]{bkg1, getImageFromId(res,R.drawable.purf_is_taking_the_ball0001)},40,0,R.raw.take_obj),
				new Frame(new Drawable[]{bkg1, getImageFromId(res,R.drawable.purf_is_taking_the_cell0001)},40,0),
				new Frame(new Drawable[]{bkg2, getImageFromId(res,R.drawable.purf_is_taking_the_cell0002)},400,0),
				new Frame(new Drawable[]{bkg,purf0},800,0),
				new Frame(new Drawable[]{bkg,purf1},400,0,R.raw.phone_key),
				new Frame(new Drawable[]{bkg,purf2},1000,0),
				new Frame(new Drawable[]{bkg,purf3},40,0,R.raw.purf_is_answering_the_phone),
				new Frame(new Drawable[]{bkg,purf4},600,0),
				new Frame(new Drawable[]{bkg,purf2},1000,0),
				new Frame(new Drawable[]{bkg,purf5},2000,0),
				new Frame(new Drawable[]{bkg,purf2},1000,0),
				new Frame(new Drawable[]{bkg,purf5},500,0),
				new Frame(new Drawable[]{bkg,purf2},1000,0),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0001),purf7},40,0,R.raw.purf_is_laughing_rpt),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0002),purf6},40,0),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0001),purf7},40,0),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0002),purf6},40,0),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0001),purf7},40,0),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0002),purf6},40,0),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0001),purf7},40,0),
				new Frame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_laughing0002),purf6},300,0),
		};
		setFramesBefore(framesBefore);
		
		// Counting from zero, index 8 is the purf2 frame right after purf4, and the durations from
		// there to the end add up to 1000+2000+1000+500+1000+580 = 6080. Adding or removing frames
		// before it moves the loop point.
		int startLoopFrame = 8;
		setStartLoopFrame(startLoopFrame);
		setLoop(true);
	}

}
