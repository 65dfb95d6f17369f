/*
 * Draws one row of small random flowers on white. Each flower is a stack of shrinking, jittered
 * circles with a curved stem. initTheme forces the colour key and lays out five times as many
 * columns at a fifth of the spacing used by the dot grids. For each column it draws one flower
 * whose size and position are randomised within its cell. drawLeg and drawCurve add the stem as a
 * quadratic curve starting at the first circle's centre. The bitmap is stored in d and differs on
 * every call.
 */
package com.garmelix.android.common.themes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

public class PseudoFlower extends PurfTheme {
	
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
		colorMap.put(COLOR_WHITE, new int[]{0xFFAAAAAA, 0xFFDDDDDD});
	}
	
	private Integer color = null;

	private static final int NUMBER_OF_POXES_X = 3;
	
	@Override
	public void initTheme( int width, int height, int totalWidth){
		if(totalWidth ==0)totalWidth=width; 
		// color is forced to 0, a key colorMap holds, so the drawing branch always runs.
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
			float initRadius = radius;

			// Columns are multiplied by five and spacing divided by five. For example, width 480,
			// height 800 and totalWidth 960 give 5 rows, spacing 160 then 32, 30 columns,
			// initRadius 40 and x_shift 0.
			int total_number_of_poxes_x = 5*Math.round(totalWidth/ orizz_space );
			orizz_space = orizz_space / 5; 
			float x_shift =0;
			if(totalWidth !=0 ){
				x_shift=((totalWidth - total_number_of_poxes_x * orizz_space)/2);
			}
			else{
				x_shift=2*radius;
			}

			for(int x = 0; x < total_number_of_poxes_x; x++){
				// The loop body runs once, for y = number_of_poxes_y - 2, so the flowers form a
				// single row; with 5 rows y is 3, about 480 px down.
				for(int y = number_of_poxes_y-2; y < number_of_poxes_y-1; y++){
					radius = initRadius;
					// Each flower's radius lies between half and all of initRadius, and the random
					// factors shift it anywhere within one column cell and one row cell.
					radius *=0.5+( Math.random() * 0.5);
					float randomFactorX = (float) ( Math.random()*orizz_space);
					float randomFactorY = (float) ( Math.random()*vert_space);
					// Draws four circles of radius radius/z, shrinking by 1, 1/2, 1/3 and 1/4. Odd
					// z takes a random colour from any colorMap entry and even z is white, so
					// coloured and white circles alternate. Each centre also jitters by up to
					// radius/(2z).
					for(int z = 1; z < 5; z++ ){
						int legColor;
						if (z % 2==0)  {
							//white leg
							legColor = 0xFFFFFFFF;
						} else {
							//The leg in colored
							legColor = colorMap.get( (int) Math.floor(Math.random()*5))[(int)Math.floor(Math.random()*2)];
							
						} 
						int centerX =(int)Math.round(x*orizz_space + x_shift + Math.random()*radius/(z*2) + randomFactorX);
						int centerY =(int)Math.round(y*vert_space + 2*radius + Math.random()*radius/(z*2) + randomFactorY);
						// The stem is drawn before the first circle, so that circle covers the
						// stem's start point.
						if ( z == 1) { //First leg
							drawLeg(c, centerX, centerY, legColor, width, height, total_number_of_poxes_x, number_of_poxes_y);
						}
						p.setColor( legColor );
						c.drawCircle(centerX, centerY, radius/z ,p);
					}
				}
			}
			d = new BitmapDrawable(bmp);
		}
	}

	protected void drawLeg(Canvas canvas, int x, int y, int currentColor, 
			int width, int height, int total_number_of_poxes_x, int number_of_poxes_y) {
		
		
		// Math.round(Math.random()) is 0 or 1, so the stem curves left or right with equal odds.
		int orientation = Math.round(Math.random()) == 0 ? 1 : -1;
		// The control point lies up to 100 px sideways in that direction and up to 40 px down. The
		// end point is width/(2*columns) px sideways and 2*height/rows px down, using integer
		// division. With the numbers above that is 480/60 = 8 px and 1600/5 = 320 px.
		PointF mPoint1 = new PointF(x + Math.round(orientation*100*(Math.random()))
					, y + Math.round((40*(Math.random()))));
		
		PointF mPoint2 =  new PointF(orientation*width / (total_number_of_poxes_x*2) + x
				, height*2/number_of_poxes_y + y );

		Path path = new Path();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(currentColor);
		
		Path myPath1 = drawCurve(canvas, paint, mPoint1, mPoint2, x, y);
		canvas.drawPath(myPath1, paint);
	}

	
	/**
	 * Only builds the path: a quadratic curve from (x, y) shaped by mPointa and ending at mPointb.
	 * drawLeg does the drawing.
	 */
	private Path drawCurve(Canvas canvas, Paint paint, PointF mPointa, PointF mPointb, int x, int y) {
		Path myPath;
		myPath = new Path();
		myPath.moveTo(x, y);
		myPath.quadTo(mPointa.x, mPointa.y, mPointb.x, mPointb.y);
		return myPath;
	}
	
}
