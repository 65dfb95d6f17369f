package com.garmelix.android.common.purfscreencleaner.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class PresentationUtils {
	/**
	 * Shows the view after the passed delay, using the passed in resource id of the animation.
	 * @param activity - Activity to run this on
	 * @param start - View to start the animation from
	 * @param delay - Delay to wait before starting the animation
	 * @param animationId - Animation to use
	 */
	public static void animateButton(final Activity activity,final View start, int delay,final int animationId) {
		// The Handler binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the UI thread.
		Handler handler = new Handler();
		// The delay is in milliseconds. The Runnable holds the Activity and View until it runs.
		handler.postDelayed(new Runnable() {
			public void run() {
				//Aesthetic changes
				Animation animation = AnimationUtils.loadAnimation(activity, animationId);
				start.startAnimation(animation);
				start.setVisibility(View.VISIBLE);

			}
		}, delay);
	}
}
