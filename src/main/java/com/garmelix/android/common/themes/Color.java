/*
 * Draws a plain single-colour background. getThemeFromName calls setColor with one of the colour
 * constants. initTheme then fills a totalWidth by height bitmap with the matching colorMap value
 * and stores it in d. With no colour set, or a key colorMap lacks, initTheme draws nothing and d
 * keeps its earlier value, which is null on a new instance.
 */
package com.garmelix.android.common.themes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

public class Color extends PurfTheme {
	
	public static final int COLOR_ORANGE = 0;
	public static final int COLOR_BLUE = 1;
	public static final int COLOR_GREEN = 2;
	public static final int COLOR_PINK = 3;
	public static final int COLOR_WHITE = 4;

	private static HashMap<Integer, Integer> colorMap = new HashMap<Integer,Integer>();
	static {
		colorMap.put(COLOR_ORANGE, 0xFFFF9900);
		colorMap.put(COLOR_BLUE, 0xFF2E8AE6);
		colorMap.put(COLOR_GREEN, 0xFF5C8A00);
		colorMap.put(COLOR_PINK, 0xFFED8A8A);
		colorMap.put(COLOR_WHITE, 0xFFFFFFFF);
	}

	public void setColor( int color ){
		this.color = color;
	}

	private Integer color = null;

	@Override
	public void initTheme( int width, int height, int totalWidth){
		if(totalWidth ==0)totalWidth=width; 
		if( color != null && colorMap.containsKey(color)){
			Bitmap bmp = Bitmap.createBitmap(totalWidth,height,Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bmp);
			c.drawColor(colorMap.get(color));
			d = new BitmapDrawable(bmp);
		}
	}
	
}
