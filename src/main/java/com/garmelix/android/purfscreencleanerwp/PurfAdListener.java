/*
 * Keeps an interstitial ready: whenever one closes, onAdClosed configures a fresh one with the
 * same key and this listener and stores it in ApplicationData, so the next check finds a pending
 * ad.
 */
package com.garmelix.android.purfscreencleanerwp;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.tappx.TAPPXAdInterstitial;

public class PurfAdListener extends AdListener{
	
	private Activity context = null;
	public static final String TAPPX_KEY = "YOUR_TAPPX_KEY";
	
	public PurfAdListener(Activity context){
		this.context = context;
	}
	
	@Override
	public void onAdClosed() {
		super.onAdClosed();
		ApplicationData.setAd(TAPPXAdInterstitial.Configure(context, TAPPX_KEY, this));
	}

}
