/*
 * Saves a bitmap as a PNG file in ApplicationData's local directory and reads it back as a
 * drawable; both methods build the path from that directory and the given name, so the name
 * returned by saving loads that same file.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	@SuppressWarnings("resource")
	public static String saveToInternalSorage(Bitmap bitmapImage, String name)throws IOException{   
        File mypath=new File(ApplicationData.getLocalDirectory(),name);
        
        // FileOutputStream overwrites an existing file of the same name; the quality value 100 has
        // no effect for PNG, which is lossless.
        FileOutputStream fos = new FileOutputStream(mypath);
   	     // Use the compress method on the BitMap object to write image to the OutputStream
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
			
        return name;
    }
	@SuppressWarnings("resource")
	public static BitmapDrawable loadImageFromStorage(String name) throws IOException
	{
		    File f=new File(ApplicationData.getLocalDirectory().getAbsolutePath(), name);
			
			FileInputStream in = new FileInputStream(f);
			// decodeStream returns null for data it cannot decode, and that null is passed on into
			// the BitmapDrawable.
			Bitmap b = BitmapFactory.decodeStream(in);
			in.close();
			return new BitmapDrawable(b);
	}
}
