/*
 * Builds a 51-frame sequence in which the figure starts the shower and then stays under it: 15
 * lead-in frames, then 36 frames that layer a cycling water image under a changing shower image.
 * initFrameArrays resolves the shared Drawables first and assembles the array. It then passes the
 * array to the base class with looping on and the loop start set to index 15, the first water
 * frame. Every frame here uses 0 as its third constructor argument. The backgrounds are looked up
 * by name with ApplicationData.purfDress as read at call time.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Supplies its frames through the single override below.
 */
public class PurfIsShowering extends PurfAnimationBase {

    @Override
    public void initFrameArrays(Resources res) {
        // The two jump backgrounds serve only the first eight frames: jump_right_1 at indices 0-1
        // and jump_right_2 at indices 2-7. From index 8 on, each frame carries a single image and
        // no background entry.
        Drawable bkgJumpRight1 = getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
        Drawable bkgJumpRight2 = getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);
        // Each water image is fetched once into a local because it is reused nine times across the
        // 36 looping frames. The four always appear in the order 0007, 0008, 0009, 0010.
        Drawable water0007 = getImageFromId(res, R.drawable.purf_is_showering0007);
        Drawable water0008 = getImageFromId(res, R.drawable.purf_is_showering0008);
        Drawable water0009 = getImageFromId(res, R.drawable.purf_is_showering0009);
        Drawable water0010 = getImageFromId(res, R.drawable.purf_is_showering0010);
        // The shower images form the second layer of each looping frame. shower0001 and shower0002
        // alternate for eight frames, then shower0002 is held for four, and the same pattern
        // repeats with 0003/0004 and with 0005/0006.
        Drawable shower0001 = getImageFromId(res, R.drawable.purf_is_showering0001);
        Drawable shower0002 = getImageFromId(res, R.drawable.purf_is_showering0002);
        Drawable shower0003 = getImageFromId(res, R.drawable.purf_is_showering0003);
        Drawable shower0004 = getImageFromId(res, R.drawable.purf_is_showering0004);
        Drawable shower0005 = getImageFromId(res, R.drawable.purf_is_showering0005);
        Drawable shower0006 = getImageFromId(res, R.drawable.purf_is_showering0006);

        // Lead-in indices 0-14 use these second arguments: 120 at index 0, 40 at 1-6, 60 at 7-10,
        // 80 at 11-12 and 320 at 13-14. R.raw.take_obj sits on index 0 and R.raw.take_obj2 on
        // index 13. Images 0010 and 0011 each appear twice (indices 9-12) and are fetched
        // separately each time. Every looping frame uses 120, so the loop totals 36 × 120 = 4320.
        // Because 36 is a multiple of 4, the water layer ends on 0010, and wrapping back to index
        // 15 resumes at 0007 without breaking its cycle.
        Frame[] framesBefore = new Frame[] {
                new Frame(new Drawable[] { bkgJumpRight1, getImageFromId(res, R.drawable.purf_is_starting_the_shower0001) }, 120, 0, R.raw.take_obj),
                new Frame(new Drawable[] { bkgJumpRight1, getImageFromId(res, R.drawable.purf_is_starting_the_shower0002) }, 40, 0),
                new Frame(new Drawable[] { bkgJumpRight2, getImageFromId(res, R.drawable.purf_is_starting_the_shower0003) }, 40, 0),
                new Frame(new Drawable[] { bkgJumpRight2, getImageFromId(res, R.drawable.purf_is_starting_the_shower0004) }, 40, 0),
                new Frame(new Drawable[] { bkgJumpRight2, getImageFromId(res, R.drawable.purf_is_starting_the_shower0005) }, 40, 0),
                new Frame(new Drawable[] { bkgJumpRight2, getImageFromId(res, R.drawable.purf_is_starting_the_shower0006) }, 40, 0),
                new Frame(new Drawable[] { bkgJumpRight2, getImageFromId(res, R.drawable.purf_is_starting_the_shower0007) }, 40, 0),
                new Frame(new Drawable[] { bkgJumpRight2, getImageFromId(res, R.drawable.purf_is_starting_the_shower0008) }, 60, 0),
                new Frame(new Drawable[] { getImageFromId(res, R.drawable.purf_is_starting_the_shower0009) }, 60, 0),
                new Frame(new Drawable[] { getImageFromId(res, R.drawable.purf_is_starting_the_shower0010) }, 60, 0),
                new Frame(new Drawable[] { getImageFromId(res, R.drawable.purf_is_starting_the_shower0011) }, 60, 0),
                new Frame(new Drawable[] { getImageFromId(res, R.drawable.purf_is_starting_the_shower0010) }, 80, 0),
                new Frame(new Drawable[] { getImageFromId(res, R.drawable.purf_is_starting_the_shower0011) }, 80, 0),
                new Frame(new Drawable[] { getImageFromId(res, R.drawable.purf_is_starting_the_shower0013) }, 320, 0, R.raw.take_obj2),
                new Frame(new Drawable[] { getImageFromId(res, R.drawable.purf_is_starting_the_shower0012) }, 320, 0),

                // looping in the shower
                new Frame(new Drawable[] { water0007, shower0001 }, 120, 0, R.raw.shower),
                new Frame(new Drawable[] { water0008, shower0002 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0001 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0002 }, 120, 0),
                new Frame(new Drawable[] { water0007, shower0001 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0002 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0001 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0002 }, 120, 0),

                new Frame(new Drawable[] { water0007, shower0002 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0002 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0002 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0002 }, 120, 0),
                new Frame(new Drawable[] { water0007, shower0003 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0004 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0003 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0004 }, 120, 0),
                new Frame(new Drawable[] { water0007, shower0003 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0004 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0003 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0004 }, 120, 0),

                new Frame(new Drawable[] { water0007, shower0004 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0004 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0004 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0004 }, 120, 0),
                new Frame(new Drawable[] { water0007, shower0005 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0006 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0005 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0006 }, 120, 0),
                new Frame(new Drawable[] { water0007, shower0005 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0006 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0005 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0006 }, 120, 0),

                new Frame(new Drawable[] { water0007, shower0006 }, 120, 0),
                new Frame(new Drawable[] { water0008, shower0006 }, 120, 0),
                new Frame(new Drawable[] { water0009, shower0006 }, 120, 0),
                new Frame(new Drawable[] { water0010, shower0006 }, 120, 0),
        };

        setFramesBefore(framesBefore);
        setLoop(true);
        // 15 equals the number of lead-in frames, so the loop restarts at the frame carrying
        // R.raw.shower. Adding or removing lead-in frames means this index must change to match.
        setStartLoopFrame(15);
    }

}
