/*
 * Walks the setup wizards by clicking their buttons and idling the main looper after each click.
 * The tests check what each step writes to ApplicationData and the preferences, what the preview
 * surface shows, and which intents are started. The first-load wizard stores a dress and then a
 * background before it finishes with SETUPSUCCESS. The share wizard has a share step only for
 * standard users, and the upgrade wizard shares as a web page. Every test starts as a standard
 * user with no dress, theme or image, and stops the drawing thread at the end.
 */
package com.garmelix.android.purfscreencleanerwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.TextView;

import com.garmelix.android.common.purfscreencleanerwp.ThreadController;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.data.Configurations;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardActivityBase;
import com.garmelix.android.common.themes.Pox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Phone.ShadowEngine.class, Phone.ShadowBitmapSurfaceView.class})
public class WizardTest {

	@Before
	public void standardUser() {
		// The user level is static and decides whether the share step appears, so it is set before
		// each wizard is built.
		ApplicationData.setUserLevel(LiveWallpaperService.STANDARD_USER_LEVEL);
		ApplicationData.purfDress = "";
		ApplicationData.selectedTheme = null;
		ApplicationData.selectedImage = null;
		// The night overlay would dim the preview's colours.
		ApplicationData.nightSceneDisabled = true;
	}

	@After
	public void stopThread() {
		ThreadController.getInstance().stopThread();
	}

	private static SharedPreferences prefs(Activity activity) {
		return activity.getSharedPreferences("PurfScreenCleanerWPSettings", 0);
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Reads every other column and row and compares exact ARGB values, so a blended or dimmed
	// colour does not match; it returns at the first hit.
	private static boolean shows(Bitmap bitmap, int color) {
		for (int x = 0; x < bitmap.getWidth(); x += 2) {
			for (int y = 0; y < bitmap.getHeight(); y += 2) {
				if (bitmap.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	/** Waits until the preview shows the colour, as the drawing thread redraws it. */
	private static void assertPreviewShows(Activity activity, int color) throws InterruptedException {
		Bitmap preview = Phone.holderOf((SurfaceView) activity.findViewById(R.id.preview)).bitmap;
		// At most 60 waits of 50 ms, about 3 seconds, while the thread redraws with the new
		// choice.
		for (int i = 0; i < 60 && !shows(preview, color); i++) {
			Thread.sleep(50);
		}
		assertTrue(shows(preview, color));
	}

	@Test
	public void firstLoadWizardSavesDressAndBackgroundThenSucceeds() throws Exception {
		PurfSetupWizardFirstLoad wizard = Robolectric.buildActivity(PurfSetupWizardFirstLoad.class).setup().get();
		// The dress button sets purfDress at once, but the preferences get it only when Next is
		// pressed.
		click(wizard, R.id.purf_btn_orange);
		assertEquals("orange_", ApplicationData.purfDress);
		// The orange dress's background colour, drawn under Purf.
		assertPreviewShows(wizard, 0xFFFF9900);
		click(wizard, R.id.nextBtn);
		assertEquals("orange_", prefs(wizard).getString("dressPreference", null));

		click(wizard, R.id.bkg_pox_green);
		// The theme is polled for up to about 3 seconds, as it may not be set by the time the
		// click returns.
		for (int i = 0; i < 60 && ApplicationData.selectedTheme == null; i++) {
			Thread.sleep(50);
		}
		assertTrue(ApplicationData.selectedTheme instanceof Pox);
		assertNotNull(ApplicationData.selectedTheme.getImage());
		// Next on the last step stores "poxGreen" with an empty image path and then finishes.
		click(wizard, R.id.nextBtn);
		assertEquals("poxGreen", prefs(wizard).getString("themePreference", null));
		assertEquals("", prefs(wizard).getString("selectedImagePath", null));
		assertTrue(wizard.isFinishing());
		assertEquals(PurfSetupWizardActivityBase.SETUPSUCCESS, shadowOf(wizard).getResultCode());
	}

	@Test
	public void previousGoesBackAStepAndFromTheFirstOpensTheLauncher() {
		PurfSetupWizardFirstLoad wizard = Robolectric.buildActivity(PurfSetupWizardFirstLoad.class).setup().get();
		// Step two shows the background buttons. Previous from there goes back to the dress step
		// without starting anything, while Previous on step one starts OpenActivity and keeps step
		// one shown.
		click(wizard, R.id.nextBtn);
		assertNotNull(wizard.findViewById(R.id.bkg_flower));
		click(wizard, R.id.prevBtn);
		assertNotNull(wizard.findViewById(R.id.purf_btn_white));
		assertEquals(null, shadowOf(wizard).getNextStartedActivity());
		click(wizard, R.id.prevBtn);
		assertEquals(OpenActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
		assertNotNull(wizard.findViewById(R.id.purf_btn_white));

		// A wizard with no open activity just shows its first step again.
		PurfSetupWizardActivityBase plain = Robolectric.buildActivity(PurfSetupWizardActivityBase.class).setup().get();
		click(plain, R.id.prevBtn);
		assertEquals(null, shadowOf(plain).getNextStartedActivity());
		assertNotNull(plain.findViewById(R.id.purf_btn_white));
	}

	@Test
	public void shareWizardSharesOnStepThreeAndUpgradesTheUser() {
		ActivityController<PurfWizardShare> controller = Robolectric.buildActivity(PurfWizardShare.class).setup();
		PurfWizardShare wizard = controller.get();
		// For a standard user, two clicks on Next reach step three, the share step.
		click(wizard, R.id.nextBtn);
		click(wizard, R.id.nextBtn);
		assertEquals("Step 3", ((TextView) wizard.findViewById(R.id.step_id)).getText().toString());

		// Sharing starts a chooser around ACTION_SEND. It also raises the level in memory and in
		// the preferences and switches ApplicationData to Configurations.activities.
		click(wizard, R.id.purf_btn_share);
		Intent chooser = shadowOf(wizard).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertEquals(LiveWallpaperService.UPGRADED_USER_LEVEL, ApplicationData.getUserLevel());
		assertEquals(LiveWallpaperService.UPGRADED_USER_LEVEL, prefs(wizard).getInt("userLevel", 0));
		assertSame(Configurations.activities, ApplicationData.getActivities());

		// Going through pause, stop, restart, start and resume brings the wizard back, and the
		// toast appears then.
		controller.pause().stop().restart().start().resume();
		assertEquals("New animations enabled!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void upgradedUserGetsNoShareStepAndStepsLeftUntouchedKeepTheStoredBackground() {
		ApplicationData.setUserLevel(LiveWallpaperService.UPGRADED_USER_LEVEL);
		PurfWizardShare wizard = Robolectric.buildActivity(PurfWizardShare.class).setup().get();
		prefs(wizard).edit().putString("themePreference", "poxGreen").putString("selectedImagePath", "").commit();
		// For an upgraded user, two clicks on Next finish the wizard, so there is no share step.
		// The background stored before is kept because no background was chosen.
		click(wizard, R.id.nextBtn);
		click(wizard, R.id.nextBtn);
		assertTrue(wizard.isFinishing());
		assertEquals("poxGreen", prefs(wizard).getString("themePreference", null));
		assertEquals("", prefs(wizard).getString("selectedImagePath", null));
	}

	@Test
	public void upgradeWizardFacebookShareOpensThePageWithoutTheApp() {
		PurfUpgradeWizard wizard = Robolectric.buildActivity(PurfUpgradeWizard.class).setup().get();
		assertEquals("Step 1", ((TextView) wizard.findViewById(R.id.step_id)).getText().toString());
		// The share button opens the page with ACTION_VIEW and stores the upgraded level as well.
		click(wizard, R.id.purf_btn_fb_share);
		Intent page = shadowOf(wizard).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("https://www.facebook.com/"));
		assertEquals(LiveWallpaperService.UPGRADED_USER_LEVEL, prefs(wizard).getInt("userLevel", 0));
	}
}
