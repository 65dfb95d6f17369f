/*
 * Builds a one-shot sequence of shower poses followed by the surprised cleaning run, using the
 * drawable-array Frame constructor throughout. Unlike the other sequences in these files, it never
 * uses purf_main_bkg. The first frame stacks two fixed images, the next five frames carry only a
 * pose, and later frames put jump_right_2 and then jump_right_1 under the pose. The array goes to
 * setFramesBefore with looping off and a start loop frame of 0.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Frame storage and playback are inherited from PurfAnimationBase.
 */
public class PurfIsStoppingTheShower extends PurfAnimationBase {

    @Override
    public void initFrameArrays(Resources resources) {
        // Only these two backgrounds depend on ApplicationData.purfDress, and they are read when
        // this method runs.
        final Drawable jumpRight1 = this.getBackgroundFromId(resources, "jump_right_1", ApplicationData.purfDress);
        final Drawable jumpRight2 = this.getBackgroundFromId(resources, "jump_right_2", ApplicationData.purfDress);
        // Held in locals because the opening frame stacks both images together; neither local is
        // used again later in the array.
        final Drawable is_stopping_shower0007 = this.getImageFromId(resources, R.drawable.purf_is_stopping_the_shower0007);
        final Drawable in_the_shower0002 = this.getImageFromId(resources, R.drawable.purf_is_showering0002);
        // The first frame is the only one in these files whose second number is 0; it carries
        // purf_is_surprised, and the next frame carries take_obj2. The starting_the_shower images
        // play 0012 and 0013, then 0011 down to 0007, and the frames showing 0012 to 0009 have no
        // background layer. The cleaning part starts directly at surprised0006 with second number
        // 2, skipping the surprised0005 frame that opens it elsewhere, and closes on surprised0010
        // with 3.
        final Frame[] before = {
                new Frame(new Drawable[]{is_stopping_shower0007, in_the_shower0002}, 700, 0, R.raw.purf_is_surprised),
                new Frame(new Drawable[]{this.getImageFromId(resources, R.drawable.purf_is_starting_the_shower0012)}, 320, 1, R.raw.take_obj2) ,
                new Frame(new Drawable[]{this.getImageFromId(resources, R.drawable.purf_is_starting_the_shower0013)}, 320, 1) ,
                new Frame(new Drawable[]{this.getImageFromId(resources, R.drawable.purf_is_starting_the_shower0011)}, 60, 1) ,
                new Frame(new Drawable[]{this.getImageFromId(resources, R.drawable.purf_is_starting_the_shower0010)}, 60, 1) ,
                new Frame(new Drawable[]{this.getImageFromId(resources, R.drawable.purf_is_starting_the_shower0009)}, 60, 1) ,
                new Frame(new Drawable[]{jumpRight2, this.getImageFromId(resources, R.drawable.purf_is_starting_the_shower0008)}, 60, 1) ,
                new Frame(new Drawable[]{jumpRight2, this.getImageFromId(resources, R.drawable.purf_is_starting_the_shower0007)}, 40, 1) ,
                new Frame(new Drawable[]{jumpRight2, this.getImageFromId(resources, R.drawable.purf_is_stopping_the_shower0006)}, 40, 1) ,
                new Frame(new Drawable[]{jumpRight2, this.getImageFromId(resources, R.drawable.purf_is_stopping_the_shower0005)}, 40, 1) ,
                new Frame(new Drawable[]{jumpRight2, this.getImageFromId(resources, R.drawable.purf_is_stopping_the_shower0004)}, 40, 1) ,
                new Frame(new Drawable[]{jumpRight2, this.getImageFromId(resources, R.drawable.purf_is_stopping_the_shower0003)}, 40, 1) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_stopping_the_shower0002)}, 40, 1) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_stopping_the_shower0001)}, 400, 1) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0007)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0008)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0009)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0010)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0005)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0006)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0010)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0005)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0007)}, 100, 2, R.raw.cleaning) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0008)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0009)}, 100, 2) ,
                new Frame(new Drawable[]{jumpRight1, this.getImageFromId(resources, R.drawable.purf_is_surprised0010)}, 100, 3) ,
        };
        // The array becomes the frames-before list.
        this.setFramesBefore(before);
        // Looping is switched off for this sequence.
        this.setLoop(false);
        // Sets the start loop frame to 0; of the four sequences in these files, only this one
        // calls setStartLoopFrame.
        this.setStartLoopFrame(0);
    }

}
