/*
 * Shows the purf animation full-screen in one preview surface. Every lifecycle callback that can
 * bring the view back (create, resume, restart, content change, regained focus) asks the preview
 * to restart the shared animation thread. Pause clears the purf cache and resets the thread so
 * that a later restart begins fresh. Touches go straight to the thread held by ThreadController.
 */
package com.garmelix.android.common.purfscreencleanerwp.standalone;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSurfaceBase;

public class PurfStandaloneActivity extends Activity {

	private final static String TAG = PurfStandaloneActivity.class
			.getCanonicalName();

	public static final int SETUPSUCCESS = 123456;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setNextStep();
	}

	public void setNextStep() {
		// End preview if any
		ThreadController.getInstance().stopThread();

		// setContentView also triggers onContentChanged, which calls restart, so restart runs once
		// from there and once more on the next line.
		setContentView(R.layout.standalone);
		restart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		restart();
	}

	private void restart() {
		// Assumes the standalone layout holds a PurfSurfaceBase with id preview; any other view
		// type here makes the cast throw.
		PurfSurfaceBase preview = (PurfSurfaceBase) findViewById(R.id.preview);
		preview.restartThread();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		restart();
	}

	/**
	 * We'll use it to act on a touch. (redrawing screen or alike)
	 * 
	 * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			final float x = event.getX();
			final float y = event.getY();
			final int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Only a finger press is forwarded, with its coordinates truncated to int; moves
				// and releases fall through to the default handling.
				ThreadController.getInstance().getPurfThread()
						.doTouchEvent((int) x, (int) y);
				break;
			}
		} catch (Exception e) {
			Log.w(TAG, "Error while handling touch. Error = "
					+ e.getLocalizedMessage());
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Ensure current purf is reset and that we will be able to restart
		// wallpaper animation
		try {
			Purf.getInstance().emptyCache();
			ThreadController.getInstance().getPurfThread().reset();
		} catch (Exception e) {
			// Fail safety
			Log.d(TAG, "Issue when resetting Purf");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		restart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			restart();
		}
	}

}
