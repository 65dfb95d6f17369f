package com.garmelix.android.common.purfscreencleanerwp.wizard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garmelix.android.common.purfscreencleaner.R;

/**
 * One wizard page: its layout, Next and Previous buttons and optional step label; subclasses
 * decide how its settings are saved.
 */
public abstract class PurfSetupWizardStep {

	public static final String TAG = PurfSetupWizardStep.class
			.getCanonicalName();

	private int layoutID = 0;

	public PurfSetupWizardActivityBase context = null;

	private int step;

	/**
	 * Constructor
	 * 
	 * @param wizard_layout
	 *            the layout id associated to this step
	 * @param activity
	 *            base context
	 */
	public PurfSetupWizardStep(int wizard_layout,
			PurfSetupWizardActivityBase activity) {
		layoutID = wizard_layout;
		context = activity;
	}

	/**
	 * Constructor
	 * 
	 * @param wizard_layout
	 *            the layout id associated to this step
	 * @param activity
	 *            base context
	 * @param step
	 *            step number shown to the user
	 */
	public PurfSetupWizardStep(int wizard_layout,
			PurfSetupWizardActivityBase activity, int step) {
		layoutID = wizard_layout;
		context = activity;
		this.step = step;
	}

	public int getLayoutID() {
		return layoutID;
	}

	public void onRestart() {
		PurfSurfaceBase preview = (PurfSurfaceBase) context
				.findViewById(R.id.preview);
		// The preview view is optional in a step layout; without it no thread is restarted.
		if (preview != null) {
			preview.restartThread();
		}
	}

	/**
	 * Init step once its layout is set. Connects events and shows the step
	 * number
	 * 
	 */
	public void init() {
		// Connect events
		connectEvents();

		TextView t = (TextView) context.findViewById(R.id.step_id);
		// The label is set only for steps 1 to 3; the two-argument constructor leaves step at 0,
		// so the text is left unchanged.
		if (step == 1) {
			t.setText(context.getResources().getString(R.string.step_1));
		} else if (step == 2) {
			t.setText(context.getResources().getString(R.string.step_2));
		} else if (step == 3) {
			t.setText(context.getResources().getString(R.string.step_3));
		}
	}

	/**
	 * Connect callback to the step's view
	 */
	public void connectEvents() {
		Button btn1 = (Button) context.findViewById(R.id.nextBtn);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity saves this step before showing the next one.
				context.setNextStep();
			}
		});

		// The previous button is optional; layouts without prevBtn get no back navigation.
		View tmpBtn = context.findViewById(R.id.prevBtn);
		if (tmpBtn != null) {
			Button btn2 = (Button) context.findViewById(R.id.prevBtn);
			btn2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.setPrevStep();
				}
			});
		}
	}

	/**
	 * Save this step state
	 */
	abstract public void saveState();

	/**
	 * Suspend activity
	 */
	public void onPause() {
		PurfSurfaceBase preview = (PurfSurfaceBase) context
				.findViewById(R.id.preview);
		if (preview != null) {
			preview.stopThread();
		}
	}

}
