/*
 * Starts the live wallpaper engine through Phone.startWallpaper and watches the bitmap in
 * Phone.wallpaperHolder as the drawing thread fills it. The tests check the first frame and the
 * canvas size, and taps that become fingerprints which Purf then cleans. They also check raw
 * touches, which count as taps once an UP arrives with no tap command, the scrolling offset, and
 * the user level chosen from the last installed version. Fingerprints, Purf's place and
 * ApplicationData are static, so tests wait for cleaning or reset in stopThread what they change.
 */
package com.garmelix.android.purfscreencleanerwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.service.wallpaper.WallpaperService;

import com.garmelix.android.common.purfscreencleanerwp.FingerPrints;
import com.garmelix.android.common.purfscreencleanerwp.Purf;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Phone.ShadowEngine.class, Phone.ShadowBitmapSurfaceView.class})
public class WallpaperTest {

	@After
	public void stopThread() {
		ThreadController.getInstance().stopThread();
		// Cleared so that no later test reads a bitmap left by an earlier engine.
		Phone.wallpaperHolder = null;
		ApplicationData.useLeftHand = false;
	}

	/** Waits until no fingerprint is left, as Purf cleans them. */
	static void waitUntilCleaned() throws InterruptedException {
		// At most 400 waits of 50 ms, about 20 seconds; the assert then fails if prints remain.
		for (int i = 0; i < 400 && FingerPrints.getInstance().size() > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, FingerPrints.getInstance().size());
	}

	private static int drawnPixels(Bitmap bitmap) {
		int drawn = 0;
		// Only every fourth column and row is read, one pixel in sixteen, so the result counts
		// samples and not pixels.
		for (int x = 0; x < bitmap.getWidth(); x += 4) {
			for (int y = 0; y < bitmap.getHeight(); y += 4) {
				// Opaque and not the white background: nothing is drawn before the first frame.
				int pixel = bitmap.getPixel(x, y);
				if (pixel != 0xFFFFFFFF && Color.alpha(pixel) == 255) {
					drawn++;
				}
			}
		}
		return drawn;
	}

	private static void waitForFirstFrame() throws InterruptedException {
		// At most 40 waits of 50 ms, about 2 seconds. It returns without failing and leaves the
		// judgement to the caller's assert.
		for (int i = 0; i < 40 && drawnPixels(Phone.wallpaperHolder.bitmap) == 0; i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void wallpaperDrawsPurfWhoCleansATap() throws Exception {
		WallpaperService.Engine engine = Phone.startWallpaper();
		Bitmap screen = Phone.wallpaperHolder.bitmap;
		waitForFirstFrame();
		assertTrue(drawnPixels(screen) > 100);
		// By the first frame, the canvas size in ApplicationData has become the surface's size.
		assertEquals(Phone.WIDTH, ApplicationData.mCanvasWidth);
		assertEquals(Phone.HEIGHT, ApplicationData.mCanvasHeight);

		engine.onCommand(WallpaperManager.COMMAND_TAP, 60, 120, 0, null, false);
		// The print is added during the onCommand call itself, so it can be counted at once.
		// Later, the tap marks tapSupported in the preferences.
		assertEquals(1, FingerPrints.getInstance().size());
		waitUntilCleaned();
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("PurfScreenCleanerWPSettings", 0).getBoolean("tapSupported", false));
	}

	@Test
	public void aNewEngineDrawsTheStoredLeftHandPrintFromTheFirstTap() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("PurfScreenCleanerWPSettings", 0).edit()
				.putBoolean("useLeftHand", true).commit();
		// No theme or image, as on a new install.
		ApplicationData.selectedTheme = null;
		ApplicationData.selectedImage = null;
		WallpaperService.Engine engine = Phone.startWallpaper();
		waitForFirstFrame();
		// Tapped away from Purf, whose place (his 200-pixel frame's top-left) is kept from earlier runs.
		int x = Purf.getInstance().getPurfX() + 100 < 240 ? 400 : 60;
		int y = Purf.getInstance().getPurfY() + 100 < 400 ? 700 : 120;
		engine.onCommand(WallpaperManager.COMMAND_TAP, x, y, 0, null, false);
		// The print is drawn over all else at alpha 70, so its own colour comes from a pixel inside
		// it and one just below it on the same ground (white, or Purf once he stands on it).
		int inside = 0;
		int below = 0;
		// Up to 400 rounds of 5 ms until the print makes the two pixels differ. Both pixels are
		// read under the holder's lock so that they come from one frame.
		for (int i = 0; i < 400 && inside == below; i++) {
			Thread.sleep(5);
			synchronized (Phone.wallpaperHolder) {
				inside = Phone.wallpaperHolder.bitmap.getPixel(x, y);
				below = Phone.wallpaperHolder.bitmap.getPixel(x, y + 22);
			}
		}
		float alpha = 70 / 255f;
		// Undoes the blend shown = print·a + ground·(1−a). With a ≈ 0.2745 on white ground, a
		// shown red of 200 gives (200 − 255·0.7255)/0.2745 ≈ 55.
		float red = (Color.red(inside) - Color.red(below) * (1 - alpha)) / alpha;
		float blue = (Color.blue(inside) - Color.blue(below) * (1 - alpha)) / alpha;
		// The left-hand placeholder is blue, the right-hand one grey.
		assertTrue(red + " " + blue, blue > red + 40);
		waitUntilCleaned();
	}

	@Test
	public void withoutTapCommandsRawTouchesLeaveFingerprintsAndScrollingShiftsTheScene() throws Exception {
		WallpaperService.Engine engine = Phone.startWallpaper();
		waitForFirstFrame();
		long now = SystemClock.uptimeMillis();
		// The arguments are down time, event time, action, x, y and meta state.
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 120, 0));
		assertEquals(0, FingerPrints.getInstance().size());
		// An UP with no tap command before it: from now on raw touches count as taps.
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 120, 0));
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 120, 0));
		assertEquals(1, FingerPrints.getInstance().size());

		// xPixels of −120 is stored as the scene's shift. The second call sets it back to 0 before
		// the print is left to be cleaned.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -120, 0);
		assertEquals(-120, ApplicationData.getmPixels());
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		waitUntilCleaned();
	}

	@Test
	public void oldInstallsBecomeUpgradedUsers() {
		// A stored last version of "3.0" makes onCreateEngine raise a standard user to upgraded
		// and store "3.8" as the last version.
		RuntimeEnvironment.getApplication().getSharedPreferences("PurfScreenCleanerWPSettings", 0).edit()
				.putString("Last installed version (hardcoded)", "3.0").commit();
		ApplicationData.setUserLevel(LiveWallpaperService.STANDARD_USER_LEVEL);
		Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		assertEquals(LiveWallpaperService.UPGRADED_USER_LEVEL, ApplicationData.getUserLevel());
		assertEquals("3.8", RuntimeEnvironment.getApplication().getSharedPreferences("PurfScreenCleanerWPSettings", 0)
				.getString("Last installed version (hardcoded)", null));
	}

	@Test
	public void freshInstallKeepsTheStandardLevel() {
		ApplicationData.setUserLevel(LiveWallpaperService.UPGRADED_USER_LEVEL);
		// With no stored version, the level goes back to standard even though it was upgraded just
		// before.
		Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		assertEquals(LiveWallpaperService.STANDARD_USER_LEVEL, ApplicationData.getUserLevel());
	}
}
