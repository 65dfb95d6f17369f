/*
 * First-run setup wizard whose only override names OpenActivity as its open activity.
 */
package com.garmelix.android.purfscreencleanerwp;

import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardActivityBase;

public class PurfSetupWizardFirstLoad extends PurfSetupWizardActivityBase {

	@Override
	public Class<?> getOpenActivity() {
		return OpenActivity.class;
	}
	
}
