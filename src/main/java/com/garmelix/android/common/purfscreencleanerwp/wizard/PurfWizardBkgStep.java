/*
 * Backs the wizard step where the user picks the live wallpaper background: one of four built-in
 * themes, or the current system wallpaper shown as a thumbnail. connectEvents wires the buttons.
 * Each pick runs on a new thread that shows a modal progress dialog and writes the choice into the
 * shared ApplicationData fields. The thread then restarts the preview surface through updateBkg
 * and records the choice in currentBkgPath and currentThemeName. saveState later copies those two
 * fields into the PurfScreenCleanerWPSettings preferences, so nothing is stored unless a pick
 * happened first.
 */
package com.garmelix.android.common.purfscreencleanerwp.wizard;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleaner.utils.DisplayUtils;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.PurfScreenCleanerWPSettingsBase;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.themes.PurfTheme;

public class PurfWizardBkgStep extends PurfSetupWizardStep {

	private static final String TAG = PurfWizardBkgStep.class.getCanonicalName();
	/**
	 * Both stay null until the first pick. After that, a theme pick clears the path and an image
	 * pick clears the theme name, so only one of the two carries the choice.
	 */
	private String currentBkgPath,currentThemeName;

	public PurfWizardBkgStep(int wizard_layout, PurfSetupWizardActivityBase purfSetupWizardActivityBase) {
		super (wizard_layout, purfSetupWizardActivityBase);
	}

	@Override
	public void connectEvents() {
		super.connectEvents();
		DisplayUtils.setScreenDimentions(this.context);
		
		Button btn3 = ((Button)(context.findViewById(R.id.bkg_color_white)));
		btn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectTheme(PurfTheme.COLOR_WHITE);
			}
		});
		
		Button btn5 = ((Button)(context.findViewById(R.id.bkg_pox_green)));
		btn5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectTheme(PurfTheme.POX_GREEN);
			}
		});
		Button btn6 = ((Button)(context.findViewById(R.id.bkg_pox_orange)));
		btn6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectTheme(PurfTheme.POX_ORANGE);
			}
		});

		Button btn8 = ((Button)(context.findViewById(R.id.bkg_flower)));
		btn8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectTheme(PurfTheme.PSEUDO_FLOWERS);
			}
		});

		// Any failure in this block is caught below and only logged, and the current-wallpaper
		// button then gets no listener or thumbnail. One such failure is a wallpaper drawable that
		// is not a BitmapDrawable; another is a missing drawable.
		try {
			final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context);
			final BitmapDrawable wallpaperDrawable = ((BitmapDrawable)wallpaperManager.getDrawable());
			Bitmap bMapOriginal = wallpaperDrawable.getBitmap();
			// The 128 by 128 filtered copy is only the button face; a click passes the full-size
			// drawable to selectImage.
			Bitmap bMapScaled = Bitmap.createScaledBitmap(bMapOriginal, 128, 128, true);

			Button btn9 = ((Button)(context.findViewById(R.id.bkg_color_current)));
			btn9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					selectImage(wallpaperDrawable);
				}
			});
			btn9.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bMapScaled));
		} catch (Exception e) {
			Log.w(TAG,"Error while showing default image miniature. Is it defined?",e);
		}
	}

	private void selectImage(final BitmapDrawable b) {
		// The dialog is a field initializer, so it is shown on the calling UI thread when the
		// Thread object is built. run() then executes on the new thread and dismisses the dialog
		// when done.
		Thread thread = new Thread(){
			final ProgressDialog dialog = ProgressDialog.show(context, "Loading...", "", true);
			@Override
			public void run() {
				// Clearing selectedTheme before setting selectedImage leaves only one background
				// source set in ApplicationData.
				ApplicationData.selectedTheme = null;
				ApplicationData.selectedImage = b;
				updateBkg ();
				currentBkgPath = PurfScreenCleanerWPSettingsBase.CURRENT_WALLPAPER_PATH;
				currentThemeName = "";
				dialog.dismiss();
			}
		};
		thread.start();
	}

	private void selectTheme(final String themeName) {
		// Resources and the localized dialog texts are read during construction on the calling
		// thread. The theme bitmap is built later in run(), off that thread, at the canvas size
		// held in ApplicationData.
		Thread thread = new Thread(){
			Resources res = context.getResources();
			String loadingTitle = res.getString(R.string.loading_popup_title);
			String loadingText = res.getString(R.string.loading_popup_text);
			final ProgressDialog dialog = ProgressDialog.show(context, loadingTitle, loadingText, true);

			@Override
			public void run() {
				PurfTheme t = PurfTheme.getThemeFromName(themeName);
				// The theme must be initialised before it is published, because getImage returns
				// null until initTheme has drawn the bitmap.
				t.initTheme(ApplicationData.mCanvasWidth, ApplicationData.mCanvasHeight, ApplicationData.mDW);
				ApplicationData.selectedTheme = t;
				ApplicationData.selectedImage = null;
				currentBkgPath = "";
				currentThemeName = themeName;
				updateBkg ();
				dialog.dismiss();
			}
		};
		thread.start();
	}

	protected void updateBkg() {
		// Stops the preview's drawing thread before the Purf cache is emptied and its thread
		// reset, and restarts it afterwards even if that reset threw. Reset failures are only
		// logged at debug level.
		PurfSurfaceBase preview = (PurfSurfaceBase) context.findViewById(R.id.preview);
		preview.stopThread();
		try {
			Purf.getInstance().emptyCache();
			ThreadController.getInstance().getPurfThread().reset();
		} catch ( Exception e ) {
			Log.d(TAG,"Issue when resetting Purf");
		}
		preview.restartThread();
	}

	@Override
	public void saveState() {
		// Without a pick the stored background stays as it was.
		if (currentBkgPath != null) {
			// Both keys are written on every save, so a value left by an earlier pick of the other
			// kind is overwritten with the cleared one.
			saveBackgroundSelectedPath(currentBkgPath);
			saveBackgroundSelectedTheme(currentThemeName);
		}
	}
	
	private void saveBackgroundSelectedTheme(String themeName) {
		// Each save opens its own editor; commit() writes synchronously before returning.
		SharedPreferences.Editor editor = context.getSharedPreferences("PurfScreenCleanerWPSettings", Context.MODE_PRIVATE).edit();
		editor.putString("themePreference", themeName);
		editor.commit();
	}

	private void saveBackgroundSelectedPath(String selectedImagePath) {
		SharedPreferences.Editor editor = context.getSharedPreferences("PurfScreenCleanerWPSettings", Context.MODE_PRIVATE).edit();
		editor.putString("selectedImagePath", selectedImagePath);
		editor.commit();
	}
}
