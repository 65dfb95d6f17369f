/*
 * Draws a background of randomly coloured dots on white. initTheme builds the bitmap in one pass,
 * sizing a grid from the visible width and height, and stores it in the inherited d field that
 * getImage returns. Each dot takes a random colorMap entry and a random one of its two colours, so
 * every call gives a different pattern.
 */
package com.garmelix.android.common.themes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

public class CasualPox extends PurfTheme {
	
	public static final int COLOR_ORANGE = 0;
	public static final int COLOR_BLUE = 1;
	public static final int COLOR_GREEN = 2;
	public static final int COLOR_PINK = 3;
	public static final int COLOR_WHITE = 4;

	/**
	 * Even index stands for base color
	 * Odd index stands for pox color
	 */
	private static HashMap<Integer, int[]> colorMap = new HashMap<Integer,int[]>();
	static {
		colorMap.put(COLOR_ORANGE, new int[]{0xFFFF9900, 0xFFFFD373});
		colorMap.put(COLOR_BLUE, new int[]{0xFF0033CC, 0xFF2E8AE6});
		colorMap.put(COLOR_GREEN, new int[]{0xFF005A00, 0xFF5C8A00});
		colorMap.put(COLOR_PINK, new int[]{0xFFFF00FF, 0xFFFF99CC});
		colorMap.put(COLOR_WHITE, new int[]{0xFFAAAAAA, 0xFFFFFFFF});
	}
	
	private Integer color = null;

	private static final int NUMBER_OF_POXES_X = 3;
	
	@Override
	public void initTheme( int width, int height, int totalWidth){
		if(totalWidth ==0)totalWidth=width; 
		// color is forced to 0, a key colorMap holds, so the drawing branch below always runs.
		color = 0;
		if( color != null && colorMap.containsKey(color)){
			Bitmap bmp = Bitmap.createBitmap(totalWidth,height,Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bmp);
			c.drawColor(0xFFFFFFFF);
			Paint p = new Paint();
			p.setFlags(Paint.ANTI_ALIAS_FLAG);
			//Here I want approximately the same pox size for every resolution
			int number_of_poxes_y = Math.round((height/(float)width)  * NUMBER_OF_POXES_X );
			float orizz_space = Math.round(width/ (float)NUMBER_OF_POXES_X );
			float vert_space = Math.round(height/ (float)number_of_poxes_y );
			float radius = (orizz_space/4);

			int total_number_of_poxes_x = Math.round(totalWidth/ orizz_space );
			float x_shift =0;
			if(totalWidth !=0 ){
				// Splits the space left after the rounded column count evenly on both sides. For
				// example, totalWidth 1000 with spacing 160 gives 6 columns and a 20 px shift; the
				// shift is negative when rounding went up.
				x_shift=((totalWidth - total_number_of_poxes_x * orizz_space)/2);
			}
			else{
				x_shift=2*radius;
			}

			//Add an extra colunm, in order to make the landscape scrolling effect more appreciable
			for(int x = 0; x < total_number_of_poxes_x +1; x++){
				for(int y = 0; y < number_of_poxes_y; y++){
					// Math.random()*5 floors to 0–4 and *2 floors to 0–1, so any of the ten
					// colours in colorMap can be chosen, base or pox.
					p.setColor(colorMap.get((int)Math.floor(Math.random()*5))[(int)Math.floor(Math.random()*2)]);
					c.drawCircle(
							Math.round((x*orizz_space + x_shift)),
							Math.round((y*vert_space + 2*radius)),
							radius
							,p);
				}
			}
			
			// BitmapDrawable(Bitmap) takes no Resources, so no screen density is applied to the
			// bitmap.
			d = new BitmapDrawable(bmp);
		}
	}
	
}
