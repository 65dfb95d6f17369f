/*
 * Robolectric tests for the start screen, with Phone's shadows giving surface views and the
 * wallpaper engine bitmap surfaces. A first run's splash leads to the setup wizard, while a
 * returning user reaches a menu whose buttons start their screens. Tapping Purf asks the system to
 * set the live wallpaper. When the wallpaper chooser returns, the activity finishes, shows an
 * interstitial or shows a promo, depending on user level and ad state.
 */
package com.garmelix.android.purfscreencleanerwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garmelix.android.common.purfscreencleanerwp.OpenActivityBase;
import com.garmelix.android.common.purfscreencleanerwp.ThreadController;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.wizard.PurfSetupWizardActivityBase;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Phone.ShadowEngine.class, Phone.ShadowBitmapSurfaceView.class})
public class OpenActivityTest {

	// The ad lives in static ApplicationData, so it is cleared before each test to let the
	// activity's own ad setup be observed.
	@Before
	public void freshAd() {
		ApplicationData.setAd(null);
	}

	// Stops the thread that ThreadController runs, so it does not carry on into the next test.
	@After
	public void stopThread() {
		ThreadController.getInstance().stopThread();
	}

	// Writes the two settings the activity reads at start: first-load off and the given user
	// level. Together they mark a returning user.
	private static void returningUser(int level) {
		RuntimeEnvironment.getApplication().getSharedPreferences("PurfScreenCleanerWPSettings", 0).edit()
				.putBoolean(OpenActivityBase.FIRST_APP_LOAD, false).putInt("userLevel", level).commit();
	}

	// For a returning user, the splash click plus one second of main-looper time leads to the
	// menu.
	private static OpenActivity menu() {
		OpenActivity activity = Robolectric.buildActivity(OpenActivity.class).setup().get();
		activity.findViewById(R.id.splash).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return activity;
	}

	// Returns the next intent started since the last check, or null when none was started.
	private static Intent clickAndGetStarted(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void firstRunSplashOpensSetupWizardAndSetsUpAnAd() {
		OpenActivity activity = Robolectric.buildActivity(OpenActivity.class).setup().get();
		// On first run the social button stays hidden and an ad is created before any click.
		assertEquals(View.GONE, activity.findViewById(R.id.facebook_btn).getVisibility());
		assertNotNull(ApplicationData.getAd());

		Intent wizard = clickAndGetStarted(activity, R.id.splash);
		assertEquals(PurfSetupWizardFirstLoad.class.getName(), wizard.getComponent().getClassName());
		// The wizard is started for a result with request code 123456, through which its outcome
		// comes back.
		assertEquals(123456, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void upgradedUserGetsNoAd() {
		returningUser(LiveWallpaperService.UPGRADED_USER_LEVEL);
		Robolectric.buildActivity(OpenActivity.class).setup();
		assertNull(ApplicationData.getAd());
	}

	@Test
	public void laterRunShowsFacebookButtonWhenTheSiteAnswers() throws Exception {
		returningUser(1);
		// A local server on a free port acts as the HTTP proxy and answers every request with 200
		// and no body. The activity's check that the site answers therefore succeeds without a
		// network.
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		proxy.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
		try {
			OpenActivity activity = Robolectric.buildActivity(OpenActivity.class).setup().get();
			View button = activity.findViewById(R.id.facebook_btn);
			// The button is shown asynchronously. The loop polls up to 100 times at 50 ms, about
			// five seconds, and idles the main looper each time so posted updates run.
			for (int i = 0; i < 100 && button.getVisibility() != View.VISIBLE; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(View.VISIBLE, button.getVisibility());
			Intent page = clickAndGetStarted(activity, R.id.facebook_btn);
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertTrue(page.getDataString().startsWith("https://www.facebook.com/"));
		} finally {
			// The proxy properties are JVM-wide, so they are cleared and the server stopped even
			// when an assertion fails.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			proxy.stop(0);
		}
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		returningUser(1);
		OpenActivity activity = menu();
		// All four menu buttons must be visible for a level 1 user. Each click must start its own
		// screen, and the rate button opens the store page for the app's package.
		for (int id : new int[] {R.id.setup_btn, R.id.settings_btn, R.id.rate_btn, R.id.more_animations}) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		assertEquals(PurfWizardShare.class.getName(), clickAndGetStarted(activity, R.id.setup_btn).getComponent().getClassName());
		assertEquals(PurfScreenCleanerWPSettings.class.getName(), clickAndGetStarted(activity, R.id.settings_btn).getComponent().getClassName());
		assertEquals("market://details?id=com.garmelix.android.purfscreencleanerwp", clickAndGetStarted(activity, R.id.rate_btn).getDataString());
		assertEquals(PurfUpgradeWizard.class.getName(), clickAndGetStarted(activity, R.id.more_animations).getComponent().getClassName());
	}

	@Test
	public void upgradedUserHasNoMoreAnimationsButton() {
		returningUser(LiveWallpaperService.UPGRADED_USER_LEVEL);
		// INVISIBLE rather than GONE, so the button still takes its space in the layout.
		assertEquals(View.INVISIBLE, menu().findViewById(R.id.more_animations).getVisibility());
	}

	@Test
	public void tappingPurfAsksForTheLiveWallpaper() {
		returningUser(1);
		OpenActivity activity = menu();
		// Tapping Purf starts the system live wallpaper picker preset to this app's service, with
		// request code 1. It also stores first-load as false.
		Intent wallpaper = clickAndGetStarted(activity, R.id.menuView);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wallpaper.getAction());
		ComponentName component = wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(LiveWallpaperService.class.getName(), component.getClassName());
		assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertFalse(activity.getSharedPreferences("PurfScreenCleanerWPSettings", 0).getBoolean(OpenActivityBase.FIRST_APP_LOAD, true));
	}

	@Test
	public void finishedSetupWizardAsksForTheLiveWallpaper() {
		OpenActivity activity = Robolectric.buildActivity(OpenActivity.class).setup().get();
		activity.findViewById(R.id.splash).performClick();
		Intent wizard = shadowOf(activity).getNextStartedActivity();
		// Feeding SETUPSUCCESS back as the wizard's result makes the activity go straight on to
		// the live wallpaper request.
		shadowOf(activity).receiveResult(wizard, PurfSetupWizardActivityBase.SETUPSUCCESS, null);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void withoutAWallpaperChooserTheHowToDialogShows() {
		// With activity checking on, Robolectric throws for intents that nothing resolves. The
		// wallpaper request therefore fails, and the activity shows a dialog instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		returningUser(1);
		OpenActivity activity = menu();
		activity.findViewById(R.id.menuView).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	private static OpenActivity backFromWallpaperChooser(int level) {
		returningUser(level);
		OpenActivity activity = menu();
		activity.findViewById(R.id.menuView).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Clears the activity's firstLoad field before RESULT_OK is delivered from the chooser,
		// then idles the main looper for a second so what follows can run.
		activity.firstLoad = false;
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return activity;
	}

	private static OpenActivity backFromWallpaperChooserWithNoAdLoaded() {
		// This ad always reports not loaded, so the post-chooser path cannot show it.
		ApplicationData.setAd(new PublisherInterstitialAd(null) {
			@Override
			public boolean isLoaded() {
				return false;
			}
		});
		return backFromWallpaperChooser(1);
	}

	@Test
	public void upgradedUserJustFinishesAfterTheChooser() {
		assertTrue(backFromWallpaperChooser(LiveWallpaperService.UPGRADED_USER_LEVEL).isFinishing());
	}

	@Test
	public void standardUserWithoutALoadedAdSeesThePromo() {
		OpenActivity activity = backFromWallpaperChooserWithNoAdLoaded();
		assertFalse(activity.isFinishing());
		View animation = activity.findViewById(R.id.pawpaw_splash_animation);
		// On the promo, the splash frame animation is running and the powered-by view is fully
		// opaque.
		assertTrue(((AnimationDrawable) animation.getBackground()).isRunning());
		assertEquals(1f, activity.findViewById(R.id.poweredby).getAlpha(), 0f);

		// The promo's button row is the fourth child of the animation's parent. Its second button
		// opens the promoted app's store page and finishes the activity.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) animation.getParent()).getChildAt(3);
		buttons.getChildAt(1).performClick();
		assertEquals("market://details?id=com.garmelix.android.pawpaw", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void promoCloseButtonFinishes() {
		OpenActivity activity = backFromWallpaperChooserWithNoAdLoaded();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.poweredby).getParent()).getChildAt(3);
		((Button) buttons.getChildAt(0)).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void standardUserWithALoadedAdSeesTheInterstitialAboutHalfTheTime() {
		int shown = 0;
		// Forty runs, each with the ad cleared first. A run counts as an interstitial when the
		// promo view is absent. The bounds of 5 and 35 allow for the random choice but fail if one
		// branch almost never or almost always happens.
		for (int i = 0; i < 40; i++) {
			ApplicationData.setAd(null);
			OpenActivity activity = backFromWallpaperChooser(1);
			Object ad = ApplicationData.getAd();
			if (activity.findViewById(R.id.pawpaw_splash_animation) == null) {
				// The interstitial was shown and closed, and a fresh one is set up for next time.
				assertTrue(activity.isFinishing());
				shown++;
			}
			// Whichever branch ran, an ad must exist afterwards.
			assertNotNull(ad);
			// The thread is stopped after every run, not only by the After method, because each
			// run starts a new activity.
			ThreadController.getInstance().stopThread();
		}
		assertTrue(shown > 5 && shown < 35);
	}
}
