/*
 * Grey-scale and convolution effects for bitmaps, reached through a lazily created shared
 * instance. createBitmap_convolve runs a RenderScript 3x3 convolution with the cartoon kernel and
 * needs setContext to have been called first, since it creates RenderScript from the static
 * context; cartoonize works on the CPU pixel by pixel and needs no context.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;

public class ImageProcessingUtils {
	private static ImageProcessingUtils processingUtils = null;
	
	/**
	 * Weights sum to 1, so flat areas keep their brightness; the same holds for the sharpen kernel
	 * below.
	 */
	private static float[] matrix_blur = {
		1/9f,1/9f,1/9f,
		1/9f,1/9f,1/9f,
		1/9f,1/9f,1/9f
	};
	
	private static float[] matrix_sharpen = {
		 0,-1, 0,
		-1, 5,-1,
		 0,-1, 0
	};
	
	/**
	 * Weights sum to 5, the centre and four corners, so a flat channel value of 40 sums to 200.
	 */
	private static float[] matrix_cartoon = {
		1,0,1,
		0,1,0,
		1,0,1
	};
	
	private static Context c = null;
	
	private ImageProcessingUtils(){}
	
	public static ImageProcessingUtils getInstance(){
		if(processingUtils == null)
			processingUtils = new ImageProcessingUtils();
		return processingUtils;
	}
	
	public void setContext(Context c){
		ImageProcessingUtils.c = c;
	}
	
	 
	@SuppressLint("NewApi")
	public Bitmap createBitmap_convolve(Bitmap src) {
		Bitmap result = null; 
		// Script intrinsics exist from API 17, so older devices get null and callers must handle
		// that.
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			return result;
		}
		result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());  
		// 0 is Bitmap.DENSITY_NONE, so the result is not scaled for screen density when drawn.
		result.setDensity(0);
		RenderScript renderScript = RenderScript.create(c);  
        Allocation input = Allocation.createFromBitmap(renderScript, src);  
       
        // Create an Allocation with same properties and same dimensions as input,  
        // to receive the output:  
        Allocation output = Allocation.createFromBitmap(renderScript, result);  
       
        // U8_4 is four unsigned bytes per pixel, matching a 32-bit ARGB bitmap.
        ScriptIntrinsicConvolve3x3 convolution = ScriptIntrinsicConvolve3x3.create(  
                renderScript, Element.U8_4(renderScript));  
       
        // Set the coefficients in the filter:  
        convolution.setInput(input);
        convolution.setCoefficients(matrix_cartoon);

        // Invoke the filter:  
        convolution.forEach(output);

        // The filter writes into the Allocation, not the bitmap; this copy brings the pixels back
        // before the RenderScript context is destroyed.
        output.copyTo(result);  
              
        renderScript.destroy();  
		return result;
	}
	
	public Bitmap cartoonize(Bitmap src){
		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
		int px1,px2,px3,px4,px5,av1,av2,av3,av4,av5,bmWidth,bmHeight;
		bmWidth = src.getWidth();
		bmHeight = src.getHeight();
		// Loops stop at width-4 and height-4, keeping i+1 and j+1 in range; with width 10, columns
		// 1 to 6 are written and columns 0, 7, 8 and 9 are left as created.
		for(int i =1; i<bmWidth-3;i++){
			for(int j =1; j<bmHeight-3;j++){
				// Each av is the pixel's brightness, (r+g+b)/3. For example, r=30, g=60, b=90
				// gives 60.
				px1 = src.getPixel(i, j);
				av1 = (Color.red(px1)+Color.green(px1)+Color.blue(px1))/3;
				px2 = src.getPixel(i-1, j);
				av2 = (Color.red(px2)+Color.green(px2)+Color.blue(px2))/3;
				px3 = src.getPixel(i, j-1);
				av3 = (Color.red(px3)+Color.green(px3)+Color.blue(px3))/3;
				px4 = src.getPixel(i+1, j);
				av4 = (Color.red(px4)+Color.green(px4)+Color.blue(px4))/3;
				px5 = src.getPixel(i, j+1);
				av5 = (Color.red(px5)+Color.green(px5)+Color.blue(px5))/3;
				// Takes the darkest of the pixel and its four side neighbours, e.g. brightness
				// 120, 90, 200, 60 and 150 gives 60, which thickens dark lines.
				int min = av1;
				if(av2 < min)
					min = av2;
				if(av3 < min)
					min = av3;
				if(av4 < min)
					min = av4;
				if(av5 < min)
					min = av5;
				
				// Writes that minimum to all three colour channels, giving grey, and keeps the
				// source alpha.
				dest.setPixel(i, j, Color.argb(Color.alpha(px1), min,  min, min));
			}
		}
		return dest;
	}
}
