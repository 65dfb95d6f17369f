/*
 * Activity that shows the splash, menu and wizards, and adds ad handling for standard-level users.
 * onCreate loads the saved user level into ApplicationData before building the splash, whose tap
 * leads to the first-load wizard or the menu. The splash and restart paths prepare an interstitial
 * when none is cached. When a child activity returns with REQUEST_CODE, standard users past the
 * first load see either the interstitial or a promotional layout; everyone else just leaves.
 */
package com.garmelix.android.purfscreencleanerwp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.garmelix.android.common.purfscreencleaner.utils.DisplayUtils;
import com.garmelix.android.common.purfscreencleanerwp.OpenActivityBase;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.tappx.TAPPXAdInterstitial;

public class OpenActivity extends OpenActivityBase{

    public int REQUEST_CODE = 1;
    private final String TAG = OpenActivity.class.toString();
    
    /**
     * When true, the ad and promo paths in onActivityResult are skipped and the activity only
     * finishes.
     */
    private boolean launchWallpaper = false;
    
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Errors here are only logged, so the level stays whatever ApplicationData already held
		// and the splash still appears.
		try{
			SharedPreferences settings = getSharedPreferences("PurfScreenCleanerWPSettings", MODE_PRIVATE);
			int userLevel = settings.getInt("userLevel", LiveWallpaperService.STANDARD_USER_LEVEL);
			ApplicationData.setUserLevel(userLevel);
			Purf.getInstance().setActivities();
			DisplayUtils.setScreenDimentions(this);
			}catch(Exception e) {
				Log.w(TAG, "Error while reading the user level!!!");
			}
		
		setSpashView();
	}
			

	@Override
	public void setSpashView() {
		super.setSpashView();
		
		ImageView i = (ImageView) findViewById(R.id.splash);
		
    	i.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(firstLoad)
					setWizard();
				else
					setMenuView();
			}
		});
    	// Only standard users get an interstitial, and only when none is already stored, so
    	// repeated calls reuse the pending ad.
    	if(ApplicationData.getUserLevel() < LiveWallpaperService.UPGRADED_USER_LEVEL && ApplicationData.getAd() == null)
    		ApplicationData.setAd(TAPPXAdInterstitial.Configure(OpenActivity.this, PurfAdListener.TAPPX_KEY, new PurfAdListener(this)));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if(ApplicationData.getUserLevel() < LiveWallpaperService.UPGRADED_USER_LEVEL && ApplicationData.getAd() == null)
			ApplicationData.setAd(TAPPXAdInterstitial.Configure(OpenActivity.this, PurfAdListener.TAPPX_KEY, new PurfAdListener(this)));
	}
	

	@Override
	public void setGameView() {
		super.setGameView();
	}

	@Override
	protected Class<?> getSettingsClass() {
		return PurfScreenCleanerWPSettings.class;
	}

	@Override
	public Button getSetupBtn() {
		return (Button) findViewById(R.id.setup_btn);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void setUpgradeWizard() {
		Intent i = new Intent(OpenActivity.this, PurfUpgradeWizard.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    		
		// Request code 123456 is not REQUEST_CODE, so when this wizard returns, onActivityResult
		// only refreshes Purf's activities.
		startActivityForResult(i, 123456);
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Purf.getInstance().setActivities();
		if(requestCode == REQUEST_CODE){
			// Picks the interstitial about half the time, and devices below API 11 always take it.
			// For example, a standard user past the first load with a loaded ad but tapx false
			// falls through to the promo layout.
			boolean tapx = Math.random()<0.5;
			if(Build.VERSION.SDK_INT < 11){
				tapx = true;
			}
			boolean basicLevel = true;
			if(ApplicationData.getUserLevel()>=LiveWallpaperService.UPGRADED_USER_LEVEL){
				basicLevel = false;
			}
			
			PublisherInterstitialAd ad =  (PublisherInterstitialAd)ApplicationData.getAd();
			if(tapx && basicLevel && !firstLoad && !launchWallpaper && ad!=null && ad.isLoaded()){
				// Because the activity finishes first, closing the ad does not return to it.
				finish();
				TAPPXAdInterstitial.Show(ad);
			}else if(basicLevel && !firstLoad && !launchWallpaper) {
				setContentView(R.layout.pawpaw_layout);
				ImageView i = (ImageView) findViewById(R.id.splash);
				ImageView mImageViewFilling;
				mImageViewFilling = (ImageView) findViewById(R.id.pawpaw_splash_animation);
				((AnimationDrawable) mImageViewFilling.getBackground()).start();
				
				animateButton(i, 500, R.anim.slide_in_left);
				animateButton(mImageViewFilling, 500, R.anim.animation_enter);
				animateButton(findViewById(R.id.poweredby), 500, R.anim.fade_in);
			}else
				finish();
		}
	}

	/**
	 * Runs the animation after waitTime milliseconds through a Handler on the calling thread. On
	 * API 11 and up it then sets alpha to 1, or to 0 for fade_out, so the view keeps its end
	 * state, since view animations do not change the view's own properties.
	 */
	private void animateButton(final View start, final int waitTime, final int animationID) {
		Handler mHandler = new Handler();
		final Activity activity = this;
		mHandler.postDelayed(new Runnable() {
		   @Override
		   public void run() {
			   Animation startAnimation = AnimationUtils.loadAnimation(activity, animationID);
			   start.startAnimation(startAnimation);
			   if(animationID!=R.anim.fade_out){
				   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					   start.setAlpha(1f);
			   }else{
				   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					   start.setAlpha(0f);
			   }
		   }
		}, waitTime);
	}
	
	@Override
	public String getWallpaperPath() {
		return LiveWallpaperService.class.getPackage().getName();
	}
	
	@Override
	public String getWallpaperName() {
		return LiveWallpaperService.class.getCanonicalName();
	}

	@Override
	protected Class<?> getWizardToLoad() {
		// The first load opens the setup wizard; later visits open the dress, background and share
		// wizard.
		return firstLoad?PurfSetupWizardFirstLoad.class: PurfWizardShare.class;
	}
	
	/**
	 * The View parameter fits the signature a layout onClick attribute needs.
	 */
	public void closePawpawAd(View v){
        finish();
    }
    
    public void openPawpaw(View v){
    	try { 
    		// Tries the store app first; if no activity handles the market URI, the web store page
    		// opens instead, and the activity finishes either way.
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garmelix.android.pawpaw")));
    	} catch (ActivityNotFoundException anfe) { 
    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garmelix.android.pawpaw")));
    	}
    
    	finish();
    }


}
