/*
 * Builds a one-shot sequence of stopping_headphoning poses followed by the surprised cleaning run.
 * Every frame uses the two-drawable Frame constructor, with the pose first and a single
 * dress-dependent background second. The headphoning images run 0004, 0005, then back down from
 * 0004 to 0001; after that come surprised 0005 to 0010 and a closing 0011 frame. The array goes to
 * setFramesBefore with looping off.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Relies on PurfAnimationBase for drawable lookup, frame storage and playback.
 */
public class PurfIsStoppingHeadphoningAnimation extends PurfAnimationBase {

    @Override
    public void initFrameArrays(Resources resources) {
        // One background, chosen by ApplicationData.purfDress at call time, is shared by every
        // frame in the array.
        final Drawable bkg = this.getBackgroundFromId(resources, "purf_main_bkg", ApplicationData.purfDress);
        // The opening frame carries the purf_is_surprised raw resource and the largest first
        // number, 1500. The second number is 1 through stopping_headphoning0001, then 2 from
        // surprised0005 onward, and 3 on the closing surprised0011 frame, whose first number, 50,
        // is the smallest in the array.
        final Frame[] before = {
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_stopping_headphoning0004), bkg, 1500, 1, R.raw.purf_is_surprised) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_stopping_headphoning0005), bkg, 200, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_stopping_headphoning0004), bkg, 100, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_stopping_headphoning0003), bkg, 100, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_stopping_headphoning0002), bkg, 100, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_stopping_headphoning0001), bkg, 600, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0005), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0006), bkg, 100, 2, R.raw.cleaning) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0007), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0008), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0009), bkg, 100, 2, R.raw.cleaning) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0010), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0005), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0006), bkg, 100, 2, R.raw.cleaning) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0010), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0005), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0007), bkg, 100, 2, R.raw.cleaning) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0008), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0009), bkg, 100, 2) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0010), bkg, 100, 2, R.raw.cleaning) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0011), bkg, 50, 3) ,
        };
        // The array becomes the frames-before list; nothing else is registered.
        this.setFramesBefore(before);
        // Looping is switched off for this sequence.
        this.setLoop(false);
    }

}
