package com.tappx;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Stand-in for the Tappx interstitial helper (the ad SDK is not rebuilt here): Configure makes a
 * stand-in interstitial for the listener, Show shows it when it is loaded.
 */
public class TAPPXAdInterstitial {

	public static PublisherInterstitialAd Configure(Activity activity, String key, AdListener listener) {
		return new PublisherInterstitialAd(listener);
	}

	public static void Show(PublisherInterstitialAd ad) {
		if (ad != null && ad.isLoaded()) {
			ad.show();
		}
	}
}
