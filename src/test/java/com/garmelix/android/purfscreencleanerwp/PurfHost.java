/*
 * Starts a screen of the app under Robolectric, runs it for a while and saves a PNG of what it
 * shows. start reads the system properties, can mark the app as already run, and then calls
 * runWallpaper or runActivity. Both of those call run, which steps the main looper and also lets
 * real time pass so the drawing thread can make frames. runActivity replays clicks and follows
 * each activity a click starts. It then draws the window and the surface views' own bitmaps and
 * prints the visible texts, any open dialog and the latest toast. The drawing thread is stopped in
 * a finally block before the file is written.
 */
package com.garmelix.android.purfscreencleanerwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmelix.android.common.purfscreencleanerwp.ThreadController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as the phone would and saves what it shows. Not one of the
 * tests: run it as `mvn -q test -Dtest=PurfHost [-Dpurf.start=NAME] [-Dpurf.clicks=id,id]
 * [-Dpurf.taps=x:y,x:y] [-Dpurf.seconds=N] [-Dpurf.returning=true]`. NAME is an activity of the app (default: the
 * launcher activity, OpenActivity) or LiveWallpaperService. Clicks name view ids; an activity of
 * the app that a click starts is started in turn. Returning: not the first run of the app. The picture goes to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp", shadows = {Phone.ShadowEngine.class, Phone.ShadowBitmapSurfaceView.class})
public class PurfHost {

	@Test
	public void start() throws Exception {
		// The name is also the file name, so the default writes target/screens/OpenActivity.png.
		String name = System.getProperty("purf.start", "OpenActivity");
		// A value that is not a number throws NumberFormatException before anything is started.
		int seconds = Integer.parseInt(System.getProperty("purf.seconds", "3"));
		Bitmap screen;
		// Boolean.getBoolean reads a system property and is true only for "true" in any case.
		// FIRST_APP_LOAD is written before the activity is built so that its setup already reads
		// the returning value.
		if (Boolean.getBoolean("purf.returning")) {
			RuntimeEnvironment.getApplication().getSharedPreferences("PurfScreenCleanerWPSettings", 0).edit()
					.putBoolean("FIRST_APP_LOAD", false).commit();
		}
		try {
			if (name.equals("LiveWallpaperService")) {
				screen = runWallpaper(seconds);
			} else {
				screen = runActivity(name, seconds);
			}
		} finally {
			// ThreadController is a singleton shared by everything in the JVM, so its thread is
			// stopped even when starting the screen throws.
			ThreadController.getInstance().stopThread();
		}
		File dir = new File("target/screens");
		// The false result that mkdirs returns for an existing directory is ignored; a real
		// failure shows up as FileNotFoundException on the stream below.
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality value 100 has no effect.
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved to " + file.getAbsolutePath());
	}

	private Bitmap runWallpaper(int seconds) throws Exception {
		WallpaperService.Engine engine = Phone.startWallpaper();
		Phone.BitmapHolder holder = Phone.wallpaperHolder;
		// The wait is split around the taps: with the default 3 seconds the engine runs 1.5 s,
		// each tap is followed by 0.1 s, and then 1.5 s more runs.
		run(seconds / 2.0);
		for (String tap : System.getProperty("purf.taps", "").split(",")) {
			// Splitting the empty default gives one empty entry, which has no colon and is
			// skipped; "60:120" becomes a tap at x 60, y 120.
			if (tap.contains(":")) {
				String[] xy = tap.split(":");
				engine.onCommand(WallpaperManager.COMMAND_TAP, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), 0, null, false);
				run(0.1);
			}
		}
		run(seconds / 2.0);
		// The copy is taken while holding the holder's lock, the same lock the tests hold when
		// they read its pixels. It is immutable, so it stays fixed while the drawing thread goes
		// on.
		synchronized (holder) {
			return holder.bitmap.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	private Bitmap runActivity(String name, int seconds) throws Exception {
		Activity activity = Robolectric.buildActivity(findClass(name)).setup().get();
		// The new window's surface views are given their surfaces before the looper runs, so
		// drawSurfaces later finds holder bitmaps to copy.
		Phone.createSurfaces(activity.getWindow().getDecorView());
		run(seconds);
		for (String id : System.getProperty("purf.clicks", "").split(",")) {
			// An empty property splits into one empty id, which is skipped so that no click
			// happens.
			if (id.isEmpty()) {
				continue;
			}
			// An unknown id makes getIdentifier return 0, findViewById then gives null, and
			// performClick ends the run with NullPointerException.
			View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
			System.out.println("Click " + id);
			view.performClick();
			run(1);
			// getNextStartedActivity removes the intent it returns, so each click sees only what
			// it started itself.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				System.out.println("Started " + next);
				// Intents with no component, such as a share or a web page, are printed but not
				// followed. An explicit one is built with its own intent so its extras reach the
				// new activity, and later clicks look up ids there.
				if (next.getComponent() != null) {
					activity = Robolectric.buildActivity(findClass(next.getComponent().getClassName()), next).setup().get();
					Phone.createSurfaces(activity.getWindow().getDecorView());
				}
			}
			run(seconds);
		}
		View root = activity.getWindow().getDecorView();
		// Measuring at exactly Phone.WIDTH by Phone.HEIGHT and laying out at 0,0 makes the window
		// fill the bitmap, and it matches window coordinates to canvas coordinates for
		// drawSurfaces.
		root.measure(View.MeasureSpec.makeMeasureSpec(Phone.WIDTH, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(Phone.HEIGHT, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, Phone.WIDTH, Phone.HEIGHT);
		Bitmap screen = Bitmap.createBitmap(Phone.WIDTH, Phone.HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		root.draw(canvas);
		// This runs after root.draw, so surface contents are painted over the window's own
		// drawing.
		drawSurfaces(root, canvas);
		printTexts(root);
		// The latest dialog may belong to an earlier activity or may already be closed, so it is
		// printed only while it shows.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			printTexts(dialog.getWindow().getDecorView());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		return screen;
	}

	// Tries the bare name as a full class name first and then three app packages in order; the
	// first class found is used. asSubclass throws ClassCastException if that class is not an
	// Activity.
	private static Class<? extends Activity> findClass(String name) throws ClassNotFoundException {
		for (String pkg : new String[] {"", "com.garmelix.android.purfscreencleanerwp.",
				"com.garmelix.android.common.purfscreencleanerwp.standalone.", "com.garmelix.android.common.purfscreencleanerwp.crop."}) {
			try {
				return Class.forName(pkg + name).asSubclass(Activity.class);
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		throw new ClassNotFoundException(name);
	}

	/** Lets the main looper and the drawing thread run. */
	private static void run(double seconds) throws InterruptedException {
		// The end time is fixed once. Each round moves the paused main looper 50 ms on its own
		// clock and then sleeps 50 ms of real time for the drawing thread, so run(0.1) makes about
		// two rounds.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	/** Surface views show their own surface, which the window's drawing leaves out. */
	private static void drawSurfaces(View view, Canvas canvas) {
		// isShown is false when the view or any ancestor is hidden. The clip keeps a holder bitmap
		// that is larger than the view inside the view's bounds.
		if (view instanceof SurfaceView && view.isShown()) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			canvas.save();
			canvas.clipRect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
			canvas.drawBitmap(Phone.holderOf((SurfaceView) view).bitmap, at[0], at[1], null);
			canvas.restore();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				drawSurfaces(((ViewGroup) view).getChildAt(i), canvas);
			}
		}
	}

	private static void printTexts(View view) {
		// A hidden view hides its whole subtree, so nothing under it is printed.
		if (!view.isShown()) {
			return;
		}
		// A TextView with empty text prints nothing, and it is not a ViewGroup, so the recursion
		// ends there.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("Text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
