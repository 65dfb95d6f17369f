/*
 * Service that floats a PurfSurfaceOverlay over other apps as a system alert window. onCreate
 * builds the window parameters, attaches a touch listener and adds the view, and onDestroy removes
 * the same view. onBind returns null, so the service runs only when started, never bound.
 */
package com.garmelix.android.purfscreencleanerwp;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfTest extends Service {

	PurfSurfaceOverlay mView;  
	  
	  
    @Override  
    public IBinder onBind(Intent arg0) {  
        return null;  
    }  
  
    @Override  
    public void onCreate() {  
        super.onCreate();  
        Toast.makeText(getBaseContext(), "onCreate", Toast.LENGTH_LONG)  
                .show();  
  
         final Bitmap facebookIcon = BitmapFactory.decodeResource(getResources(),  
                         R.drawable.facebook_icon);  
  
        // The window is sized to ApplicationData's canvas dimensions, and the flags leave focus
        // and outside touches to the windows behind it. TYPE_SYSTEM_ALERT requires the system
        // alert window permission.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(  
                        ApplicationData.mCanvasWidth, ApplicationData.mCanvasHeight,  
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,  
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE  
                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL  
                                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);  
  
        // Anchors the window at the bottom-left corner.
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;  
        params.setTitle("Load Average");  
  
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);  
        mView = new PurfSurfaceOverlay(getApplicationContext()) ;  
        mView.setOnTouchListener(new View.OnTouchListener() {  
            @Override
            public boolean onTouch(View view, MotionEvent event) {  
                    // Logs touches whose x is within the icon's width from the left edge and whose
                    // y is above 0. Returning false leaves the event unconsumed.
                    if ((event.getX() < facebookIcon.getWidth())  
                                    & (event.getY() > 0)) {  
                            Log.d("tıklandı", "touch me");  
                    }  
  
                    return false;  
            }  
        });  
  
        wm.addView(mView, params);  
    }  

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mView);
    }

}
