/*
 * Wizard with a single share step, numbered 1. OpenActivity starts it, and it names OpenActivity
 * as its open activity.
 */
package com.garmelix.android.purfscreencleanerwp;

import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardActivityBase;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardStep;

public class PurfUpgradeWizard extends PurfSetupWizardActivityBase {
	
    @Override
    protected void initSteps() {
        steps = new PurfSetupWizardStep[] {
            new PurfWizardShareStep(R.layout.wizard_layout_share, this, 1)
        };
    	
    }

	@Override
	public Class<?> getOpenActivity() {
		return OpenActivity.class;
	}

}
