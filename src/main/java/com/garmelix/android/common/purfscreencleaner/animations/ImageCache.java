/*
 * Keeps decoded Drawables in a Hashtable keyed by name so repeated loads can reuse one instance.
 * The disabled flag is only stored here for callers to check, since put and get ignore it; reset
 * empties the table and then asks the VM to collect garbage.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

public class ImageCache
{
	private static final String TAG = ImageCache.class.getName();

	private Hashtable<String, Drawable> cache;
	
	private boolean isDisabled = false;

	public ImageCache()
	{
		cache = new Hashtable<String, Drawable>();
		reset();
		
	}

	public boolean contains(String imageName)
	{
		return cache.containsKey(imageName);
	}

	public Drawable get(String imageName)
	{
		return cache.get(imageName);
	}

	public void flush()
	{
		Enumeration<String> e = cache.keys();
		while (e.hasMoreElements())
		{
			String s = e.nextElement();
			Drawable sg = cache.get(s);
		}
		cache.clear();
		
	}
	
	public void reset()
	{
		flush();
		System.gc();
	}

	public void put(String imageName, Drawable image)
	{
		// Hashtable throws NullPointerException on a null key or value, so nulls are logged and
		// dropped instead.
		if (imageName == null || image == null)
		{
			Log.w(TAG, "Null value passed to cache");
		} else
		{
			cache.put(imageName, image);
		}
	}

	/**
	 * Reports the VM heap's free bytes from Runtime, not the cache's size, and returns 0 if that
	 * call fails.
	 */
	public long getFreeMemorySize()
	{
		long freeSize = 0L;
		try
		{
			Runtime info = Runtime.getRuntime();
			freeSize = info.freeMemory();
		} catch (Exception e)
		{
			Log.e(TAG, "Couldn't determine size of cache");
		}
		return freeSize;
	}

	public void disable()
	{
		isDisabled = true;
	}

	public boolean isDisabled()
	{
		return isDisabled;
	}

}
