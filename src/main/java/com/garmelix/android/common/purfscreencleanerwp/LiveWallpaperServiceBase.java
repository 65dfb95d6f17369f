/*
 * Runs the live wallpaper service: each onCreateEngine call runs the abstract saveVersion and
 * setPakage hooks, records the service in a static field for stopPurf, and returns a PurfEngine.
 * The engine restores screen sizes, first-load and preview state from the
 * PurfScreenCleanerWPSettings preferences, then maps the wallpaper lifecycle onto startPaint and
 * stopPaint, which start and stop the shared ThreadController thread. Surface size changes are
 * written to ApplicationData and preferences before the thread gets the new size. Touches and tap
 * commands go to the current PurfThread, with a three-state flag choosing whether raw touch-downs
 * or COMMAND_TAP deliver taps.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.garmelix.android.common.purfscreencleaner.utils.DisplayUtils;
import com.garmelix.android.common.purfscreencleaner.utils.SoundManager;
import com.garmelix.android.common.purfscreencleaner.utils.WallpaperThreadUtils;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

import java.util.Date;

@SuppressLint("NewApi")
public abstract class LiveWallpaperServiceBase extends WallpaperService {
	private static final String TAG = LiveWallpaperServiceBase.class.getName();
	/**
	 * Set on each onCreateEngine call and read only by stopPurf, so it holds the service of the
	 * latest engine creation and is null before the first.
	 */
	private static LiveWallpaperServiceBase instance=null;

	/** {@inheritDoc} */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Hook run on every engine creation, after saveVersion whether or not that failed.
	 */
	public abstract void setPakage();

	@Override
	public Engine onCreateEngine() {
		Log.i(TAG, "Creating Purf engine[time: " + new Date() +"]");
		try{
			// A failure here is only logged, so engine creation goes on without the saved version.
			saveVersion();
		}
		catch(Exception e){
			Log.w(TAG, "Couldn't save app info. Error="+e.getCause());
		}
		setPakage();
		instance=this;
		return getEngineInstance();
	}

	public Engine getEngineInstance(){
		return new PurfEngine();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "On create Purf Wallpaper Service[time: " + new Date() +"]");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "Destroying Purf Screen Cleaner[time: " + new Date() +"]");
	}

	public class PurfEngine extends Engine {
		private static final String LAST_PREVIEW = "lastPreview";

		private static final String STORAGE_TAP = "tapSupported";

		/**
		 * Three states: null means unknown, so raw touch-downs are ignored; true is set by the
		 * first clean lift while unknown, and then touch-downs are forwarded; false means taps
		 * arrive through onCommand. Example after becoming visible: down (ignored), up sets true;
		 * a following COMMAND_TAP sets false, otherwise the next down reaches the thread.
		 */
		private Boolean thisStupidDeviceDoesNotSupportOnCommandMethod=null;

		/**
		 * Set by a move or any action other than down or up and cleared on each up, so a drag is
		 * not counted as a tap.
		 */
		private boolean thisWasNotATap = false;

		/**
		 * Guards enableListeners so setTouchEventsEnabled runs once per enabled period.
		 */
		private boolean listenersEnabled=false;

		public PurfEngine() {
			Log.d(TAG, "Init PurfEngine [time: " + new Date() +"]");
			
			SharedPreferences settings = getSharedPreferences(
					"PurfScreenCleanerWPSettings", MODE_PRIVATE);
			
			boolean firstLoad = settings.getBoolean("FIRST_APP_LOAD", true);
			ApplicationData.setFirstLoad(firstLoad);

			// the preview runs only once until the last preview marker is saved
			if (settings.getString(LAST_PREVIEW, "").equalsIgnoreCase(Purf.PREVIEW)) {
				// Reached only after an earlier construction saved the preview marker.
				loadInterstitialIfAvailable();

			} else {
				// set the preview
				Purf.getInstance().setPreview(true);

				// Saving the marker sends later constructions into the interstitial branch
				// instead.
				saveLastPreview(Purf.PREVIEW);
			}

			WallpaperThreadUtils
					.init(getResources(), getApplicationContext(), settings);

			// A stored true means COMMAND_TAP arrived before, so the state starts as false and raw
			// touch-downs are not forwarded until visibility resets it.
			boolean touchEnabled = settings.getBoolean(STORAGE_TAP, false);
			if (touchEnabled) {
				thisStupidDeviceDoesNotSupportOnCommandMethod = false;
			}
			Log.d(TAG, "touchEnabled: "+touchEnabled);
			Log.d(TAG, "thisStupidDeviceDoesNotSupportOnCommandMethod: "+thisStupidDeviceDoesNotSupportOnCommandMethod);

			try {
				ApplicationData.mCanvasHeight = settings
						.getInt("canvasHeight", 0);
				ApplicationData.mCanvasWidth = settings.getInt("canvasWidth", 0);
				ApplicationData.mDW = settings.getInt("canvasMdv", 0);
				// Any of the three stored values being zero, as when nothing was saved yet,
				// switches to defaults; the real surface size is saved later in onSurfaceChanged.
				if (ApplicationData.mCanvasWidth == 0
						|| ApplicationData.mCanvasHeight == 0
						|| ApplicationData.mDW == 0) {
					DisplayUtils.setDefault();
					WallpaperManager wpm = WallpaperManager
							.getInstance(getApplicationContext());
					// If the manager reports no desired width, mDW keeps whatever value setDefault
					// left.
					ApplicationData.mDW = (wpm.getDesiredMinimumWidth() > 0) ? wpm
							.getDesiredMinimumWidth() : ApplicationData.mDW;
					
					DisplayMetrics dm = getResources().getDisplayMetrics();

					//hdpi 240, mdpi: 160, xhdpi: 320, tvdpi: 213 ldpi: 120
					ApplicationData.densityBitmap=dm.densityDpi;
					
				}
			} catch (Exception e) {
				Log.e(TAG, "error on loading screen size", e);
			}

			Log.d(TAG, "Stopping Purf to avoid multiple instances");
    		// ThreadController is a shared instance, so a thread started for an earlier engine is
    		// stopped first; restarting is tried only when a surface exists and is not still being
    		// created.
    		stopPaint();
    		if(getSurfaceHolder()!=null && !getSurfaceHolder().isCreating()){
    			Log.d(TAG, "SurfaceHolder is not null. Trying to restart the thread.");
    			startPaint();
    		}

		}

		private void saveLastPreview(String lastPreview) {
			SharedPreferences settings = getSharedPreferences(
					"PurfScreenCleanerWPSettings", MODE_PRIVATE);
			SharedPreferences.Editor edit = settings.edit();
			edit.putString(LAST_PREVIEW, lastPreview);
			edit.commit();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			Log.d(TAG, "Surface created [time: " + new Date() +"]");
			enableListeners();
			// setOffsetNotificationsEnabled exists only from API level 15, so older devices skip
			// it.
			if (android.os.Build.VERSION.SDK_INT >= 15) { 
				setOffsetNotificationsEnabled(true);
			}

			
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			Log.d(TAG, "Surface destroyed [time: " + new Date() +"]");
			// disableListeners only clears the flag; touch events stay enabled with the system.
			disableListeners();
		}

		/**
		 * Called to inform you of the wallpaper becoming visible or hidden.
		 * <p>
		 * It is very important that a wallpaper only use CPU while it is
		 * visible.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			Log.i(TAG, (isPreview() ? "PREVIEW" : "WALLPAPER") + " is now "
					+ (visible ? "VISIBLE" : "NOT visible"));
			if (visible) {
				// tap detection starts over each time the wallpaper becomes visible
				thisStupidDeviceDoesNotSupportOnCommandMethod=null;
				thisWasNotATap=false;
				
				enableListeners();
				// Listeners are enabled before painting starts; hiding reverses the order,
				// stopping paint before disabling.
				startPaint();
				
			} else {
				stopPaint();
				disableListeners();
				
			}
		}
		
		/**
		 * Exceptions from either step are logged as warnings and swallowed, so callers never see a
		 * failed start.
		 */
		private void startPaint() {
			try {
	    		//it is called just before thread starting
	    		Purf.getInstance().setActivities();				

				SurfaceHolder holder=getSurfaceHolder();
				ThreadController.getInstance().startThread(holder, LiveWallpaperServiceBase.this.getApplicationContext());
			} catch (Exception e) {
				Log.w(TAG,
						"Exception while starting thread: "
								+ e.getLocalizedMessage());
			}
		}
		
		private void stopPaint() {
			// The thread is stopped first; a failure stopping sound is only logged and does not
			// undo that.
			ThreadController.getInstance().stopThread();
			
			try {
    			SoundManager.getInstance(LiveWallpaperServiceBase.this.getApplicationContext()).stopSound();
    		} catch (Exception e) {
    			Log.w(TAG, "Exception while stopping sound: "+e.getLocalizedMessage());
    		}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                                     int height) {
			super.onSurfaceChanged(holder, format, width, height);

			Log.d(TAG,
			"Surfcace has changed[time: " + new Date() +"]");
			if (width > 0) {
				// The default width or 0 is replaced by the real surface width and saved. For
				// example, a stored 320 and a surface 1080 wide give mCanvasWidth 1080, and mDW is
				// also 1080 when the desired width is 0.
				if (ApplicationData.mCanvasWidth == DisplayUtils.DEFAULT_WIDTH
						|| ApplicationData.mCanvasWidth == 0) {
					ApplicationData.mCanvasWidth = width;
					WallpaperManager wpm = WallpaperManager
							.getInstance(getApplicationContext());
					ApplicationData.mDW = (wpm.getDesiredMinimumWidth() > 0) ? wpm
							.getDesiredMinimumWidth() : width;
					SharedPreferences settings = getSharedPreferences(
							"PurfScreenCleanerWPSettings", MODE_PRIVATE);
					SharedPreferences.Editor edit = settings.edit();
					edit.putInt("canvasWidth", ApplicationData.mCanvasWidth);
					edit.putInt("canvasMdv", ApplicationData.mDW);
					edit.commit();
				}
			}
			
			if (height > 0) {
				// The default height or 0 is replaced by the real surface height and saved.
				if (ApplicationData.mCanvasHeight == DisplayUtils.DEFAULT_HEIGHT
						|| ApplicationData.mCanvasHeight == 0) {
					ApplicationData.mCanvasHeight = height;
					SharedPreferences settings = getSharedPreferences(
							"PurfScreenCleanerWPSettings", MODE_PRIVATE);
					SharedPreferences.Editor edit = settings.edit();
					edit.putInt("canvasHeight", ApplicationData.mCanvasHeight);
					edit.commit();
				}
			}
			// The theme is built only while its image is null, so later size changes do not
			// rebuild it.
			if (ApplicationData.selectedTheme!=null && ApplicationData.selectedTheme.getImage() == null) {
				// the theme is initialized to fit the current sizes
				ApplicationData.selectedTheme.initTheme(
						ApplicationData.mCanvasWidth, ApplicationData.mCanvasHeight,
						ApplicationData.mDW);
			}
			
			// Painting is started before the lookup so a thread exists to take the new size; any
			// exception from the lookup or resize is ignored.
			startPaint();
			PurfThread t;
			try {
				t = ThreadController.getInstance().getPurfThread();
				if (t != null) {
					t.setSurfaceSize(width, height);
				}
			} catch (Exception e) {
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			Log.d(TAG,
					"Surface of " + (isPreview() ? "PREVIEW" : "WALLPAPER")
							+ " has been created"
							+ "[time: " + new Date() +"]");
			// Each new surface starts painting; destruction below only logs, leaving stopping to
			// visibility changes.
			startPaint();
			

		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			Log.i(TAG,
					"Surface of " + (isPreview() ? "PREVIEW" : "WALLPAPER")
							+ " has been destroyed"
							+ "[time: " + new Date() +"]");
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep, int xPixelOffset,
                                     int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
			try {
				// Only the horizontal pixel offset is kept; the other offsets and steps are
				// dropped.
				ApplicationData.setmPixels(xPixelOffset);
			} catch (Exception e) {
				Log.w(TAG, "Error while accessing mPixes. Error=" + e.getLocalizedMessage() +"]");
			}
		}

		/**
		 * Implement this to receive touch events. Remember to tell system that
		 * you want to receive wallpaper events by doing this: {@see
		 * #setTouchEventsEnabled(boolean)}
		 * 
		 * @param event
		 *            The touch event.
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);

			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Only the first clean lift while the state is unknown switches to forwarding
				// touch-downs and starts painting.
				if (thisStupidDeviceDoesNotSupportOnCommandMethod == null && !thisWasNotATap) {
					thisStupidDeviceDoesNotSupportOnCommandMethod = true;
					startPaint();
				}
				thisWasNotATap=false;
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				try {
					PurfThread purfThread = ThreadController.getInstance().getPurfThread();
					// The state must be exactly true; null and false both skip the touch, as does
					// any non-tap action seen since the last up.
					if (purfThread != null
							&& thisStupidDeviceDoesNotSupportOnCommandMethod!=null
							&& thisStupidDeviceDoesNotSupportOnCommandMethod && !thisWasNotATap) {
						purfThread.doTouchEvent((int) event.getX(), (int) event.getY());
					}
				} catch (Exception e) {
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				try {
					final PurfThread t = ThreadController.getInstance().getPurfThread();
					if (t != null) {
						// Moves are forwarded whatever the tap state, and mark the gesture as not
						// a tap.
						t.doMove((int) event.getX(), (int) event.getY());
					}
				} catch (Exception e) {
				}
				thisWasNotATap=true;
			} else {
				thisWasNotATap=true;
			}
		}

		/**
		 * Handles wallpaper commands; a tap ({@link WallpaperManager#COMMAND_TAP})
		 * marks tap commands as supported and forwards the touch to the thread.
		 * 
		 * @return Null
		 */
		@Override
		public Bundle onCommand(String action, int x, int y, int z,
				Bundle extras, boolean resultRequested) {
			super.onCommand(action, x, y, z, extras, resultRequested);
			// Case-insensitive match on the action; other commands fall through to return null.
			if (WallpaperManager.COMMAND_TAP.equalsIgnoreCase(action)) {
				// The flag is persisted unless the state is already false, so repeated taps in one
				// visible period write it once.
				if (thisStupidDeviceDoesNotSupportOnCommandMethod == null || !thisStupidDeviceDoesNotSupportOnCommandMethod) {
					SharedPreferences settings = getSharedPreferences(
							"PurfScreenCleanerWPSettings", MODE_PRIVATE);
					SharedPreferences.Editor edit = settings.edit();
					edit.putBoolean(STORAGE_TAP, true);
					edit.commit();
				}
				thisStupidDeviceDoesNotSupportOnCommandMethod = false;
				// Painting is started before the thread lookup so the tap has a thread to reach;
				// lookup and touch errors are ignored.
				startPaint();
				PurfThread purfThread = null;
				try {
					purfThread = ThreadController.getInstance().getPurfThread();
					if (purfThread != null) {
						purfThread.doTouchEvent(x, y);
					}
				}catch (Exception e) {
				}
			}
			return null;
		}
		
		private void disableListeners() {
			if(listenersEnabled){
				listenersEnabled=false;
			}
		}
		
		private void enableListeners() {
			if(!listenersEnabled){
				setTouchEventsEnabled(true);
				listenersEnabled=true;
			}
		}

	}

	/**
	 * Run from the engine constructor only when the preview marker is already stored.
	 */
	protected abstract void loadInterstitialIfAvailable();

	/**
	 * Any exception from this, including the declared one, is caught in onCreateEngine and logged.
	 */
	public abstract void saveVersion() throws PackageManager.NameNotFoundException;

	/**
	 * If no engine was ever created, instance is null and the resulting NullPointerException is
	 * caught and logged.
	 */
	public static void stopPurf(){
		try{
			instance.stopSelf();
		}catch(Exception e){
			Log.e(TAG,
					"Error while stopping wallpaper. Error=" + e.getLocalizedMessage() +"[time: " + new Date() +"]");
		}
	}

}
