/*
 * Keeps a launch count and a stop flag in the private "apprater" preferences. Each call to
 * app_launched raises the count, and once it reaches five it shows a three-button dialog. Two of
 * the buttons stop the prompts for good and the third resets the count.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Counts the launches of the settings screen and, every LAUNCHES_UNTIL_PROMPT launches, asks the
 * user to rate the app until the user rates it or declines for good.
 */
public class AppRater {

	private static final String PREFS_NAME = "apprater";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";
	private static final int LAUNCHES_UNTIL_PROMPT = 5;

	/**
	 * Returns at once when the stop flag is set, so after rating or declining the count is never
	 * touched again.
	 */
	public static void app_launched(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		// The count is stored before the check, so the fifth call (stored 4, now 5) is the first
		// to show the dialog. If the dialog is cancelled without a button, the count stays at 5 or
		// more, so the next call prompts again.
		long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		prefs.edit().putLong(LAUNCH_COUNT, launchCount).commit();
		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
			.setTitle(R.string.rate_popup_title)
			.setMessage(R.string.rate_popup_text)
			.setPositiveButton(R.string.rate_text, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The flag is committed before the store page is started, so app_launched
					// returns early from then on even if starting that page throws.
					prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ApplicationData.getPackageName())));
				}
			})
			.setNeutralButton(R.string.remind_later, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Resetting to zero means five more calls pass before the next prompt.
					prefs.edit().putLong(LAUNCH_COUNT, 0).commit();
				}
			})
			.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
				}
			})
			.show();
	}
}
