/*
 * SurfaceView that hosts the purf preview and hands its holder to the shared ThreadController,
 * which owns the drawing thread. The controller starts the thread when the surface is created.
 * restartThread centers the purf in the measured view before starting the thread again. stopThread
 * stops and joins whatever thread the public thread field holds.
 */
package com.garmelix.android.common.purfscreencleanerwp.wizard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.PurfThread;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;

public class PurfSurfaceBase extends SurfaceView implements
		SurfaceHolder.Callback {

	public PurfThread thread = null;

	private static final String TAG = PurfSurfaceBase.class.getCanonicalName();

	private Context context = null;

	public PurfSurfaceBase(Context context) {
		super(context);
		this.context = context;
	}

	public PurfSurfaceBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public PurfSurfaceBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			ThreadController.getInstance().startThread(holder, context);
			measure(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		} catch (Exception e) {
			Log.e(TAG, "Error when starting thread", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		measure(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Do nothing
	}

	public void stopThread() {
		// Acts only on the thread field and does nothing when it is null.
		if (thread != null) {
			thread.stopPainting();
			thread.reset();

			boolean retry = true;
			// Join is repeated until it returns normally, so the field is cleared only after the
			// thread has ended.
			while (retry) {
				try {
					thread.join();
					retry = false;
				} catch (Exception e) {
					Log.w(TAG, "Exception while starting thread: "
							+ e.getLocalizedMessage());
				}
			}
			thread = null;
		}
	}

	public void restartThread() {
		try {
			Purf.getInstance().emptyCache();

			// Both are 0 before the view is measured; centering is then skipped and the purf keeps
			// its previous position.
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();

			// Offset purf to the center
			Drawable img = context.getResources().getDrawable(
					R.drawable.purf_is_smiling0001);
			int purfHeight = img.getIntrinsicHeight();
			int purfWidth = img.getIntrinsicWidth();

			if (width > 0 && height > 0) {
				// Example: a 480x800 view and a 100x120 image give X = 240 - 50 = 190 and Y = 400
				// - 60 = 340, the top-left corner that centers the image; integer division
				// truncates odd sizes.
				Purf.getInstance().setPurfX(width / 2 - purfWidth / 2);
				Purf.getInstance().setPurfY(height / 2 - purfHeight / 2);
			}

			ThreadController.getInstance().startThread(
					PurfSurfaceBase.this.getHolder(), context);

		} catch (Exception e) {
			Log.w(TAG,
					"Exception while starting thread: "
							+ e.getLocalizedMessage());
		}
	}
}
