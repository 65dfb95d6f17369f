/*
 * Tests the home-screen widget, the standalone activity and the overlay service. The widget's
 * views are built by Robolectric's AppWidgetManager shadow and clicked to see which activity or
 * page each button starts. Its custom action switches sound on or off according to the stored
 * "volume" flag. Touches on the standalone activity leave a fingerprint that Purf cleans. The
 * PurfTest service adds a PurfSurfaceOverlay to the window manager, and creating that overlay's
 * surface starts a new drawing thread.
 */
package com.garmelix.android.purfscreencleanerwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.garmelix.android.common.purfscreencleanerwp.FingerPrints;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.standalone.PurfStandaloneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Phone.ShadowEngine.class, Phone.ShadowBitmapSurfaceView.class})
public class WidgetStandaloneOverlayTest {

	// JUnit makes a new test instance for each test, so this field holds that test's application.
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void stopThread() {
		ThreadController.getInstance().stopThread();
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("PurfScreenCleanerWPSettings", 0);
	}

	@Test
	public void widgetButtonsOpenSettingsLauncherAndFacebook() {
		// createWidget runs the provider's update for a new widget id with the given layout.
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(PurfWidget.class, R.layout.purf_widget);
		// The home screen builds the widget anew from its last update, as after a rotation.
		shadowOf(AppWidgetManager.getInstance(app)).reconstructWidgetViewAsIfPhoneWasRotated(id);
		View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
		widget.findViewById(R.id.purf_widget_settings_btn).performClick();
		// Each getNextStartedActivity call removes one intent, so the three checks see the three
		// clicks in order.
		assertEquals(PurfScreenCleanerWPSettings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		widget.findViewById(R.id.purf_widget_launcher_btn).performClick();
		assertEquals(OpenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		widget.findViewById(R.id.purf_widget_fb_btn).performClick();
		assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/"));
	}

	@Test
	public void widgetActionTurnsSoundOnOrOffAsTheStoredFlagSays() {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 4, 0);
		new PurfWidget().onReceive(app, new Intent("YourAwesomeAction"));
		assertEquals(4, prefs().getInt("selectedVolume", 0));
		assertEquals("true;true;true;true;true", prefs().getString("SOUNDS_OPT", null));

		// With the flag stored as true, the action switches sound off: volume 0 and only the last
		// of the five flags true.
		prefs().edit().putBoolean("volume", true).commit();
		new PurfWidget().onReceive(app, new Intent("YourAwesomeAction"));
		assertEquals(0, prefs().getInt("selectedVolume", -1));
		assertEquals("false;false;false;false;true", prefs().getString("SOUNDS_OPT", null));
	}

	@Test
	public void standaloneTouchLeavesAFingerprintThatPurfCleans() throws Exception {
		PurfStandaloneActivity activity = Robolectric.buildActivity(PurfStandaloneActivity.class).setup().get();
		assertNotNull(activity.findViewById(R.id.preview));
		// Touches are sent every 50 ms, at most 40 times, until a print appears, since an early
		// touch may leave none.
		for (int i = 0; i < 40 && FingerPrints.getInstance().size() == 0; i++) {
			Thread.sleep(50);
			long now = SystemClock.uptimeMillis();
			activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 700, 0));
		}
		assertEquals(1, FingerPrints.getInstance().size());
		WallpaperTest.waitUntilCleaned();
	}

	@Test
	public void overlayServiceAddsTheOverlayWhichStartsDrawingOnceItsSurfaceExists() {
		// The overlay takes its size from this canvas size, as the 480 and 800 checked in its
		// layout params show.
		ApplicationData.mCanvasWidth = 480;
		ApplicationData.mCanvasHeight = 800;
		Robolectric.setupService(PurfTest.class);
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		View overlay = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().get(0);
		assertTrue(overlay instanceof PurfSurfaceOverlay);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, params.type);
		assertEquals(480, params.width);
		assertEquals(800, params.height);

		// Stopping the thread first means that the non-null thread below can only come from
		// creating the overlay's surface.
		ThreadController.getInstance().stopThread();
		Phone.holderOf((SurfaceView) overlay).create();
		assertNotNull(ThreadController.getInstance().getPurfThread());
	}
}
