/*
 * Wizard step that lets the user share the app and then grants the upgraded level. connectEvents
 * first fills ApplicationData's activity table with the upgrade row. It then wires two buttons, a
 * general share chooser and a Facebook-targeted share. Each button sets the level in
 * ApplicationData and persists it through saveState. onRestart shows the animations-enabled toast
 * once a share has been started.
 */
package com.garmelix.android.purfscreencleanerwp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.data.Configurations;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardActivityBase;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardStep;

import java.util.List;

public class PurfWizardShareStep extends PurfSetupWizardStep {

	/**
	 * Set by either button; it only affects the toast in onRestart.
	 */
	boolean hasShared = false;
	public PurfWizardShareStep(int wizard_layout, PurfSetupWizardActivityBase purfSetupWizardActivityBase,
	        int step) {
		super(wizard_layout, purfSetupWizardActivityBase, step);
	}
	
	@Override
	public void connectEvents() {
		super.connectEvents();
    	// The array takes its first two dimensions from standardActivities and its third from the
    	// upgrade row, and every [i][y] cell gets the whole row. For example, a 2x3 standard table
    	// and a 4-entry row give a 2x3x4 array. Reading standardActivities[0] requires a non-empty
    	// standard table.
    	String[][][] upgradeActivitiesRow = new String[Configurations.standardActivities.length][Configurations.standardActivities[0].length][Configurations.upgradeActivitiesRow.length];
        for(int i=0; i<upgradeActivitiesRow.length; i++)
        	for(int y=0;y<upgradeActivitiesRow[i].length;y++)
        		for(int z=0; z<upgradeActivitiesRow[i][y].length; z++){
                    upgradeActivitiesRow[i][y][z] = Configurations.upgradeActivitiesRow[z];
                }
        
        ApplicationData.setActivities(upgradeActivitiesRow);
		Button btn1 = (Button) context.findViewById(R.id.purf_btn_fb_share);
	        btn1.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	shareOnFacebook();
	            	// The level is granted as soon as the share activity is launched, not when the
	            	// share finishes.
	            	hasShared = true;
	            	ApplicationData.setUserLevel(LiveWallpaperService.UPGRADED_USER_LEVEL);
	            	saveState();
	            }
	        });
		Button btn2 = (Button) context.findViewById(R.id.purf_btn_share);
		    btn2.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		           	share();
		        	hasShared = true;
		           	ApplicationData.setUserLevel(LiveWallpaperService.UPGRADED_USER_LEVEL);
		        	saveState();
		        }
		    });
	}
	
	private void share(){
    	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    	sharingIntent.setType("text/plain");
    	sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Have you tried Purf Screen Cleaner?");
    	sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.garmelix.android.purfscreencleanerwp");
    	context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	private void shareOnFacebook(){

		  try
		  {
		     final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		     shareIntent.setType("text/plain");
		     shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.garmelix.android.purfscreencleanerwp");
		     // Lists every activity that accepts plain-text sends and takes the first whose class
		     // name contains "facebook", targeting it directly by component.
		     List<ResolveInfo> activityList = context.getPackageManager().queryIntentActivities(shareIntent, 0);
		     boolean nativeApp = false;
		     for (final ResolveInfo app : activityList)
		     {
		        if ((app.activityInfo.name).contains("facebook"))
		        {
		           final ActivityInfo activity = app.activityInfo;
		           final ComponentName name = new ComponentName(
		        		   activity.applicationInfo.packageName, activity.name);
		           shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		           shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		           shareIntent.setComponent(name);
		           context.startActivity(shareIntent);
		           nativeApp = true;
		           break;
		        }
		     } 
		     // With no matching app, the Facebook page opens in whatever handles the URL, and any
		     // exception above takes the same route.
		     if(!nativeApp)
		     {
		    	 context.startActivity(new Intent(
		                       Intent.ACTION_VIEW).setData(
		                    		   Uri.parse("https://www.facebook.com/pages/Example-Page/100000000000000")));
		     } 
		  }
		  catch (Exception e)
		  {
			  context.startActivity(new Intent(
		                    Intent.ACTION_VIEW).setData(
		                    	Uri.parse("https://www.facebook.com/pages/Example-Page/100000000000000")));
		  
		  }
	}
	
	@Override
	public void saveState() {
		// Refreshes Purf's activities for the new level, then stores the level under userLevel in
		// the preferences file that OpenActivity and LiveWallpaperService read at startup. commit
		// writes synchronously.
		Purf.getInstance().setActivities();
		SharedPreferences.Editor edit = context.getSharedPreferences("PurfScreenCleanerWPSettings", Context.MODE_PRIVATE).edit();
		edit.putInt("userLevel", ApplicationData.getUserLevel());
		edit.commit();
	}
	
	@Override
	public void onRestart(){
		super.onRestart();
		if(hasShared){
			CharSequence text = context.getResources().getText(R.string.animations_enabled);
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
	}

}
