/*
 * Plays four dance frames once over one background, each a DiscoFrame that stacks random light
 * images on its own base image. All DiscoFrames share lastFrameTime and lastResult, so the lights
 * are redrawn at most every 500 ms and reused between redraws, even across frame changes. Each
 * DiscoFrame constructor resets lastFrameTime to 0, so the first getFrameImage call after setup
 * always redraws and fills lastResult.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsDancing extends NightScenceAnimation {
	
	
	private long lastFrameTime = 0;
	
	private Drawable[] lastResult = null;
	
	@Override
	public void initFrameArrays(Resources res) {
		
		Drawable bkg=getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);
		
		
		//luces
		Drawable[] ligths={
				getImageFromId(res,R.drawable.purf_is_dancing0003),
				getImageFromId(res,R.drawable.purf_is_dancing0004),
				getImageFromId(res,R.drawable.purf_is_dancing0005),
				getImageFromId(res,R.drawable.purf_is_dancing0006)
				};
	
				// Poses 0001 and 0002 alternate for 500, 500, 500 and 430 ms, 1930 ms in all, and
				// only the first frame carries R.raw.tunz.
				Frame framesBefore[]={
				
				new DiscoFrame(
						new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_dancing0001)},
						500,
						0,
						ligths,R.raw.tunz
						),
						
				new DiscoFrame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_dancing0002)},
						500,0,ligths),
				
				new DiscoFrame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_dancing0001)},
						500,0,ligths),
				
				new DiscoFrame(new Drawable[]{bkg,getImageFromId(res,R.drawable.purf_is_dancing0002)},
						430,0,ligths)
				};
		
		
		
		setFramesBefore(framesBefore);
		setLoop(false);
		
		
	}
	
	public class DiscoFrame extends NightFrame{
		
		Drawable[] ligths;
		
		public DiscoFrame(Drawable[] frameImages,int time,int type,Drawable[] lights) {
			super(frameImages, time, type);
			this.ligths=lights;
			lastFrameTime=0;
		}
		
		
		
		public DiscoFrame(Drawable[] frameImages, int time, int type, Drawable[] ligths, int soundID) {
			super(frameImages, time, type, soundID);
			this.ligths=ligths;
			lastFrameTime=0;
		}
		
		@Override
		public Drawable getFrameImage(){
			Drawable[] result;
			int  numFrLight, numFrLight2;
				
			long curTime=System.currentTimeMillis();
			
			//cambia la luz cada medio segundo
			if((curTime-lastFrameTime)>=500){
			
				// Rounding gives 0..3, with 1 and 2 twice as likely as 0 or 3.
				numFrLight=(int)Math.round(3*Math.random());
				
				// This is 0 only for random values below 0.1, so about one redraw in ten shows two
				// lights.
				numFrLight2=(int)Math.round(5*Math.random());
				
				
				
				//de vez en cuando muestra dos luces
				if(numFrLight2==0){
					
					result=new Drawable[3];
					result[0]=frameImages;
					result[1]=ligths[numFrLight];
					// The second light always differs from the first: 0 or 1 pair with 2, and 2 or
					// 3 pair with 0.
					result[2]=ligths[numFrLight<2?2:0];
					
				}else{
					
					result=new Drawable[2];
					result[0]=frameImages;
					result[1]=ligths[numFrLight];
				
				}
				
				lastResult=result;
				lastFrameTime=curTime;
			}
			else{
				// Reuses the cached lights over this frame's own base image.
				result=lastResult;
				// Slot 0 of the cached array is overwritten in place, while the light slots stay
				// as last drawn.
				result[0]=frameImages;
			}
			
			LayerDrawable resultD=new LayerDrawable(result);
			
			return resultD;
		}
		
	}
	

}
