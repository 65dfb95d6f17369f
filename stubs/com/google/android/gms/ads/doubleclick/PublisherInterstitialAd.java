package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ad SDK's interstitial (the ad SDK is not rebuilt here). There is no ad network:
 * an interstitial counts as loaded as soon as it is configured, and showing it closes it at once,
 * which tells its listener.
 */
public class PublisherInterstitialAd {

	private final AdListener listener;
	private boolean loaded = true;

	public PublisherInterstitialAd(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
