/*
 * Works out the canvas size used for drawing and keeps it in static fields of ApplicationData,
 * either from fixed defaults or from the device. setScreenDimentions takes height from the
 * wallpaper's desired height, width from the display and mDW from the wallpaper's desired width,
 * then saves all three in the PurfScreenCleanerWPSettings preferences under the keys below. Each
 * getter falls back step by step, ending at 320 by 480, so none returns zero or less.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class DisplayUtils {
	public static final int DEFAULT_WIDTH = 320;
	public static final int DEFAULT_HEIGHT = 480;
	public static final String CANVAS_HEIGHT = "canvasHeight";
	public static final String CANVAS_WIDTH = "canvasWidth";
	public static final String CANVAS_MDV = "canvasMdv";
	
	/**
	 * Used when no Activity is at hand: 320 by 480, with mDW equal to the width, so no extra
	 * wallpaper width is assumed.
	 */
	public static void setDefault(){
   		ApplicationData.mCanvasHeight = DEFAULT_HEIGHT;
   		ApplicationData.mCanvasWidth = DEFAULT_WIDTH;
   		ApplicationData.mDW = ApplicationData.mCanvasWidth;
	}
	
	public static void setScreenDimentions(Activity theActivity)
	{
   		ApplicationData.mCanvasHeight = getWallpaperHeight(theActivity);
   		ApplicationData.mCanvasWidth = getWidth(theActivity);
   		ApplicationData.mDW = getWallpaperWidth(theActivity);
   		
   		// commit writes synchronously, and the three values can be read back later under
   		// CANVAS_HEIGHT, CANVAS_WIDTH and CANVAS_MDV.
   		SharedPreferences.Editor editor = theActivity.getSharedPreferences("PurfScreenCleanerWPSettings", Context.MODE_PRIVATE).edit();
   		editor.putInt(CANVAS_HEIGHT,ApplicationData.mCanvasHeight);
   		editor.putInt(CANVAS_WIDTH,ApplicationData.mCanvasWidth);
   		editor.putInt(CANVAS_MDV,ApplicationData.mDW);
   		
   		editor.commit();
	}
	
	@SuppressLint("NewApi")
	public static int getWidth(Activity theActivity)
	{
		int theWidth = 0;
		Point size = new Point();
    	WindowManager w = getWindowManager(theActivity);
    	
    	// Display.getSize exists from API 13; older devices use the deprecated Display.getWidth.
    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2){
    	    w.getDefaultDisplay().getSize(size);
    	    theWidth = size.x;
    	}else{
    	    Display d = w.getDefaultDisplay(); 
    	    theWidth = d.getWidth();
    	}
    	
    	if(theWidth <= 0)
    		theWidth = DEFAULT_WIDTH;
    	
    	return theWidth;
	}
	
	/**
	 * Prefers the WINDOW_SERVICE lookup and, if that throws or gives null, uses the Activity's own
	 * window manager.
	 */
	private static WindowManager getWindowManager(Activity theActivity){
		WindowManager w = null;
		
		try {
			w = (WindowManager) theActivity.getSystemService(Activity.WINDOW_SERVICE);
		} catch (Exception e) {
		}
		
		if(w == null)
			w = theActivity.getWindowManager();
		
		return w;
	}
	
	public static int getWallpaperWidth(Activity theActivity)
	{
		int theWidth = 0;
		WallpaperManager wpm = WallpaperManager.getInstance(theActivity.getApplicationContext());
		// A launcher that set no desired size reports 0 or less; then the display width is used,
		// so 0 becomes the screen width, or 320 if that too is unknown.
		theWidth = wpm.getDesiredMinimumWidth();

		if(theWidth <= 0)
			theWidth = getWidth(theActivity);
		return theWidth;
	}
	
	
	@SuppressLint("NewApi")
	public static int getWallpaperHeight(Activity theActivity)
	{
		int theHeight = 0;
		WallpaperManager wpm = WallpaperManager.getInstance(theActivity.getApplicationContext());
		theHeight = wpm.getDesiredMinimumHeight();
		
		// Same chain as for width, with the display branch written out here to read size.y or
		// getHeight.
		if(theHeight <= 0){
			Point size = new Point();
        	WindowManager w = getWindowManager(theActivity);
        	
        	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2){
        	    w.getDefaultDisplay().getSize(size);
        	    theHeight = size.y;
        	}else{
        	    Display d = w.getDefaultDisplay(); 
        	    theHeight = d.getHeight();
        	}
		}
		if(theHeight <= 0)
			theHeight = DEFAULT_HEIGHT;
		
		return theHeight;
	}
}
