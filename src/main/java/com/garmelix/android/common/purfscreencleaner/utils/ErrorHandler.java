package com.garmelix.android.common.purfscreencleaner.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Sends the app's recent log by mail, so a debug build can report what went wrong.
 */
public class ErrorHandler {

	private static final String TAG = ErrorHandler.class.toString();

	public void sendLogsByMail(Activity activity) {
		StringBuilder log = new StringBuilder();
		try {
			// -d dumps what the log holds and exits; an app reads its own entries.
			Process process = Runtime.getRuntime().exec(new String[] {"logcat", "-d", "-t", "500"});
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				log.append(line).append('\n');
			}
			reader.close();
		} catch (Exception e) {
			Log.w(TAG, "Could not read the log", e);
		}
		Intent mail = new Intent(Intent.ACTION_SEND);
		mail.setType("message/rfc822");
		mail.putExtra(Intent.EXTRA_SUBJECT, "Purf Screen Cleaner log");
		mail.putExtra(Intent.EXTRA_TEXT, log.toString());
		activity.startActivity(Intent.createChooser(mail, "Send log"));
	}
}
