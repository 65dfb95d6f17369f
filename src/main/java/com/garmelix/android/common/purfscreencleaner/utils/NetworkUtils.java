/*
 * Runs a Callable on a new background thread only after a reachability check passes: either an
 * HTTP HEAD request to a URL or a query of the active network through a Context. Each public
 * method builds one ExternalConnectionsTester with one of the two inputs and starts it; the check
 * and the call then happen on that thread rather than the caller's, and the Callable's Integer
 * result is dropped.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class NetworkUtils {
	private final static String TAG =  NetworkUtils.class.toString();
	
	/**
	 * Executes the passed function if and only if the site having the passed URI/URL is reachable.
	 * @param function - Method to execute
	 * @param URL - URI/URL to check
	 */
	public void callIfAvailable(Callable<Integer> function, String URL){
		ExternalConnectionsTester tester = new ExternalConnectionsTester(function,URL);
		tester.start();
	}
	
	/**
	 * Executes the passed function if and only if the device is connected.
	 * @param function - Method to execute
	 * @param c - Activity Context
	 */
	public void callIfAvailable(Callable<Integer> function, Context c){
		ExternalConnectionsTester tester = new ExternalConnectionsTester(function,c);
		tester.start();
	}
	
	@SuppressLint("DefaultLocale")
	private class ExternalConnectionsTester extends Thread{
		private Callable<?> funct = null;
		private String URL = null;
		private Context c = null;
		
		public ExternalConnectionsTester(Callable<Integer> funct, Context c){
			this.c = c;
			this.funct = funct;
		}
		
		public ExternalConnectionsTester(Callable<Integer> funct, String URL){
			this.URL = URL;
			this.funct = funct;
		}
		
		@Override
		public void run() {
			super.run();
			
			try {
				// && binds tighter than ||, so this reads as (URL set and site reachable) or
				// (context set and network connected); an exception thrown by call is caught and
				// logged below like a failed check.
				if(URL != null && isSiteAvailable(URL) || c != null && isNetworkAvailable())
					funct.call();
			} catch (Exception e) {
				// getCause may be null, in which case the message shows null; the exception itself
				// is passed along for the stack trace.
				Log.w(TAG,String.format("Exception while checking if website [%s] is available.Exception=%s",URL,e.getCause()),e);
			}
		}
		
		private boolean isNetworkAvailable(){
			
			boolean isNetworkAvailable = false;
			try {
			      ConnectivityManager connectivityManager =(ConnectivityManager) this.c.getSystemService(Context.CONNECTIVITY_SERVICE);
			      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			      // No active network gives null, which counts as unavailable.
			      if(activeNetworkInfo != null && activeNetworkInfo.isConnected()){
			    	  isNetworkAvailable = true;
			      }
			    } catch (Exception e) {
			    	Log.w(TAG,String.format("Exception while checking the network state. Exception=%s",e.getMessage()));
			    }
			return isNetworkAvailable;
		}
		
		private boolean isSiteAvailable(String URL) throws Exception
		{
			boolean isAvailable = false;
			
			// Replaces the first occurrence of https with http, so an https address is probed over
			// plain http.
			String urlS = URL.replaceFirst("https", "http");
			
			try
			{
				HttpURLConnection connection = (HttpURLConnection) (new URL(urlS).openConnection());
				connection.setConnectTimeout(3000);
				connection.setReadTimeout(3000);
				connection.setRequestMethod("HEAD");
				
				// Any response code below 400, including 3xx redirects, counts as reachable; 4xx
				// and 5xx do not.
				if(connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST)	// 400
					isAvailable = true;
				connection.disconnect();
			}catch(Exception e)
			{
				// Timeouts, unknown hosts and malformed URLs all end here as unreachable instead
				// of reaching run.
				isAvailable = false;
				Log.w(TAG,String.format("Exception while checking if website [%s] is available.Exception=%s",urlS,e.getCause()));
			}
			Log.i(TAG, "URL ["+urlS+"] is "+(isAvailable? "reachable": "not reachable"));
			
			return isAvailable;
		}
	}
	
}
