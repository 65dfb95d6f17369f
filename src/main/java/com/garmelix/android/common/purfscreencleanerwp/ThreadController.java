/*
 * Keeps one shared PurfThread across surface callbacks: startThread creates and starts it the
 * first time, and later calls only hand it a new holder and context. stopThread interrupts it,
 * waits for it to end, then clears the field so the next start builds a new thread.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Date;

public class ThreadController {

	private static final String TAG = PurfThread.class.toString();

	/**
	 * Volatile, so a thread set or cleared here is seen by callers on other threads.
	 */
	private volatile static PurfThread thread = null;

	private static ThreadController instance = new ThreadController();
	
	private ThreadController() {
	}

	public static ThreadController getInstance() {
		return instance;
	}

	public void startThread(SurfaceHolder newHolder, Context newContext) {
		try {
			if (thread == null) {
				thread = new PurfThread(newHolder, newContext, Purf.getInstance());
				thread.start();
			}
			else {
				thread.setNewEnvironment(newHolder, newContext);
			}
		}
		catch (Exception e) {
			Log.w(TAG, "Exception with PurfThread." + e.getLocalizedMessage());
		}
	}

	public void stopThread() {
		if (thread != null) {
			thread.stopPainting();
			boolean retry = true;
			// join is retried after any exception, so this returns only once the render loop has
			// ended.
			while (retry) {
				try {
					thread.join();
					retry = false;
					Log.d(TAG, "Thread of has been joined[time: " + new Date() + "]");
				} catch (Exception e) {
					Log.w(TAG, "Exception while starting thread: " + e.getLocalizedMessage());
				}
			}
		}

		// Only one thread is kept; a new one is created on the next start
		thread = null;
	}

	public PurfThread getPurfThread() {
		return thread;
	}
}
