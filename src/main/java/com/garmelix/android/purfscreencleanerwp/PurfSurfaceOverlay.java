/*
 * SurfaceView that hosts the Purf animation; each constructor registers the view as its own
 * surface callback. surfaceCreated asks ThreadController to start drawing on the holder, and
 * restartThread re-centers Purf before starting again. stopThread acts only on the public thread
 * field: it halts painting and waits for that thread to end before clearing the field.
 */
package com.garmelix.android.purfscreencleanerwp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.PurfThread;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;

public class PurfSurfaceOverlay extends SurfaceView implements
		SurfaceHolder.Callback {

	private static final String TAG = PurfSurfaceOverlay.class.getCanonicalName();

	public PurfThread thread = null;
	private Context context =  null;


	public PurfSurfaceOverlay(Context context) {
		super(context);
		this.context = context;
		getHolder().addCallback(this);
	}
	
	public PurfSurfaceOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getHolder().addCallback(this);
	}

	public PurfSurfaceOverlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		getHolder().addCallback(this);
	}



	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A failed start is logged rather than thrown, so surface creation carries on without a
		// drawing thread.
		try{
			ThreadController.getInstance().startThread(holder, context);
			measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}catch(Exception e){
			Log.e(TAG, "Error when starting thread", e);
		}
	}

	/**
	 * Empty; stopping happens only through explicit stopThread calls.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	public void stopThread() {
		if (thread != null){
			thread.stopPainting();
			thread.reset();
			// join is retried until it returns without an exception, so this call blocks until the
			// thread has really ended, and only then is the field cleared.
			boolean retry = true;
            while (retry) {
                try {
                    thread.join();
                    retry = false;
                } catch (Exception e) {
                    // we will try it again and again...
                	Log.w(TAG, "Exception while starting thread: "+e.getLocalizedMessage());
                }
            }
            thread = null;
		}
	}

	public void restartThread() {
		try{
			Purf.getInstance().emptyCache();
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			Drawable img = context.getResources().getDrawable(R.drawable.purf_is_smiling0001);
			int purfHeight = img.getIntrinsicHeight();
			int purfWidth = img.getIntrinsicWidth();
			// Before the first layout both sizes are 0, so Purf keeps its old position. For
			// example, a 720x1280 view and a 200x300 drawable give x = 360 - 100 = 260 and y = 640
			// - 150 = 490.
			if( width > 0 && height > 0 ){
				Purf.getInstance().setPurfX(width/2 - purfWidth/2);
				Purf.getInstance().setPurfY(height/2 - purfHeight/2);
				
			}
			ThreadController.getInstance().startThread(getHolder(), context);
		}catch(Exception e){
			Log.w(TAG, "Exception while starting thread: "+e.getLocalizedMessage());
		}
	}
}
