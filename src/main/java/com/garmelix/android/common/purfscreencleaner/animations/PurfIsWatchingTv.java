/*
 * Builds the TV-watching animation: Purf sets a TV and a chair in place, switches the TV on and
 * then watches, with the watching part looping. Backgrounds come from five jump_right names under
 * the current ApplicationData.purfDress, while the TV and chair layers come from
 * getResourceFromName. Most watching frames are TvFrame, a subclass whose getSoundId makes a
 * random choice on each call instead of holding a fixed sound, so the same frame can sound
 * different on each pass. Plain Frame entries among them still carry fixed sounds such as pick.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsWatchingTv extends PurfAnimationBase {

	@Override
	public void initFrameArrays(Resources res) {
		
		Drawable bkg1 = getBackgroundFromId(res,"jump_right_1", ApplicationData.purfDress);
		Drawable bkg2 = getBackgroundFromId(res,"jump_right_2", ApplicationData.purfDress);
		Drawable bkg3 = getBackgroundFromId(res,"jump_right_3", ApplicationData.purfDress);
		Drawable bkg4 = getBackgroundFromId(res,"jump_right_4", ApplicationData.purfDress);
		Drawable bkg5 = getBackgroundFromId(res,"jump_right_5", ApplicationData.purfDress);
		
		// chair1 to chair6 are images 0017–0022 and tv1 to tv4 are images 0013–0016 of the
		// taking_the_tv series; they are passed as extra layers beside each frame's background and
		// Purf image.
		Drawable chair1 = getResourceFromName(res, "purf_is_taking_the_tv0017");
		Drawable chair2 = getResourceFromName(res, "purf_is_taking_the_tv0018");
		Drawable chair3 = getResourceFromName(res, "purf_is_taking_the_tv0019");
		Drawable chair4 = getResourceFromName(res, "purf_is_taking_the_tv0020");
		Drawable chair5 = getResourceFromName(res, "purf_is_taking_the_tv0021");
		Drawable chair6 = getResourceFromName(res, "purf_is_taking_the_tv0022");
		
		Drawable tv1 = getResourceFromName(res, "purf_is_taking_the_tv0013");
		Drawable tv2 = getResourceFromName(res, "purf_is_taking_the_tv0014");
		Drawable tv3 = getResourceFromName(res, "purf_is_taking_the_tv0015");
		Drawable tv4 = getResourceFromName(res, "purf_is_taking_the_tv0016");
		
		
		
		// The first four frames pair tv1–tv4 with bkg1, and then chair1–chair6 go alongside bkg1
		// through bkg5. From index 10 on, every frame has chair6 and bkg5 as its first two layers.
		Frame[] framesBefore = new Frame[]{
				
				new Frame(new Drawable[]{tv1,bkg1, getImageFromId(res,R.drawable.purf_is_taking_the_tv0001)},60,0,R.raw.take_obj),
				new Frame(new Drawable[]{tv2,bkg1, getImageFromId(res,R.drawable.purf_is_taking_the_tv0002)},60,0),
				new Frame(new Drawable[]{tv3,bkg1, getImageFromId(res,R.drawable.purf_is_taking_the_tv0003)},60,0,R.raw.boom),
				new Frame(new Drawable[]{tv4,bkg1, getImageFromId(res,R.drawable.purf_is_taking_the_tv0004)},60,0),
				
				
				new Frame(new Drawable[]{bkg1, getImageFromId(res,R.drawable.purf_is_taking_the_tv0005)},260,0),
				
				new Frame(new Drawable[]{chair1, bkg1,getImageFromId(res,R.drawable.purf_is_taking_the_tv0006)},60,0,R.raw.take_obj2),
				new Frame(new Drawable[]{chair2, bkg2,getImageFromId(res,R.drawable.purf_is_taking_the_tv0007)},60,0),
				new Frame(new Drawable[]{chair3, bkg2,getImageFromId(res,R.drawable.purf_is_taking_the_tv0008)},60,0),
				new Frame(new Drawable[]{chair4, bkg3,getImageFromId(res,R.drawable.purf_is_taking_the_tv0009)},60,0,R.raw.boom),
				new Frame(new Drawable[]{chair5, bkg4,getImageFromId(res,R.drawable.purf_is_taking_the_tv0010)},60,0),
				new Frame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_taking_the_tv0011)},300,0),
				
				new Frame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_taking_the_tv0012)},500,0,R.raw.click),
				
				
				
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},500,0,true),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0002)},70,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},80,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0002)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0003)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},1600,0),
				
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0002)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0004)},150,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},200,0),
				
				
				
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0003)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},90,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0004)},60,0),
				new Frame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0005)},100,0,R.raw.pick),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},100,0), 
				new Frame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0005)},100,0,R.raw.pick), 
				
				
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},500,0,true),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0002)},65,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0002)},75,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0003)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},1600,0),
				
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0002)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},60,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0004)},150,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},200,0),
				
				
				
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0003)},80,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},90,0),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0004)},60,0),
				new Frame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0005)},100,0,R.raw.pick),
				new TvFrame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0001)},100,0), 
				new Frame(new Drawable[]{chair6, bkg5,getImageFromId(res,R.drawable.purf_is_watching_tv0005)},100,0,R.raw.pick), 
				
		};
		
		setFramesBefore(framesBefore);
		
		setLoop(true);
		// Counting from zero, index 12 is the first TvFrame built as a keyframe, so each pass of
		// the loop starts on a frame that picks a TV sound. A second keyframe sits at index 28.
		// Adding or removing frames before index 12 moves the loop point.
		setStartLoopFrame(12);
		
	}
	
	/**
	 * Its constructors take no sound argument; getSoundId decides from isKeyframe and the sounds
	 * array instead. As an inner class, each instance is bound to a PurfIsWatchingTv instance.
	 */
	public class TvFrame extends Frame {
		/**
		 * Each TvFrame gets its own copy of this array. It must hold at least one id, because the
		 * index is derived from sounds.length - 1.
		 */
		int[] sounds = new int[]{
				R.raw.purf_is_watching_tv, R.raw.purf_is_watching_tv_2
		};
		/**
		 * Defaults to false, so frames built with the three-argument constructor return no sound
		 * id.
		 */
		boolean isKeyframe = false;

		public TvFrame(Drawable[] frameImage, int duration,int whatPurfIsDoing) {
			super(frameImage, duration, whatPurfIsDoing);
		}
		/**
		 * Used for the frames that begin a watching stretch; passing true makes getSoundId pick a
		 * sound.
		 */
		public TvFrame(Drawable[] frameImage, int duration,int whatPurfIsDoing,boolean isKeyframe) {
			super(frameImage, duration, whatPurfIsDoing);
			this.isKeyframe = isKeyframe;
		}
		
		
		// Only keyframes play a sound, picked at random from the TV sounds
		@Override
		public int getSoundId(){
			int soundId = 0;
			if (isKeyframe) {
				// Math.random() returns a value in [0,1), which is scaled by length-1 and rounded.
				// With two sounds, values below 0.5 give index 0 and the rest give index 1. With
				// three sounds, the end indices would get [0,0.25) and [0.75,1), half the chance
				// of the middle one.
				int index = (int) Math.round(Math.random()*(sounds.length-1));
				soundId = sounds[index];
			}
			// Non-keyframes return 0 rather than a sound id. Keyframes make a fresh random choice
			// on every call.
			return soundId;
		}
		
	}

}
