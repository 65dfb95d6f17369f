package com.garmelix.android.common.purfscreencleanerwp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.SurfaceHolder;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleaner.animations.PurfAnimationBase;
import com.garmelix.android.common.purfscreencleaner.animations.PurfIsCleaningSuperFastAnimation;
import com.garmelix.android.common.purfscreencleaner.animations.PurfIsPuttingBackTheBed;
import com.garmelix.android.common.purfscreencleaner.utils.SoundManager;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

import java.io.FileNotFoundException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Thread that updates the canvas.
 */
public class PurfThread extends Thread {

	/**
	 * Logged at start and end of run() and on stop, so the thread's lifetime shows up in the log.
	 */
	private static final String TAG = PurfThread.class.toString();

	/**
	 * Set by doTouchEvent on the caller's thread. The render loop reads and clears it in one step,
	 * then forces a new animation.
	 */
	private static final AtomicBoolean isTouch = new AtomicBoolean();

	private PurfAnimationBase.Frame frame = null;
	private PurfAnimationBase purfAnimation = null;
	private PurfAnimationBase.Frame lastFrameReference = null;
	private int light = 256;
	/**
	 * Starts at a value no real offset is expected to match, so the first pass through the loop
	 * sees an offset change.
	 */
	private int lastMPixels = ApplicationData.NULL_VALUE;
	/**
	 * Kept true until the first render, so the loop draws at least once even if nothing else has
	 * changed.
	 */
	private boolean isFirstDraw = false;
	private LayerDrawable layerDrawable = null;
	/**
	 * Minimum time per loop pass in milliseconds. At 40 the loop runs about 25 times a second at
	 * most.
	 */
	private int deltaFrames = 40;

	private static FingerPrints fingerprints = null;

	private BitmapDrawable fingerPrintImage;
	private int mFPrintWidth;
	private int mFPrintHeight;

	private SurfaceHolder surfaceHolder;
	private Context context;
	private long lastTime;
	private Purf purf;
	private long mLastTime;

	public PurfThread(SurfaceHolder newHolder, Context newContext, Purf purf) {
		this.surfaceHolder = newHolder;
		this.context = newContext;
		this.purf = purf;

		this.isFirstDraw = true;

		// Setup finger print drawable
		if (ApplicationData.useLeftHand) {
			this.fingerPrintImage = (BitmapDrawable) this.context.getResources().getDrawable(R.drawable.fingerprint_left);
		}
		else {
			this.fingerPrintImage = (BitmapDrawable) this.context.getResources().getDrawable(R.drawable.fingerprint);
		}
		this.mFPrintWidth = fingerPrintImage.getIntrinsicWidth();
		this.mFPrintHeight = fingerPrintImage.getIntrinsicHeight();
		
		fingerprints = FingerPrints.getInstance();
		deltaFrames = 40;
	}

	public void setNewEnvironment(SurfaceHolder newHolder, Context newContext) {
		this.surfaceHolder = newHolder;
		this.context = newContext;
	}

	/**
	 * Finish the thread.
	 */
	public void stopPainting() {
		Log.i(TAG, "Purf Screen Cleaner is now stopping[time: " + new Date() + "]");
		interrupt();
	}

	@Override
	public void run() {
		setPriority(Thread.MIN_PRIORITY);
		Log.i(TAG, "Purf thread is running[time: " + new Date() + "]");
		Canvas canvas = null;
		Resources resources = this.context.getResources();

		// Resumes the animation Purf last ran instead of starting from scratch.
		this.purfAnimation = this.purf.getLastRunningAnimation(this.context.getResources(), this.fingerprints.size());
		this.frame = this.purfAnimation.getNextFrame();

		try {
			while (true) {
				// Covers an interrupt that arrives outside Thread.sleep. An interrupt during the
				// sleep throws InterruptedException and ends the loop below.
				if (Thread.currentThread().isInterrupted()) {
					break;
				}

				int fingerPrintNum = 0;
				// On the first pass the count stays 0 and pending touches or dress changes are not
				// handled yet.
				if (!this.isFirstDraw) {
					fingerPrintNum = fingerprints.size();

					if (isTouch.getAndSet(false)) {
						purf.setForceNewAnimation(true);
						purf.incrementTotalFingers();
					}

					// Force reset when user selects a new dress
					if (!ApplicationData.purfDress.equalsIgnoreCase(this.purf.getLastPurfDress())) {
						purf.setForceNewAnimation(true);
						this.purf.setLastPurfDress(ApplicationData.purfDress);
					}
				}

				PurfAnimationBase.Frame frame = getCurrentFrame(resources, fingerPrintNum);

				// While the night overlay is active, every pass redraws, so the fade keeps moving
				// even when the frame is unchanged.
				boolean drawNight = (!ApplicationData.nightSceneDisabled && (purfAnimation.isNight() || purfAnimation instanceof PurfIsPuttingBackTheBed));
				
				boolean isLaugh = purf.isTouchingPurf();
				if (isLaugh) {
					purf.setForceNewAnimation(true);
				}

				int currentMPixels = ApplicationData.getmPixels();
				// Frames are compared by reference. Only a new frame object, a scroll change,
				// night mode, the first pass or a tickle triggers a redraw.
				if ((this.frame != this.lastFrameReference) 
						|| (currentMPixels != this.lastMPixels) 
						|| drawNight 
						|| this.isFirstDraw 
						|| isLaugh) {
					// Do render only when needed...and not on any arbitrary change
					boolean unlockSurface = false;
					canvas = null;
					try {
						// The canvas is locked only when the surface exists and is valid. Drawing
						// runs under the holder's monitor.
						if (!surfaceHolder.isCreating()
								&& surfaceHolder.getSurface()!= null
								&& surfaceHolder.getSurface().isValid()) {
							canvas = surfaceHolder.lockCanvas(null);
							unlockSurface = true;
							synchronized (surfaceHolder) {
								doDraw(canvas, fingerPrintNum, currentMPixels);
							}//end synchronized
						}
						else {
							unlockSurface = true;
						}
					} catch (Exception e) {
						Log.w(TAG, "Exception while drawing (maybe an issue in the lock?) " + e.getLocalizedMessage());
						unlockSurface = true;
					} finally {
						try {
							if (unlockSurface) {
								if (canvas != null && surfaceHolder != null && !surfaceHolder.isCreating()) {
									surfaceHolder.unlockCanvasAndPost(canvas);
								}
							}
						} catch (Exception e) {
							Log.w(TAG, "Exception while unlocking surface ", e);
						}
					} //end finally

					// Play sound only if the frame is new...otherwise we will have too many sounds for nothing
					if (frame != null 
							&& this.context != null
							&& ApplicationData.selectedVolume > 0
							&& (frame != this.lastFrameReference)) {
						SoundManager.getInstance(context).playSound(frame);
					}//end if

					// Lets store data for next iteration
					this.lastFrameReference = frame;
					this.lastMPixels = currentMPixels;
					this.isFirstDraw = false;
				} //end if

				// Latency code
				long currentTime = System.currentTimeMillis();
				if (this.lastTime == 0) {
					this.lastTime = currentTime;
				} 
				else {
					// Sleeps in 5 ms steps until more than deltaFrames ms have passed since the
					// last pass. For example, a pass that took 12 ms waits about 30 more.
					while ((currentTime - this.lastTime) <= this.deltaFrames) {
						int delay = 5;
						Thread.sleep(delay);
						currentTime = System.currentTimeMillis();
					}
					this.lastTime = currentTime;
				}
			}//end while
		} //end try
		catch (InterruptedException e) {
			Log.w(TAG, "Interrupted exception in PurfThread: " + e.getLocalizedMessage());
		}
		catch (Exception e) {
			Log.w(TAG, "Exception in PurfThread: ", e);
		}
		Log.i(TAG, "Purf thread ended run method [time: " + new Date() + "]");
	}

	/**
	 * Centres Purf on the canvas and wakes up any waiting thread.
	 */
	public void setSurfaceSize(int width, int height) {
		if (this.purf != null) {
			this.purf.setPurfX(ApplicationData.mCanvasWidth/2);
			this.purf.setPurfY(ApplicationData.mCanvasHeight/2);
		}
		synchronized (this) {
			notify();
		}
	}

	public void doTouchEvent(int x, int y) {
		if (this.frame == null) {
			return;
		}
		// Now determine if user is touching purf and if it is ok to 
		// tickle him
		Drawable img = this.frame.getFrameImage();
		int height = img.getIntrinsicHeight();
		int width = img.getIntrinsicWidth();
		int purfX = purf.getPurfX();
		int purfY = purf.getPurfY();

		// Determine x
		boolean xCondition;
		// A hit means the middle third of the current frame image, measured from Purf's top-left.
		// With width 150 and purfX 100, x must lie strictly between 150 and 200.
		if (x > ((width/3) + purfX) 
				&& x < ((width*2/3) + purfX)) {
			xCondition = true;
		}
		else {
			xCondition = false;
		}

		// Determine Y 
		boolean yCondition;
		if (y > ((height/3) + purfY) 
				&& y < ((height*2/3) + purfY)) {
			yCondition = true;
		}
		else {
			yCondition = false;
		}

		// Only allow to create a new finger print if you are not touching purf and you are allowed to tickle purf
		if (!(xCondition && yCondition && this.purf.isOkToLaugh())) {
			// Y is stored flipped (canvas height minus y). drawFingerPrints flips it back.
			FingerPrint fp = new FingerPrint(x, ApplicationData.mCanvasHeight - y);
			this.fingerprints.addFingerprint(fp);
			isTouch.set(true);
		}
	}

	public void doMove(int x, int y) {
		if (this.frame == null) {
			return;
		}
		Drawable img = this.frame.getFrameImage();
		if (img == null) {
			return;
		}
		// Now determine if user is touching purf and if it is ok to 
		// tickle him
		int height = img.getIntrinsicHeight();
		int width = img.getIntrinsicWidth();
		int purfX = purf.getPurfX();
		int purfY = purf.getPurfY();

		// Determine x
		boolean xCondition;
		if (x > ((width/3) + purfX) 
				&& x < ((width*2/3) + purfX)) {
			xCondition = true;
		}
		else {
			xCondition = false;
		}

		// Determine Y 
		boolean yCondition;
		if (y > ((height/3) + purfY) 
				&& y < ((height*2/3) + purfY)) {
			yCondition = true;
		}
		else {
			yCondition = false;
		}

		// Purf is being tickled when touched inside his middle area and it is ok to laugh
		if (xCondition 
				&& yCondition 
				&& this.purf.isOkToLaugh()) {
			this.purf.setIsTouchingPurf(true);
		}
	}

	private void doDraw(Canvas canvas, int fingerPrintNum, int currentMPixels) throws FileNotFoundException {
		if (canvas == null) {
			Log.w(TAG, "Canvas is null. Nothing will be rendered.[time: " + new Date() + "]");
			return;
		}
		canvas.translate(currentMPixels, 0);
		canvas.save();

		/* PAINT BACKGROUND */
		int bg = Color.WHITE;
		canvas.drawColor(bg);

		Drawable bkg = drawBackground();

		Drawable purfImg = drawPurf(this.frame, fingerPrintNum, currentMPixels);

		Drawable[] drawables;
		if (bkg != null) {
			drawables = new Drawable[] {bkg, purfImg};
		}
		else {
			drawables = new Drawable[] {purfImg};
		}
		this.layerDrawable = new LayerDrawable(drawables);
		this.layerDrawable.draw(canvas);

		/* DRAW SPRITE TOP LAYER ABOVE ALL */
		purfImg.draw(canvas);

		/* DRAW FINGER PRINTS */
		drawFingerPrints(canvas, this.fingerPrintImage, this.mFPrintWidth, this.mFPrintHeight, currentMPixels);
		if (!ApplicationData.nightSceneDisabled) {
			drawNightScene(canvas);
		}
		canvas.restore();
		return;
	}

	/**
	 * Draws all finger prints above the other layers.
	 *  
	 * @param canvas
	 */
	private void drawFingerPrints(Canvas canvas, Drawable fingerPrintImage, int mFPrintWidth, int mFPrintHeight, int currentMPixels) {
		int xpos;
		int ypos;
		Object[] fpList = this.fingerprints.get();
		for (int i = 0; i < fpList.length; i++) {
			FingerPrint fp = (FingerPrint) fpList[i];
			// Flips the stored y back and centres the image on the touch point. With height 800
			// and a touch at y 300, the stored value is 500 and ypos is 300 - h/2.
			ypos = ApplicationData.mCanvasHeight - fp.getY() - mFPrintHeight/2;
			xpos = fp.getX() - mFPrintWidth/2 - currentMPixels;
			fingerPrintImage.setAlpha(ApplicationData.selectedImage == null ? 70 : 98);
			fingerPrintImage.setBounds(xpos, ypos, xpos+mFPrintWidth, ypos+mFPrintHeight);
			fingerPrintImage.draw(canvas);
		}
	}
	
	private void drawNightScene(Canvas canvas) {
		// Fade the night overlay in and out
		if (this.purfAnimation != null) {
			if (this.purfAnimation.isNight()) {
				// Darkens by 10 per frame while alpha is below 180, so light stops at 76. By day
				// it rises by 45, and 76 returns to 256 in four steps.
				if (((256 - this.light) < 180)) {
					this.light = this.light - 10;
				}
			}
			else {
				if (this.light < 256) {
					this.light = Math.min(this.light + 45, 256);
				}
				else {
					this.light = 256;
				}
			}

			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			// Alpha is 256 - light, so 0 at full light and 180 at full night.
			paint.setARGB(256 - this.light, 0, 0, 0);
			RectF rect = new RectF(0, 0, ApplicationData.mDW, ApplicationData.mCanvasHeight);
			canvas.drawRect(rect, paint);
		}
	}

	/**
	 * Adjust the correct image to draw.
	 * @param fingerPrintNum 
	 */
	private Drawable drawPurf(PurfAnimationBase.Frame frame, int fingerPrintNum, int currentMPixels) {
		Drawable img = frame.getFrameImage();
		int height = img.getIntrinsicHeight();
		int width = img.getIntrinsicWidth();		
		int offsetXPurf = currentMPixels;

		if (frame.getWhatPurfIsDoing() == PurfAnimationBase.PURF_IS_PURFY){
			// Resting
			this.purf.pleasePurfRelax();
		}
		else if (frame.getWhatPurfIsDoing() == PurfAnimationBase.PURF_IS_CLEANING){
			// Move purf onto the first finger print to clean
			int purfX = purf.getPurfX();
			int purfY = purf.getPurfY();

			if (fingerprints.size() > 0) {
				FingerPrint theFingerToClean = fingerprints.getFirstFingerPrint();
				// Places Purf's top-left so the image is centred on the fingerprint. With no
				// fingerprints Purf keeps its position.
				purfX = theFingerToClean.getX() - width/2;//xpos 
				purfY = ApplicationData.mCanvasHeight - theFingerToClean.getY() - height/2;//ypos
			}
			
			purf.setPurfX(purfX);
			purf.setPurfY(purfY);
		}
		else if (frame.getWhatPurfIsDoing() == PurfAnimationBase.PURF_IS_PURFY_AGAIN){
			// Current finger print is done
			if (!fingerprints.isFingerAlreadyCleaned()) {
				fingerprints.clearFingerPrint();
				// Clean only once per finger
				fingerprints.setFingerAlreadyCleaned(true);
				// The count was taken before clearing, so 1 means the last fingerprint has just
				// been removed.
				if (fingerPrintNum == 1) {
					purf.notifyPurfFinishedToClean();
				}
			}
		}
		int purfX = purf.getPurfX();
		int purfY = purf.getPurfY();
		int left = purfX - offsetXPurf;
		int top = purfY;
		int right = purfX + width - offsetXPurf;
		int bottom = purfY + height;
		img.setBounds(left, top, right, bottom);

		return img;
	}

	/**
	 * Determines the frame to draw, switching animation when needed.
	 */
	private PurfAnimationBase.Frame getCurrentFrame(Resources resources, int fingerPrintNum) {
		long currentTime = System.currentTimeMillis();
		if (this.frame != null) {
			// Frames shorter than deltaFrames are stretched to it, because the loop cannot advance
			// any faster.
			int frameDuration = this.frame.getDuration() < deltaFrames ? deltaFrames : this.frame.getDuration();
			boolean forceNewAnimation = this.purf.isForceNewAnimation(); 
			// Use a really fast animation when more than 15 fingerprints are detected
			if (fingerPrintNum > 15 && !(this.purfAnimation instanceof PurfIsCleaningSuperFastAnimation)) {
				this.purfAnimation = new PurfIsCleaningSuperFastAnimation();
				this.purfAnimation.initFrameArrays(resources);
			}
			else if (((currentTime - this.mLastTime) > frameDuration) 
					|| forceNewAnimation) {
				if (!((fingerPrintNum > 15) && (this.purfAnimation instanceof PurfIsCleaningSuperFastAnimation))) {
					if (forceNewAnimation) {
						// A forced switch waits while the frame is PURF_NOT_PURFY. The force flag
						// stays set and is tried again when the next frame is due.
						if (PurfAnimationBase.PURF_NOT_PURFY != this.frame.getWhatPurfIsDoing()) {
							this.purfAnimation = this.purf.selectAnimation(resources, fingerPrintNum);
							this.purf.setForceNewAnimation(false);
							this.fingerprints.setFingerAlreadyCleaned(false); // force reset of this
						}
					}
				}
				this.frame = this.purfAnimation.getNextFrame();
				this.mLastTime = currentTime;
			}
		}

		// A null frame means the animation has run out, so a new one is chosen based on the
		// fingerprint count.
		if (this.frame == null) {
			this.fingerprints.setFingerAlreadyCleaned(false); // force reset of this
			this.purfAnimation = this.purf.selectAnimation(resources, fingerPrintNum);
			this.frame = this.purfAnimation.getNextFrame();
		}
		return this.frame;
	}

	public void reset() {
		this.purf.setForceNewAnimation(true);
	}

	/**
	 * Draws the background of the wallpaper on the canvas. Here we grab the
	 * image that the user provided and draw it in the center of the canvas.
	 * 
	 */
	private static Drawable drawBackground() {
		BitmapDrawable imageDrawable = null; 
		try {
			// Prefer the image selected by the user
			if (ApplicationData.selectedImage != null) {
				imageDrawable = ApplicationData.selectedImage;
			}
			else if (ApplicationData.selectedTheme != null) {
				imageDrawable = ApplicationData.selectedTheme.getImage();
			}
			if (imageDrawable != null) {
				int width = imageDrawable.getBitmap().getWidth();
				int height = imageDrawable.getBitmap().getHeight();
				// Centres vertically. Images narrower than mDW are stretched to the full width,
				// and wider ones are centred. With mDW 480 and width 720, left is -120 and right
				// is 600.
				int top = (ApplicationData.mCanvasHeight - height)/2;
				int bottom = top + height;
				int left;
				if (width < ApplicationData.mDW) {
					left = 0;
				}
				else {
					left =(ApplicationData.mDW - width)/2;
				}
				int right = width < ApplicationData.mDW ? (ApplicationData.mDW) : (ApplicationData.mDW - width)/2 + width;
				imageDrawable.setBounds(left, top, right, bottom);
			}
		}
		catch (OutOfMemoryError e) {
			Log.d(TAG, "OutOfMemoryError Exception: try to load popup. Details=" + e);
		}
		return imageDrawable;
	}
}
