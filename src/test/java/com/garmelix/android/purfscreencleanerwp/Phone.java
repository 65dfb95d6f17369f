package com.garmelix.android.purfscreencleanerwp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's part under Robolectric: surfaces that can be drawn on, for the wallpaper engine and
 * for surface views, each backed by a bitmap that a test or the host can look at.
 */
public class Phone {

	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	/** The wallpaper engine's surface; a new one for each run. */
	public static BitmapHolder wallpaperHolder;

	public static class BitmapHolder implements SurfaceHolder {
		public final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		public final List<Callback> callbacks = new CopyOnWriteArrayList<Callback>();
		private final Surface surface = new Surface() {
			@Override
			public boolean isValid() {
				return true;
			}
		};

		/** Tells the registered callbacks that the surface exists, as the system does. */
		public void create() {
			for (Callback c : callbacks) {
				c.surfaceCreated(this);
				c.surfaceChanged(this, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
			}
		}

		public void addCallback(Callback callback) { callbacks.add(callback); }
		public void removeCallback(Callback callback) { callbacks.remove(callback); }
		public boolean isCreating() { return false; }
		public void setType(int type) { }
		public void setFixedSize(int width, int height) { }
		public void setSizeFromLayout() { }
		public void setFormat(int format) { }
		public void setKeepScreenOn(boolean screenOn) { }
		public Canvas lockCanvas() { return new Canvas(bitmap); }
		public Canvas lockCanvas(Rect dirty) { return new Canvas(bitmap); }
		public void unlockCanvasAndPost(Canvas canvas) { }
		public Rect getSurfaceFrame() { return new Rect(0, 0, WIDTH, HEIGHT); }
		public Surface getSurface() { return surface; }
	}

	@Implements(WallpaperService.Engine.class)
	public static class ShadowEngine {
		@Implementation
		protected SurfaceHolder getSurfaceHolder() {
			if (wallpaperHolder == null) {
				wallpaperHolder = new BitmapHolder();
			}
			return wallpaperHolder;
		}

		@Implementation
		public boolean isPreview() {
			return false;
		}
	}

	@Implements(SurfaceView.class)
	public static class ShadowBitmapSurfaceView extends ShadowSurfaceView {
		private BitmapHolder holder;

		@Implementation
		protected SurfaceHolder getHolder() {
			if (holder == null) {
				holder = new BitmapHolder();
			}
			return holder;
		}
	}

	/** Starts the wallpaper as the wallpaper host does: service, engine, surface, visible. */
	public static WallpaperService.Engine startWallpaper() {
		WallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		BitmapHolder holder = (BitmapHolder) engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The bitmap surface of a surface view. */
	public static BitmapHolder holderOf(SurfaceView view) {
		return (BitmapHolder) ((ShadowBitmapSurfaceView) Shadow.extract(view)).getHolder();
	}

	/** Creates the surfaces of all surface views under the view, as the system does once they are laid out. */
	public static void createSurfaces(View view) {
		if (view instanceof SurfaceView) {
			holderOf((SurfaceView) view).create();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				createSurfaces(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
