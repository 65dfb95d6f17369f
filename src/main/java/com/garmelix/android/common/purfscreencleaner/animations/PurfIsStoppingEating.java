/*
 * Builds a one-shot frame sequence for the character. Each Frame pairs a stack of drawables with
 * two numbers, and some frames also carry a raw resource id. The finished array goes to the base
 * class through setFramesBefore, with looping turned off. Backgrounds are chosen by name plus the
 * current ApplicationData.purfDress, the chair layers by name alone, and the poses by drawable id.
 * The sequence counts the stopping_eating images down from 0012 to 0001, then plays the surprised
 * images while its second number moves from 1 to 2 and finally 3.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Only overrides initFrameArrays; drawable lookup, frame storage and playback are inherited from
 * PurfAnimationBase.
 */
public class PurfIsStoppingEating extends PurfAnimationBase {

    /**
     * Fills the frame list through setFramesBefore. Every drawable is resolved here once and kept
     * in the frames, so a later change to ApplicationData.purfDress has no effect until this
     * method runs again.
     */
    @Override
    public void initFrameArrays(Resources resources) {
        // These four backgrounds read ApplicationData.purfDress at the moment of the call, so they
        // match whichever dress is set then.
        final Drawable bkg = this.getBackgroundFromId(resources, "purf_main_bkg", ApplicationData.purfDress);
        final Drawable jumpBack1 = this.getBackgroundFromId(resources, "jump1", ApplicationData.purfDress);
        final Drawable jumpBack2 = this.getBackgroundFromId(resources, "jump2", ApplicationData.purfDress);
        final Drawable jumpBack3 = this.getBackgroundFromId(resources, "jump3", ApplicationData.purfDress);
        // The chair layers come from getResourceFromName with no dress argument, so they look the
        // same for every dress.
        final Drawable chair1 = this.getResourceFromName(resources, "chair1");
        final Drawable chair2 = this.getResourceFromName(resources, "chair2");
        // The first six frames stack chair2 and jumpBack3 under the pose; the seventh uses chair1
        // instead of chair2. The next two frames drop the chair and step through jumpBack2 and
        // then jumpBack1. From the take_obj frame onward, only bkg sits under the pose. Surprised
        // ids that repeat are passed to getImageFromId again for each frame rather than reused
        // from a local. The second number stays 1 through the surprised0001/0002 alternation,
        // becomes 2 at the first surprised0005 frame, and is 3 only on the final frame.
        final Frame[] before = {
                new Frame(new Drawable[]{chair2, jumpBack3, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0012)}, 1100, 1, R.raw.purf_is_surprised) ,
                new Frame(new Drawable[]{chair2, jumpBack3, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0011)}, 60, 1) ,
                new Frame(new Drawable[]{chair2, jumpBack3, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0010)}, 60, 1) ,
                new Frame(new Drawable[]{chair2, jumpBack3, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0009)}, 60, 1) ,
                new Frame(new Drawable[]{chair2, jumpBack3, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0008)}, 60, 1) ,
                new Frame(new Drawable[]{chair2, jumpBack3, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0007)}, 60, 1) ,
                new Frame(new Drawable[]{chair1, jumpBack3, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0006)}, 60, 1) ,
                new Frame(new Drawable[]{jumpBack2, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0005)}, 60, 1) ,
                new Frame(new Drawable[]{jumpBack1, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0004)}, 300, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0003)}, 60, 1, R.raw.take_obj) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0002)}, 60, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_stopping_eating0001)}, 60, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0001)}, 500, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0002)}, 100, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0001)}, 100, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0002)}, 100, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0001)}, 700, 1) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0005)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0007)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0008)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0010)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0005)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0010)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0005)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0008)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0009)}, 100, 2) ,
                new Frame(new Drawable[]{bkg, this.getImageFromId(resources, R.drawable.purf_is_surprised0010)}, 100, 3) ,
        };
        // The array becomes the frames-before list; no other frame list is set here.
        this.setFramesBefore(before);
        // Looping is switched off for this sequence.
        this.setLoop(false);
    }

}
