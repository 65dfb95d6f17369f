/*
 * Builds a 26-frame non-looping sequence: a signaling gesture runs forward, holds, runs back and
 * pauses, then gives way to reproaching images. Unlike PurfIsShoutingAnimation and
 * PurfIsShowering, each Frame here takes the figure image first and the background second, rather
 * than a Drawable array. A single background, looked up by name with ApplicationData.purfDress, is
 * shared by every frame. The finished array goes to the base class through setFramesBefore.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

public class PurfIsSignalingAnimation extends PurfAnimationBase {

    @Override
    public void initFrameArrays(Resources res) {
        // This one instance is reused by all 26 frames.
        Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);

        // Frames 0-3 step through signaling 0001-0004 at 60, with R.raw.take_obj on the first.
        // Then 0005, 0007 and 0006 hold at 1000, 800 and 800. Frames 7-10 replay 0004 down to 0001
        // at 60, with R.raw.take_obj2 on 0002, and 0008 holds at 1000. The last 14 frames use
        // reproaching images 0004-0009 at 100, with R.raw.cleaning on every third frame from the
        // second (four in all). The third argument is 1 for the first 12 frames, 2 for the next 13
        // and 3 for the final frame. The second arguments total 240+2600+240+1000+1400 = 5480.
        Frame[] framesBefore = new Frame[] {
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0001), bkg, 60, 1, R.raw.take_obj),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0002), bkg, 60, 1),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0003), bkg, 60, 1),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0004), bkg, 60, 1),

                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0005), bkg, 1000, 1),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0007), bkg, 800, 1),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0006), bkg, 800, 1),

                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0004), bkg, 60, 1),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0003), bkg, 60, 1),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0002), bkg, 60, 1, R.raw.take_obj2),
                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0001), bkg, 60, 1),

                new Frame(getImageFromId(res, R.drawable.purf_is_signaling0008), bkg, 1000, 1),

                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0004), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0005), bkg, 100, 2, R.raw.cleaning),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0006), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0007), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0006), bkg, 100, 2, R.raw.cleaning),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0008), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0005), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0009), bkg, 100, 2, R.raw.cleaning),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0006), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0004), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0005), bkg, 100, 2, R.raw.cleaning),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0007), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0009), bkg, 100, 2),
                new Frame(getImageFromId(res, R.drawable.purf_is_reproaching0008), bkg, 100, 3)
        };

        setFramesBefore(framesBefore);
        // Passing false marks the sequence as non-looping, so no start index is set.
        setLoop(false);
    }

}
