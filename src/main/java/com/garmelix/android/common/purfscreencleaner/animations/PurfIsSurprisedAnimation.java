/*
 * Builds a one-shot surprise sequence followed by cleaning. Each frame uses the two-drawable Frame
 * constructor, placing a surprised pose over one shared background picked by
 * ApplicationData.purfDress. The opening alternates surprised0001 and 0002, with the pick raw
 * resource on each 0002 frame, then holds 0003 and 0004. After that come the cleaning run of 0005
 * to 0010 and a closing 0011 frame. The array is passed to setFramesBefore and looping is turned
 * off.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Frame handling and playback are inherited from PurfAnimationBase.
 */
public class PurfIsSurprisedAnimation extends PurfAnimationBase {

    @Override
    public void initFrameArrays(Resources resources) {
        // Read once per call, so the background follows whichever dress is set at that time.
        final Drawable bkg = this.getBackgroundFromId(resources, "purf_main_bkg", ApplicationData.purfDress);
        // The first eight frames, up to the second surprised0003, use second number 1 and include
        // the long holds of 1500 and 1000. The 0005 to 0010 run uses 2 and 100 throughout, and the
        // final 0011 frame uses 3 with 50.
        final Frame[] before = {
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0001), bkg, 1500, 1, R.raw.purf_is_surprised) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0002), bkg, 100, 1, R.raw.pick) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0001), bkg, 100, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0002), bkg, 100, 1, R.raw.pick) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0001), bkg, 1000, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0003), bkg, 600, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0004), bkg, 600, 1) ,
                new Frame(this.getImageFromId(resources, R.drawable.purf_is_surprised0003), bkg, 1000, 1) ,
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
        // The array becomes the frames-before list.
        this.setFramesBefore(before);
        // Looping is switched off for this sequence.
        this.setLoop(false);
    }

}
