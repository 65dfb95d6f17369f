/*
 * Builds one non-looping sequence of 49 layered frames for the shouting figure and hands it to the
 * base class through setFramesBefore. Each frame pairs a background Drawable with a figure image.
 * The two backgrounds are looked up by name together with ApplicationData.purfDress, read at the
 * moment initFrameArrays runs. The sequence moves through a back-and-forth warm-up, then a stretch
 * that swaps backgrounds, then a closing block where the third constructor argument steps from 1
 * to 2 and finally 3.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * All frame data comes from the single override below; every other behaviour is inherited from
 * PurfAnimationBase.
 */
public class PurfIsShoutingAnimation extends PurfAnimationBase {

    /**
     * Every image and background lookup goes through the passed Resources, so all Drawables for
     * the sequence are resolved within this one call.
     */
    @Override
    public void initFrameArrays(Resources res) {
        // Each background is looked up once, and the same instance is shared by every frame that
        // uses it. bkgShouting appears in only four frames, alternating with bkg at 80 apiece
        // right after the first 700 hold.
        Drawable bkg = getBackgroundFromId(res, "purf_main_bkg", ApplicationData.purfDress);
        Drawable bkgShouting = getBackgroundFromId(res, "purf_is_shouting_bkg", ApplicationData.purfDress);

        // Each Frame takes a two-element array with the background first and the figure image
        // second, then two ints, and on four frames a raw resource id. The first 27 frames at 50
        // form nine A-B-A triples (0001-0002-0001, 0004-0003-0004, up to 0017-0018-0017), followed
        // by 0019 at 50. Then 0020 holds at 700, 0021 and 0022 alternate for eight frames at 80
        // with R.raw.purf_is_shouting on the first, and 0023 holds at 700. The last eleven frames
        // at 100 shuffle 0024 to 0029, with R.raw.cleaning on every third frame starting from the
        // second. The third argument is 1 for 38 frames, 2 for 10 and 3 for the last one. The
        // second arguments sum to 1400+700+640+700+1100 = 4540.
        Frame[] framesBefore = new Frame[] {
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0001) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0002) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0001) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0004) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0003) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0004) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0005) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0006) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0005) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0008) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0007) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0008) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0009) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0010) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0009) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0012) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0011) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0012) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0013) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0014) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0013) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0016) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0015) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0016) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0017) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0018) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0017) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0019) }, 50, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0020) }, 700, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0021) }, 80, 1, R.raw.purf_is_shouting),
            new Frame(new Drawable[] { bkgShouting, getImageFromId(res, R.drawable.purf_is_shouting0022) }, 80, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0021) }, 80, 1),
            new Frame(new Drawable[] { bkgShouting, getImageFromId(res, R.drawable.purf_is_shouting0022) }, 80, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0021) }, 80, 1),
            new Frame(new Drawable[] { bkgShouting, getImageFromId(res, R.drawable.purf_is_shouting0022) }, 80, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0021) }, 80, 1),
            new Frame(new Drawable[] { bkgShouting, getImageFromId(res, R.drawable.purf_is_shouting0022) }, 80, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0023) }, 700, 1),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0024) }, 100, 2),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0029) }, 100, 2, R.raw.cleaning),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0025) }, 100, 2),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0026) }, 100, 2),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0027) }, 100, 2, R.raw.cleaning),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0028) }, 100, 2),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0026) }, 100, 2),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0028) }, 100, 2, R.raw.cleaning),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0025) }, 100, 2),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0027) }, 100, 2),
            new Frame(new Drawable[] { bkg, getImageFromId(res, R.drawable.purf_is_shouting0029) }, 100, 3)
        };

        // No other frame set is given in this class, and the array is rebuilt on each call of
        // initFrameArrays.
        setFramesBefore(framesBefore);
        // Passing false marks the sequence as non-looping, unlike PurfIsShowering, which passes
        // true together with a start index.
        setLoop(false);
    }

}
