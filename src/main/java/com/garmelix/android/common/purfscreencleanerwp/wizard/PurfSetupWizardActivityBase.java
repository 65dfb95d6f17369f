package com.garmelix.android.common.purfscreencleanerwp.wizard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;

/**
 * Shows the steps in order; after each move currentStepCount is one past the index of the step on
 * screen.
 */
public class PurfSetupWizardActivityBase extends Activity {

	private final static String TAG = PurfSetupWizardActivityBase.class.getCanonicalName();

	protected PurfSetupWizardStep[] steps = null;

	public static final int SETUPSUCCESS = 123456;

	private int currentStepCount = 0;

	private PurfSetupWizardStep currentStep = null;

	private View mainView;

	private View previewView;

	private long mShortAnimationDuration = 3000;

	/**
	 * Constructor. Simply init steps for this instance.
	 */
	public PurfSetupWizardActivityBase() {
		// Steps are built in the constructor, before onCreate; subclasses change the list by
		// overriding initSteps.
		initSteps();
	}

	protected void initSteps() {
		// Create steps
		steps = new PurfSetupWizardStep[] {

		new PurfWizardDressStep(R.layout.wizard_layout_dress, this),

		new PurfWizardBkgStep(R.layout.wizard_layout_bkg, this)

		};
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setNextStep();
	}

	public void setPrevStep() {
		// Subtracts two because the count is one past the current step: on step 1 the count 2
		// becomes 0, and setNextStep then shows step 0.
		currentStepCount -= 2;

		// Going back from the first step opens getOpenActivity(), if there is one, and step 0 is
		// shown again below.
		if (currentStepCount < 0) {
			currentStepCount = 0;

			if (getOpenActivity() != null) {
				Intent intent = new Intent(getApplicationContext(),
						getOpenActivity());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}

		setNextStep();
	}

	public Class<?> getOpenActivity() {
		// Nothing by default
		return null;
	}

	public void setNextStep() {
		// Saves the step being left, but not when nothing was shown yet or when returning to step
		// 0.
		if (currentStepCount > 0) {
			// Save user settings to preferences
			currentStep.saveState();
		}

		if (currentStepCount < steps.length) {
			currentStep = steps[currentStepCount];
			setContentView(currentStep.getLayoutID());
			currentStep.init();
			currentStep.onRestart();
		} else {
			// Last step done: we can close the wizard
			setResult(SETUPSUCCESS);
			finish();
		}

		currentStepCount++;
	}

	@SuppressLint("NewApi")
	private void crossfade() {
		if (Build.VERSION.SDK_INT >= 11) {
			// Bring both views to front and fade them in
			mainView = findViewById(R.id.main);
			previewView = findViewById(R.id.preview);
			previewView.bringToFront();
			mainView.bringToFront();

			mainView.animate().alpha(1f).setDuration(mShortAnimationDuration)
					.setListener(null);

			previewView.animate().alpha(1f)
					.setDuration(mShortAnimationDuration).setListener(null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// These callbacks assume setNextStep already ran in onCreate, so currentStep is set.
		currentStep.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		currentStep.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The step's preview thread is stopped before the shared purf state is reset.
		currentStep.onPause();

		// Ensure current purf is reset and that we will be able to restart
		// widget animation
		try {
			Purf.getInstance().emptyCache();
			ThreadController.getInstance().getPurfThread().reset();
		} catch (Exception e) {
			// Fail safety
			Log.d(TAG, "Issue when resetting Purf");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		currentStep.onRestart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			currentStep.onRestart();
		}
	}

}
