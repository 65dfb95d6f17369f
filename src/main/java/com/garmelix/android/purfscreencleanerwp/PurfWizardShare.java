/*
 * Wizard for customizing Purf whose steps depend on the user level held in ApplicationData. It
 * confirms with a toast when a launched activity returns.
 */
package com.garmelix.android.purfscreencleanerwp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardActivityBase;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardStep;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfWizardBkgStep;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfWizardDressStep;

public class PurfWizardShare extends PurfSetupWizardActivityBase {

    @Override
    protected void initSteps() {
    	// Standard users get the dress, background and share steps, with the share step numbered
    	// 3; any other level gets only the dress and background steps.
    	if(ApplicationData.getUserLevel()==LiveWallpaperService.STANDARD_USER_LEVEL)
    	steps = new PurfSetupWizardStep[] {
            new PurfWizardDressStep(R.layout.wizard_layout_dress, this),
            new PurfWizardBkgStep(R.layout.wizard_layout_bkg, this),
            new PurfWizardShareStep(R.layout.wizard_layout_share, this, 3)
        };
    	else
    		steps = new PurfSetupWizardStep[] {
    	            new PurfWizardDressStep(R.layout.wizard_layout_dress, this),
    	            new PurfWizardBkgStep(R.layout.wizard_layout_bkg, this)
    	        };
    }
    
    @Override
    public void onCreate(Bundle icicle) {
    	super.onCreate(icicle);	
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any nonzero request code shows the background-set toast whatever the result code, so a
		// cancelled activity also triggers it.
		if(requestCode!=0){
			Context context = getApplicationContext();
			CharSequence text = getResources().getText(R.string.background_set);
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
	}

	@Override
	public Class<?> getOpenActivity() {
		return OpenActivity.class;
	}

}
