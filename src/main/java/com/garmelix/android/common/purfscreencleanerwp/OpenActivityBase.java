/*
 * Drives the launcher screen of a live-wallpaper app: a splash view, a menu of animated buttons,
 * and a chain of intents that tries to open the system live-wallpaper picker. The shared
 * preferences file "PurfScreenCleanerWPSettings" holds the first-load flag. setSpashView reads
 * that flag into the firstLoad field, and setMenuView later uses it, so the splash must run first.
 * The setup wizard and settings screens report back through onActivityResult, and a success result
 * leads to setGameView, which clears the flag and launches the wallpaper. Subclasses supply the
 * wizard, settings and upgrade flows and the wallpaper service's package and class names.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleaner.animations.PurfAnimationBase;
import com.garmelix.android.common.purfscreencleaner.utils.ErrorHandler;
import com.garmelix.android.common.purfscreencleaner.utils.FileUtils;
import com.garmelix.android.common.purfscreencleaner.utils.ImageProcessingUtils;
import com.garmelix.android.common.purfscreencleaner.utils.NetworkUtils;
import com.garmelix.android.common.purfscreencleaner.utils.PresentationUtils;
import com.garmelix.android.common.purfscreencleaner.utils.WallpaperThreadUtils;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.data.Configurations;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardActivityBase;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.Callable;

public abstract class OpenActivityBase extends Activity
{
	/**
	 * Class.toString() yields "class " followed by the fully qualified name, and that text is used
	 * as the log tag.
	 */
	private final String TAG = OpenActivityBase.class.toString();
	
	/**
	 * Preference key; reads default to true, so a missing key counts as a first launch.
	 */
	public static final String FIRST_APP_LOAD = "FIRST_APP_LOAD";
	/**
	 * Stays false until setSpashView assigns it; setMenuView reads it to decide on the extra
	 * animations button.
	 */
	public boolean firstLoad;
	/**
	 * Request code only for the wallpaper picker; the wizard and settings screens use 123456, and
	 * onActivityResult checks neither code.
	 */
	public final int REQUEST_CODE = 1;
	
	public void setSpashView(){
		setContentView(R.layout.splash_layout);
		
        try{
        	SharedPreferences settings = getSharedPreferences("PurfScreenCleanerWPSettings", MODE_PRIVATE);
        	firstLoad = settings.getBoolean(FIRST_APP_LOAD, true);
        	ApplicationData.setFirstLoad(firstLoad);
            
            // The network check and the extra button only happen on later launches, never the
            // first.
            if(!firstLoad){
	        	Callable<Integer> functionFacebook = new Callable<Integer>()
	        	{
	        		public Integer call() throws Exception{
	        			// The view change is posted through runOnUiThread so it happens on the UI
	        			// thread, whichever thread runs the callable.
	        			runOnUiThread(new Runnable(){
			    	        public void run(){
			    	        	showFacebookBtn();
			    	    	}});
	        			return 1;
	        		}
	        	};        	
	        	// The button is shown only if NetworkUtils actually runs the callable for this
	        	// URL.
	        	new NetworkUtils().callIfAvailable(functionFacebook, "http://www.facebook.com/");
            }
        }
        catch (Exception e){
        	// A failure here only costs the button; in debug mode the logs are also mailed out.
        	Log.w(TAG, "Exception while trying to load facebook icon. Exeption = " , e);
        	if(ApplicationData.isDebugMode()){
        		new ErrorHandler().sendLogsByMail(this);
        	}
        }
        
        // Wallpaper thread setup runs outside the try, so it happens even when the block above
        // failed.
        SharedPreferences settings = getSharedPreferences("PurfScreenCleanerWPSettings", MODE_PRIVATE);
        WallpaperThreadUtils.init(getResources(), getApplicationContext(), settings);
	}
	
	public void setWizard(){
		Intent wizardIntent = new Intent(this, getWizardToLoad());
		wizardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The wizard's result is routed by result code in onActivityResult, not by this request
		// code.
		startActivityForResult(wizardIntent, 123456);
	}
	
    public void setMenuView(){		
		setContentView(R.layout.menu_layout);
		
        //Show animation
		PresentationUtils.animateButton(this, findViewById(R.id.setup_btn), 200, R.anim.animation_enter);
		PresentationUtils.animateButton(this, findViewById(R.id.settings_btn), 400, R.anim.animation_enter);
        PresentationUtils.animateButton(this, findViewById(R.id.rate_btn), 600, R.anim.animation_enter);
        
        //Configure the setup button
		Button btnSetup = (Button)findViewById(R.id.setup_btn);
		btnSetup.setOnClickListener(new View.OnClickListener(){
			public void onClick (View v) {
				setWizard();
		}});

		ImageView menuView = (ImageView) findViewById(R.id.menuView);
		// Tapping the menu image skips the wizard and goes straight to setGameView.
		menuView.setOnClickListener(new View.OnClickListener(){
			public void onClick (View v) {
				setGameView();
		}});

		// The more-animations button is animated and wired only on later launches with a user
		// level of at most 1; otherwise it keeps its layout state with no listener.
		if(!firstLoad && ApplicationData.getUserLevel() <= 1){
			PresentationUtils.animateButton(this, findViewById(R.id.more_animations), 800, R.anim.animation_enter);
	        
	        //Configure the more animations button
	        Button btnAnimations = (Button)findViewById(R.id.more_animations);
	        btnAnimations.setOnClickListener(new View.OnClickListener(){
				public void onClick (View v) {
					setUpgradeWizard();
			}});	
		}

		//Options button
		Button btnSettings = (Button)findViewById(R.id.settings_btn);

		// One intent is built here and reused on every click of the settings button.
		final Intent i = new Intent(this, getSettingsClass());
		btnSettings.setOnClickListener(new View.OnClickListener(){
			public void onClick (View v) {
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	startActivityForResult(i, 123456);
	        }});

		//Rate button
		Button btnRate = (Button)findViewById(R.id.rate_btn);
		btnRate.setOnClickListener(new View.OnClickListener(){
	        public void onClick (View v) {
	        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ApplicationData.getPackageName())));
	    }});	
	}
    
    protected abstract Class<?> getWizardToLoad();
    protected abstract Class<?> getSettingsClass();
    protected abstract void setUpgradeWizard();    
	public abstract Button getSetupBtn();
	public abstract String getWallpaperPath();
	public abstract String getWallpaperName();
    
    /**
     * Every view lookup is null-checked, so layouts without the button or the splash image are
     * tolerated.
     */
    protected void showFacebookBtn(){
    	ImageView infoView = (ImageView)findViewById(R.id.splash);    	
    	View v = findViewById(R.id.facebook_btn);
		if(v != null){
            Button fbBtn = (Button)v; 
            fbBtn.setOnClickListener(new View.OnClickListener(){
        			public void onClick(View v) {
        				Intent facebookIntent = null;
        				try { 
        					//Throws if the Facebook app is not installed
        					getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
        					// Used only when the package lookup above succeeded; the fb scheme is
        					// handed to the installed app.
        					facebookIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("fb://page/000000000000000"));
		    				facebookIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        				}
        				catch (Exception e) {
        				    // Without the app, the same page is opened as a web address.
        				    facebookIntent = new Intent(Intent.ACTION_VIEW)
		    				.setData(Uri.parse("https://www.facebook.com/pages/Sample-Page/000000000000000"));
        				} 
        				try{
	        				facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        				startActivity(facebookIntent);
        				} catch (Exception e) {
        					// If even starting the chosen intent throws, the web address is tried
        					// once more, this time without FLAG_ACTIVITY_NEW_TASK.
        					startActivity(new Intent(Intent.ACTION_VIEW)
	    						.setData(Uri.parse("https://www.facebook.com/pages/Sample-Page/000000000000000")));        					
        				} 
        			}});
            fbBtn.setVisibility(View.VISIBLE);
		}
		if(infoView != null){
			// Redraws the splash image after the button has become visible.
			infoView.invalidate();
		}
    }
    
    public void setGameView(){
		SharedPreferences settings = getSharedPreferences("PurfScreenCleanerWPSettings", MODE_PRIVATE);
		
		//Save results
	    SharedPreferences.Editor editor = settings.edit();
	    // commit() writes synchronously before the launch, so the next start of the app takes the
	    // returning-user path.
	    editor.putBoolean(FIRST_APP_LOAD, false);
	    editor.commit();
	    
	    launchWallpaper();
	}
    
    public void launchWallpaper(){
		int androidVersion = Build.VERSION.SDK_INT;
		Intent i = getWallpaperIntent(androidVersion);
		
		// Each fallback stage below runs only if the stage before it threw.
		boolean errorOccured = false;
		try{
			startActivityForResult(i, REQUEST_CODE);
		}
		catch(Exception e){
			errorOccured = true;
		}
		
		//Fall back to the generic live wallpaper chooser
		if(errorOccured){
			errorOccured = false;
			try{
				Log.w(TAG, "Exception while trying check if ACTION_CHANGE_LIVE_WALLPAPER works");
				// Passing 0 forces the pre-16 branch of getWallpaperIntent: the plain chooser
				// action plus the toast.
				Intent alwaysWork = getWallpaperIntent(0);
				startActivityForResult(alwaysWork, REQUEST_CODE);
			}
			catch(Exception e){
				Log.e(TAG, "Even ACTION_LIVE_WALLPAPER_CHOOSER didn't work. Just trying to popup a message to the user");
				errorOccured = true;
			}
		}
		
		//Fall back to the Nook wallpaper action
		if(errorOccured){
       		errorOccured = false;
       		try{
       			Log.w(TAG, "Exception while trying check if ACTION_CHANGE_LIVE_WALLPAPER works");
       			// Reuses the first intent, keeping any component extra, but swaps in a
       			// vendor-specific action; startActivity is used, so no result comes back.
       			i.setAction("com.bn.nook.CHANGE_WALLPAPER");
       			startActivity(i);
       		}
			catch(Exception e){
				Log.e(TAG, "Even ACTION_LIVE_WALLPAPER_CHOOSER didn't work. Just trying to popup a message to the user");
				errorOccured = true;
			}
		}
       	// The dialog with manual instructions is the last resort once every intent has failed.
       	if(errorOccured){
       		try{
       			showNoLauncherDialog(this);
       		}
       		catch(Exception e){
       			Log.e(TAG, "Even the popup didn't work! It's a hard life.. Goodbye cruel World..");
       			e.printStackTrace();
       		}
       	}
    }
    
    private Intent getWallpaperIntent(int androidVersion){
    	Intent i = new Intent();
       
		// Example: on SDK 21 the change action carries the subclass's component so that wallpaper
		// is preselected; on SDK 15 the user gets the toast and the generic chooser.
		if(androidVersion > 15){
			i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

			String packageName = getWallpaperPath();
			String className = getWallpaperName();
			i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
		}
		else{
        	Context context = this;
       		// The generic chooser cannot preselect a wallpaper, so a toast tells the user which
       		// one to pick.
       		CharSequence text = this.getResources().getText(R.string.select_purf);
        	int duration = Toast.LENGTH_LONG;
        	Toast toast = Toast.makeText(context, text, duration);
        	toast.show();
			
			i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}
		return i;
    }
    
    
    /**
     * Static, so it works with any Context; the dialog's layout is built in code rather than
     * inflated.
     */
    public static void showNoLauncherDialog(Context mContext){
    	final Dialog dialog = new Dialog(mContext);
    	dialog.setTitle( "Purf Screen Cleaner" );
    	
    	LinearLayout ll = new LinearLayout(mContext);
    	ll.setOrientation(LinearLayout.VERTICAL);

    	String popupText = "To launch Purf Screen Cleaner, please go to Home -> Menu -> Wallpapers -> Live Wallpapers";

    	TextView tv = new TextView(mContext);
    	tv.setText(popupText);
    	// setWidth takes pixels, so the text block is 240 px wide whatever the screen density.
    	tv.setWidth(240);
    	tv.setPadding(4, 0, 4, 10);
    	ll.addView(tv);
    	
   		Button b1 = new Button(mContext);
   		b1.setText("OK, got it!");    		
   		b1.setOnClickListener(new View.OnClickListener(){
   			public void onClick(View v){
   				dialog.dismiss();
   	    	}
    	});
   		ll.addView(b1);

   		dialog.setContentView(ll);
   		dialog.show();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	// The result code, not the request code, decides this. Only a child activity that finishes
    	// with SETUPSUCCESS continues into the wallpaper launch; any other result leaves the menu as
    	// it is.
    	if(resultCode == PurfSetupWizardActivityBase.SETUPSUCCESS){
    		setGameView();
    	}
    }
    
    /**
     * Renders the frames that play before the named animation and saves each one as a cartoonized
     * PNG in the private imageDir directory. Frame 3 becomes "PurfIsSleepingAnimation3.png". Any
     * exception ends the loop early and is only logged; the method returns true either way.
     */
    private boolean doPreload(){
    	ContextWrapper cw = new ContextWrapper(this);
    	File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
    	ApplicationData.setLocalDirectory(directory);

    	try{
    		getFullAnimationList();
    		
            String animationName = "PurfIsSleepingAnimation";
            
    		// The class is loaded by name from the animations package and needs a public
    		// no-argument constructor; reflection failures are caught below.
    		PurfAnimationBase currentAnimation = (PurfAnimationBase)Class.forName("com.garmelix.android.common.purfscreencleaner.animations." + animationName).newInstance();
            
            currentAnimation.initFrameArrays(getResources());
    
            PurfAnimationBase.Frame[] frames = currentAnimation.getFramesBefore();
            for(int j = 0; j < frames.length; j++){
            	Bitmap bitmap2 = null;
            	Drawable currentFrame = frames[j].getFrameImage();
            	if(currentFrame instanceof LayerDrawable){
	            	LayerDrawable ld = (LayerDrawable)currentFrame;
	            	// Layer frames are drawn onto a bitmap twice their intrinsic size, then scaled
	            	// by 2 again below: a 100x50 frame ends as a 400x200 image.
	            	bitmap2 = Bitmap.createBitmap(ld.getIntrinsicWidth() * 2, ld.getIntrinsicHeight() * 2, Bitmap.Config.ARGB_8888);
	            
	            	Canvas canvas= new Canvas(bitmap2);
	            	ld.draw(canvas);
            	}
            	else{
            		// Any frame that is neither a LayerDrawable nor a BitmapDrawable throws
            		// ClassCastException here, which stops the remaining frames.
            		bitmap2 = ((BitmapDrawable)frames[j].getFrameImage()).getBitmap();
            	}
            	
				String fileName = animationName + j + ".png";
				
				// The context is set on the shared instance before each cartoonize call.
				ImageProcessingUtils.getInstance().setContext(this);
				Bitmap bitmap = ImageProcessingUtils.getInstance().cartoonize(
									Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth() * 2, bitmap2.getHeight() * 2, false));
	    	 	FileUtils.saveToInternalSorage(bitmap, fileName);
            }
    	}
    	catch(Exception e){
    		Log.e(TAG, "Something went wrong while doing preload. Will continue in good old fashion.", e);
    	}
    	
    	return true;
    }
    
    /**
     * Flattens the three-level Configurations.activities array into distinct strings; duplicates
     * collapse and HashSet order is unspecified.
     */
    private Object[] getFullAnimationList(){
        HashSet<String> uniqueValues = new HashSet<String>();
        for(String[][] set : Configurations.activities){
        	for(String[] subset : set){
        		for(String value : subset){
        			uniqueValues.add(value);
        		}
        	}
        }
        return uniqueValues.toArray();
    }
    
}
