/*
 * Backs the wizard step that changes the dress used by Purf. Each of the four buttons passes a
 * colour prefix to changeDress. changeDress pauses the preview surface, stores the prefix in the
 * shared ApplicationData.purfDress, empties the Purf cache and restarts the preview. saveState
 * writes whatever purfDress holds to the dressPreference key.
 */
package com.garmelix.android.common.purfscreencleanerwp.wizard;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfWizardDressStep extends PurfSetupWizardStep {

	protected static final String TAG = PurfWizardDressStep.class.getCanonicalName();

	public PurfWizardDressStep(int wizard_layout, PurfSetupWizardActivityBase purfSetupWizardActivityBase) {
		super (wizard_layout, purfSetupWizardActivityBase);
	}

	@Override
	public void connectEvents() {
		super.connectEvents();

		Button btn1 = ((Button)(context.findViewById(R.id.purf_btn_orange)));
		btn1.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				changeDress("orange_");
			}
		});
		Button btn2 = ((Button)(context.findViewById(R.id.purf_btn_blue)));
		btn2.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				changeDress("blue_");
			}
		});
		Button btn3 = ((Button)(context.findViewById(R.id.purf_btn_green)));
		btn3.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				changeDress("green_");
			}
		});
		Button btn4 = ((Button)(context.findViewById(R.id.purf_btn_white)));
		btn4.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// White passes no prefix, unlike the other three colours.
				changeDress("");
			}
		});
		
	}
	
	protected void changeDress(String color) {
		PurfSurfaceBase preview = (PurfSurfaceBase) context.findViewById(R.id.preview);
		// The prefix is swapped and the cache emptied while the preview thread is stopped, so
		// drawing resumes only after both are done. A cache failure is only logged, and the
		// preview restarts anyway.
		preview.stopThread();
		ApplicationData.purfDress = color;
		try {
			Purf.getInstance().emptyCache();
		} catch ( Exception e ) {
			Log.d(TAG,"Issue when resetting Purf");
		}
		preview.restartThread();
	}

	@Override
	public void saveState() {
		// Unlike the background step, this saves unconditionally: the current
		// ApplicationData.purfDress is written back even if no button on this step was pressed.
		savePurfDress(ApplicationData.purfDress);
	}

	private void savePurfDress( String dressName ) {
		SharedPreferences.Editor editor = context.getSharedPreferences("PurfScreenCleanerWPSettings", Context.MODE_PRIVATE).edit();
		editor.putString("dressPreference", dressName);
		editor.commit();
	}
}
