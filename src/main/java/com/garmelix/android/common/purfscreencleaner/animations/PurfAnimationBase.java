/*
 * Plays a character animation from up to three frame arrays (before, during, after), one frame per
 * getNextFrame call, with framePos and the phase flags as the shared position that getStatus and
 * restoreStatus save and reload. Subclasses fill the arrays in initFrameArrays. Frame images come
 * from drawable resources through a per-instance ImageCache and are flattened into one bitmap per
 * frame. When ApplicationData reports a successful preload, resource loading returns null instead
 * and setFramesBefore swaps in PNGs read from storage.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

import com.garmelix.android.common.purfscreencleaner.utils.FileUtils;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.util.HashMap;

public abstract class PurfAnimationBase implements AnimationBuilderInterface{

	private static final String TAG = PurfAnimationBase.class.toString();
	public static final int DEFAULT_FRAME_DURATION = 40;

	public static final int PURF_IS_PURFY = 0;
	public static final int PURF_NOT_PURFY = 1;
	public static final int PURF_IS_CLEANING = 2;
	public static final int PURF_IS_PURFY_AGAIN = 3;


	protected Frame[] framesBefore;
	protected Frame[] framesAfter;
	protected Frame[] framesDuring;

	protected boolean isLoop = false;
	/**
	 * Index where the during phase starts and where the before phase restarts on loop; it must be
	 * below the length of each array it indexes, or getNextFrame throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected int startLoopFrame = 0;

	private int framePos;
	private boolean isBefore = true;
	private boolean isAfter = false;
	private boolean isDuring = false;

	/**
	 * Shared by the background and image loaders; once disabled by an OutOfMemoryError or
	 * flushMemory it stays disabled.
	 */
	private ImageCache c = new ImageCache();

	@Override
	public void restoreInitStatus() {
		framePos = 0;
		isBefore = true;
		isAfter = false;
		isDuring = false;
	}

	/**
	 * Returns the frame at framePos and advances; on an array's last frame it sets framePos to
	 * startLoopFrame and moves to the next phase. Example: 3 before frames, no other arrays,
	 * isLoop false, startLoopFrame 0 give before[0], before[1], before[2], then null on every
	 * later call.
	 */
	public Frame getNextFrame(){
		Frame nextFrame = null;
		if(isBefore && framesBefore != null){
			if(framePos < framesBefore.length-1){
				nextFrame = framesBefore[framePos];
				framePos++;
			}else{
				nextFrame = framesBefore[framePos]; 
				framePos = startLoopFrame;
				isBefore = false;
				isDuring = true;
			}
		}else if (isDuring && framesDuring != null){

			if(framePos < framesDuring.length-1){
				nextFrame = framesDuring[framePos];
				framePos++;
			}else{
				nextFrame = framesDuring[framePos];
				framePos = startLoopFrame;
				isDuring = false;
				isAfter = true;
			}

		}else if(isAfter && framesAfter != null){

			if(framePos < framesAfter.length-1){
				nextFrame = framesAfter[framePos];
				framePos++;
			}else{
				// the last frame after stays on screen
				nextFrame = framesAfter[framePos];
			}
		}else if(isLoop){
			framePos = startLoopFrame;
			isBefore = true;
			isDuring = false;
			isAfter = false;
			nextFrame = getNextFrame();
		}

		return nextFrame;
	}


	/**
	 * Expects a map from getStatus; each of the four keys must be present, since unboxing a
	 * missing entry throws NullPointerException. Loop settings and frame arrays are not part of
	 * the saved state.
	 */
	public void restoreStatus(HashMap<String, Object> status){
		framePos = (Integer) status.get("framePos");
		isBefore = (Boolean) status.get("isBefore");
		isDuring = (Boolean) status.get("isDuring");
		isAfter = (Boolean) status.get("isAfter");
	}

	public HashMap<String, Object> getStatus(){
		HashMap<String, Object> status = new HashMap<String, Object>();
		status.put("isAfter", isAfter);
		status.put("isBefore", isBefore);
		status.put("isDuring", isDuring);
		status.put("framePos", framePos);
		return status;
	}

	/**
	 * Returns null under a successful preload, when images are expected to come from storage
	 * instead.
	 */
	public Drawable getResourceFromName(Resources res, String resourceName){
		return ((!(ApplicationData.isPreloadSuccessful())) ? res.getDrawable(res.getIdentifier(resourceName, "drawable", ApplicationData.getPackageName())) : null); 
	}

	/**
	 * Name is "bkg_"+theme+name, e.g. theme "red" and name "x" give "bkg_redx"; getIdentifier
	 * returns 0 when no such drawable exists.
	 */
	public int getBackgroundId(Resources res, String name, String theme){
		String fullName = "bkg_"+theme+name;
		return res.getIdentifier(fullName, "drawable", ApplicationData.getPackageName());
	}

	/**
	 * On OutOfMemoryError the cache is emptied and disabled and the load is retried uncached; a
	 * second OutOfMemoryError propagates to the caller.
	 */
	public Drawable getBackgroundFromId(Resources res, String resourceName, String theme){
		Drawable d;

		if(ApplicationData.isPreloadSuccessful()){
			d= null;
		}else{
			String fullName = "bkg_"+theme+resourceName;
			try {
				if(!c.isDisabled()){
					if(c.contains(fullName)){
						d = c.get(fullName);
					}else{
						d = res.getDrawable(res.getIdentifier(fullName, "drawable", ApplicationData.getPackageName()));
						c.put(fullName, d);
					}
				}else{
					d=res.getDrawable(res.getIdentifier(fullName, "drawable", ApplicationData.getPackageName()));
				}
			} catch (OutOfMemoryError e) {
				Log.w(TAG, "OutOfMemoryError. Trying to empty and disable cache");
				c.reset();
				c.disable();
				d=res.getDrawable(res.getIdentifier(fullName, "drawable", ApplicationData.getPackageName()));

			}
		}
		return d;
	}
	
	/**
	 * Keyed "image_"+resourceId, so a resource reused across frames is decoded once per animation
	 * instance.
	 */
	public Drawable getImageFromId(Resources res, int resourceId){
		Drawable d;

		if(ApplicationData.isPreloadSuccessful()){
			d= null;
		}else{
			String fullName = "image_"+resourceId;
			try {
				if(!c.isDisabled()){
					if(c.contains(fullName)){
						d = c.get(fullName);
					}else{
						d = res.getDrawable(resourceId);
						c.put(fullName, d);
					}
				}else{
					d=res.getDrawable(resourceId);
				}
			} catch (OutOfMemoryError e) {
				Log.w(TAG, "OutOfMemoryError. Trying to empty and disable cache");
				c.reset();
				c.disable();
				d=res.getDrawable(resourceId);

			}
		}
		return d;
	}
	
	/**
	 * One animation step: a single drawable plus duration, phase tag, sound resource id (0 unless
	 * given) and repeat count.
	 */
	public class Frame {

		String id = "";

		public String getId() {
			return id;
		}

		private int repeat = 0;
		Drawable frameImages = null;
		int duration = DEFAULT_FRAME_DURATION;
		int whatPurfIsDoing = PURF_IS_PURFY;
		int soundId = 0;

		/**
		 * bkg goes first, so it is the bottom layer and its intrinsic size sets the flattened
		 * bitmap's size.
		 */
		public Frame(Drawable frameImage, Drawable bkg, int duration, int whatPurfIsDoing){
			this.frameImages = getDrawableFromLayers(new Drawable[] {bkg, frameImage});
			this.duration = duration;
			this.whatPurfIsDoing = whatPurfIsDoing;
		}

		public Frame(Drawable frameImage, Drawable bkg, int duration, int whatPurfIsDoing, int soundId){
			this.frameImages = getDrawableFromLayers(new Drawable[] {bkg, frameImage});
			this.duration = duration;
			this.whatPurfIsDoing = whatPurfIsDoing;
			this.soundId = soundId;
		}


		/**
		 * Ids {12, 34} give the id "-12-34", looked up as a PNG under ApplicationData.path; if
		 * none decodes, the resources are stacked as a LayerDrawable, which this constructor does
		 * not flatten.
		 */
		public Frame(int[] imageIds, int duration, int whatPurfIsDoing, Resources res) throws FileNotFoundException {
			String name = "";

			for(int i=0;i<imageIds.length;i++){
				name += "-"+imageIds[i];
			}
			id = name;

			Drawable frameImage = getBitmap(name);
			if(frameImage != null){
				frameImages = new LayerDrawable(new Drawable[] {frameImage});
			}else{
				Drawable[] frameImages = new Drawable[imageIds.length];
				for(int i=0;i<imageIds.length;i++){
					frameImages[i]= getImageFromId(res, imageIds[i]);
				}

				this.frameImages = new LayerDrawable(frameImages);
			}

			this.duration = duration;
			this.whatPurfIsDoing = whatPurfIsDoing;
		}

		public Frame(Drawable[] frameImages, int duration, int whatPurfIsDoing){
			this.frameImages = getDrawableFromLayers(frameImages);
			this.duration = duration;
			this.whatPurfIsDoing = whatPurfIsDoing;
		}

		public Frame(Drawable[] frameImages, int duration, int whatPurfIsDoing, int soundId){
			this.frameImages = getDrawableFromLayers(frameImages);
			this.duration = duration;
			this.whatPurfIsDoing = whatPurfIsDoing;
			this.soundId = soundId;
		}

		public Frame(Drawable[] frameImages, int duration, int whatPurfIsDoing, int soundId, int repeat){
			this.frameImages = getDrawableFromLayers(frameImages);
			this.duration = duration;
			this.whatPurfIsDoing = whatPurfIsDoing;
			this.soundId = soundId;
			this.repeat = repeat;
		}

		public int getWhatPurfIsDoing() {
			return whatPurfIsDoing;
		}

		// flattens the layers into a single bitmap sized like the first layer
		private Drawable getDrawableFromLayers(Drawable[] frameImages){

			// Under a successful preload it returns null without reading the layers, so null
			// images are accepted; otherwise the first layer needs a positive intrinsic size or
			// Bitmap.createBitmap throws IllegalArgumentException.
			Drawable d;

			if(ApplicationData.isPreloadSuccessful()){
				d= null;
			}else{
				Bitmap b = Bitmap.createBitmap(frameImages[0].getIntrinsicWidth(), frameImages[0].getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				b.setDensity(Bitmap.DENSITY_NONE);

				Canvas c = new Canvas(b);
				LayerDrawable ld = new LayerDrawable(frameImages);
				ld.setBounds(0, 0, frameImages[0].getIntrinsicWidth(), frameImages[0].getIntrinsicHeight());
				ld.draw(c);
				d= new BitmapDrawable(b);

			}

			return d;
		}

		/**
		 * Draws the source centred, then scales about the centre: 100x50 to 200x200 draws at
		 * (50,75), which the 2x/4x scale maps to (0,0), with the far corner landing on (200,200).
		 */
		public Bitmap BITMAP_RESIZER(Bitmap bitmap,int newWidth,int newHeight) {
			Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

			float ratioX = newWidth / (float) bitmap.getWidth();
			float ratioY = newHeight / (float) bitmap.getHeight();
			float middleX = newWidth / 2.0f;
			float middleY = newHeight / 2.0f;

			Matrix scaleMatrix = new Matrix();
			scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

			Canvas canvas = new Canvas(scaledBitmap);
			canvas.setMatrix(scaleMatrix);
			canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));      

			return scaledBitmap;

		}

		public Drawable getFrameImage() {
			return frameImages;
		}

		public int getDuration() {
			return duration;
		}

		public int getSoundId() {
			return soundId;
		}

		public int getRepeat() {
			return repeat;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setFrameImages(Drawable d) {
			this.frameImages = d;
		}

	}



	public Frame[] getFramesBefore() {
		return framesBefore;
	}

	public Frame[] getFramesAfter() {
		return framesAfter;
	}

	public Frame[] getFramesDuring() {
		return framesDuring;
	}

	public boolean isLoop() {
		return isLoop;
	}

	public boolean isBefore() {
		return isBefore;
	}

	public boolean isAfter() {
		return isAfter;
	}

	public boolean isDuring() {
		return isDuring;
	}

	/**
	 * Under a successful preload each frame gets the PNG named by class simple name and index,
	 * e.g. PurfIsALittleAngry0.png; an exception is logged and frames from the failing index on
	 * keep null images.
	 */
	public void setFramesBefore(Frame[] framesBefore) {
		this.framesBefore = framesBefore;
		try {
			if(ApplicationData.isPreloadSuccessful()){
				String className = getClass().getSimpleName();
				for(int i=0;i<framesBefore.length;i++){
					this.framesBefore[i].setFrameImages(FileUtils.loadImageFromStorage(className+i+".png"));
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Error while extracting images for animation.", e);
		}
	}

	public void setFramesAfter(Frame[] framesAfter) {
		this.framesAfter = framesAfter;
	}

	public void setFramesDuring(Frame[] framesDuring) {
		this.framesDuring = framesDuring;
	}

	public void setLoop(boolean isLoop) {
		this.isLoop = isLoop;
	}

	public int getStartLoopFrame() {
		return startLoopFrame;
	}

	public void setStartLoopFrame(int startLoopFrame) {
		this.startLoopFrame = startLoopFrame;
	}

	public boolean isNight() {
		return false;
	}

	/**
	 * File(URI) needs an absolute file URI; a bad URI, missing file or failed decode (null bitmap,
	 * then getHeight) is caught and yields null.
	 */
	private Drawable getBitmap(String id){

		Bitmap myBitmap = null;
		try{
			if(!("").equals(ApplicationData.path)){
				URI uri = new URI(ApplicationData.path+id+".png");
				File imgFile = new File(uri);

				Log.d(TAG, imgFile.getAbsolutePath());

				myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				Log.d(TAG, "Image loaded: "+myBitmap.getHeight());
			}
			}catch(Exception e){
				e.printStackTrace();
			}
			Drawable drawMe = myBitmap == null ? null : new BitmapDrawable(myBitmap);
	
			return drawMe;
		}
	
	/**
	 * Disabling first makes later loads bypass the cache; the class offers no way to re-enable it.
	 */
	public void flushMemory(){
		c.disable();
		c.flush();
	}


}
