package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (the ad SDK is not rebuilt here). It has only the callback
 * that the app overrides; an interstitial stand-in calls it when the ad is closed.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
