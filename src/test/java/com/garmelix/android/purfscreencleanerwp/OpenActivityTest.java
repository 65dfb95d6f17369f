package com.garmelix.android.purfscreencleanerwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.garmelix.android.common.purfscreencleanerwp.ThreadController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Phone.ShadowEngine.class, Phone.ShadowBitmapSurfaceView.class})
public class OpenActivityTest {

	@After
	public void stopThread() {
		ThreadController.getInstance().stopThread();
	}

	@Test
	public void launcherShowsSplash() {
		OpenActivity activity = Robolectric.buildActivity(OpenActivity.class).setup().get();
		assertNotNull(activity.findViewById(R.id.splash));
		assertEquals(View.GONE, activity.findViewById(R.id.facebook_btn).getVisibility());
	}
}
