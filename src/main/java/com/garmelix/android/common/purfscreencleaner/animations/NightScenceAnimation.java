/*
 * Adds night scenes: once getNextFrame hands out a NightFrame, isNight turns true and stays true,
 * since restoreInitStatus does not clear it.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.graphics.drawable.Drawable;

public abstract class NightScenceAnimation extends PurfAnimationBase {
	
	boolean isNight = false;
	
	@Override
	public Frame getNextFrame() {
		Frame f = super.getNextFrame();
		if (f instanceof NightFrame){ 
			isNight = true;
		}
		return f;
	}
	
	@Override
	public boolean isNight() {
		return isNight;
	}
	
	
	public class NightFrame extends Frame{

		private boolean lightOff = true;
		public NightFrame(Drawable[] frameImages, int duration,
				int whatPurfIsDoing) {
			super(frameImages, duration, whatPurfIsDoing);
		}
		
		public NightFrame(Drawable[] frameImages, int duration,
				int whatPurfIsDoing, int soundID) {
			super(frameImages, duration, whatPurfIsDoing, soundID);
		}
		
		/**
		 * Returns true for every NightFrame, as lightOff is never reassigned.
		 */
		public boolean getLightOff(){
			return lightOff;
		}
	}
	
}
