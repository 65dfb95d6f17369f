/*
 * Builds the fixed frame list for a rotation animation followed by a shouting sequence, and hands
 * it to the base class. Frames 0–38 are three identical passes of 13 frames. Each pass pairs one
 * of thirteen background drawables, looked up by name with ApplicationData.purfDress, with the
 * matching rotation image. Frames 39–49 show shouting images over the main background. The
 * finished array goes through setFramesBefore, and looping is then switched off, so both calls
 * depend on initFrameArrays having filled every slot first.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * Takes all of its behaviour from PurfAnimationBase and only supplies the frame data through the
 * initFrameArrays override.
 */
public class PurfIsRotating extends PurfAnimationBase {

    /* (non-Javadoc)
     * @see com.garmelix.android.common.purfscreencleaner.animations.PurfAnimationBase#initFrameArrays(android.content.res.Resources)
     */
    @Override
    public void initFrameArrays(Resources res) {
        // Get backgrounds
        Drawable backgroundWaiting      = getBackgroundFromId(res, "purf_main_bkg",   ApplicationData.purfDress);

        // Background names run 0014–0026 while the foreground images they are paired with run
        // 0001–0013, so background N+13 always goes with image N. For example, backgroundRotate1
        // ("purf_is_rotating0014") is drawn with R.drawable.purf_is_rotating0001.
        Drawable backgroundRotate1      = getBackgroundFromId(res, "purf_is_rotating0014",   ApplicationData.purfDress);
        Drawable backgroundRotate2      = getBackgroundFromId(res, "purf_is_rotating0015",   ApplicationData.purfDress);
        Drawable backgroundRotate3      = getBackgroundFromId(res, "purf_is_rotating0016",   ApplicationData.purfDress);
        Drawable backgroundRotate4      = getBackgroundFromId(res, "purf_is_rotating0017",   ApplicationData.purfDress);
        Drawable backgroundRotate5      = getBackgroundFromId(res, "purf_is_rotating0018",   ApplicationData.purfDress);
        Drawable backgroundRotate6      = getBackgroundFromId(res, "purf_is_rotating0019",   ApplicationData.purfDress);
        Drawable backgroundRotate7      = getBackgroundFromId(res, "purf_is_rotating0020",   ApplicationData.purfDress);
        Drawable backgroundRotate8      = getBackgroundFromId(res, "purf_is_rotating0021",   ApplicationData.purfDress);
        Drawable backgroundRotate9      = getBackgroundFromId(res, "purf_is_rotating0022",   ApplicationData.purfDress);
        Drawable backgroundRotate10     = getBackgroundFromId(res, "purf_is_rotating0023",   ApplicationData.purfDress);
        Drawable backgroundRotate11     = getBackgroundFromId(res, "purf_is_rotating0024",   ApplicationData.purfDress);
        Drawable backgroundRotate12     = getBackgroundFromId(res, "purf_is_rotating0025",   ApplicationData.purfDress);
        Drawable backgroundRotate13     = getBackgroundFromId(res, "purf_is_rotating0026",   ApplicationData.purfDress);

        // The size 50 is 3 × 13 rotation frames plus 11 closing frames. Every index from 0 to 49
        // is assigned below; adding a frame means growing this array too, because unassigned slots
        // stay null.
        Frame[] frames = new Frame[50];

        // Drawable[], duration, speed, sound (optional)
        // First rotation
        frames[0]  = new Frame(new Drawable[] {backgroundRotate1,   getImageFromId(res, R.drawable.purf_is_rotating0001)},  55, 1, R.raw.multiple_tap);
        // Within a pass, frames 0–4 and 9–12 last 55 and frames 5–8 last 67. One pass therefore
        // totals 9 × 55 + 4 × 67 = 495 + 268 = 763, and the three passes together total 2289.
        frames[1]  = new Frame(new Drawable[] {backgroundRotate2,   getImageFromId(res, R.drawable.purf_is_rotating0002)},  55, 1);
        frames[2]  = new Frame(new Drawable[] {backgroundRotate3,   getImageFromId(res, R.drawable.purf_is_rotating0003)},  55, 1);
        frames[3]  = new Frame(new Drawable[] {backgroundRotate4,   getImageFromId(res, R.drawable.purf_is_rotating0004)},  55, 1);
        frames[4]  = new Frame(new Drawable[] {backgroundRotate5,   getImageFromId(res, R.drawable.purf_is_rotating0005)},  55, 1);
        frames[5]  = new Frame(new Drawable[] {backgroundRotate6,   getImageFromId(res, R.drawable.purf_is_rotating0006)},  67, 1);
        frames[6]  = new Frame(new Drawable[] {backgroundRotate7,   getImageFromId(res, R.drawable.purf_is_rotating0007)},  67, 1);
        frames[7]  = new Frame(new Drawable[] {backgroundRotate8,   getImageFromId(res, R.drawable.purf_is_rotating0008)},  67, 1);
        frames[8]  = new Frame(new Drawable[] {backgroundRotate9,   getImageFromId(res, R.drawable.purf_is_rotating0009)},  67, 1);
        frames[9]  = new Frame(new Drawable[] {backgroundRotate10,  getImageFromId(res, R.drawable.purf_is_rotating0010)},  55, 1);
        frames[10] = new Frame(new Drawable[] {backgroundRotate11,  getImageFromId(res, R.drawable.purf_is_rotating0011)},  55, 1);
        frames[11] = new Frame(new Drawable[] {backgroundRotate12,  getImageFromId(res, R.drawable.purf_is_rotating0012)},  55, 1);
        frames[12] = new Frame(new Drawable[] {backgroundRotate13,  getImageFromId(res, R.drawable.purf_is_rotating0013)},  55, 1);
        // Second rotation
        frames[13] = new Frame(new Drawable[] {backgroundRotate1,   getImageFromId(res, R.drawable.purf_is_rotating0001)},  55, 1, R.raw.multiple_tap);
        // This pass repeats the first one exactly, reusing the same thirteen background Drawable
        // objects. Its first frame (13) again carries the multiple_tap sound, as frame 0 did and
        // frame 26 will.
        frames[14] = new Frame(new Drawable[] {backgroundRotate2,   getImageFromId(res, R.drawable.purf_is_rotating0002)},  55, 1);
        frames[15] = new Frame(new Drawable[] {backgroundRotate3,   getImageFromId(res, R.drawable.purf_is_rotating0003)},  55, 1);
        frames[16] = new Frame(new Drawable[] {backgroundRotate4,   getImageFromId(res, R.drawable.purf_is_rotating0004)},  55, 1);
        frames[17] = new Frame(new Drawable[] {backgroundRotate5,   getImageFromId(res, R.drawable.purf_is_rotating0005)},  55, 1);
        frames[18] = new Frame(new Drawable[] {backgroundRotate6,   getImageFromId(res, R.drawable.purf_is_rotating0006)},  67, 1);
        frames[19] = new Frame(new Drawable[] {backgroundRotate7,   getImageFromId(res, R.drawable.purf_is_rotating0007)},  67, 1);
        frames[20] = new Frame(new Drawable[] {backgroundRotate8,   getImageFromId(res, R.drawable.purf_is_rotating0008)},  67, 1);
        frames[21] = new Frame(new Drawable[] {backgroundRotate9,   getImageFromId(res, R.drawable.purf_is_rotating0009)},  67, 1);
        frames[22] = new Frame(new Drawable[] {backgroundRotate10,  getImageFromId(res, R.drawable.purf_is_rotating0010)},  55, 1);
        frames[23] = new Frame(new Drawable[] {backgroundRotate11,  getImageFromId(res, R.drawable.purf_is_rotating0011)},  55, 1);
        frames[24] = new Frame(new Drawable[] {backgroundRotate12,  getImageFromId(res, R.drawable.purf_is_rotating0012)},  55, 1);
        frames[25] = new Frame(new Drawable[] {backgroundRotate13,  getImageFromId(res, R.drawable.purf_is_rotating0013)},  55, 1);
        // Third rotation
        frames[26] = new Frame(new Drawable[] {backgroundRotate1,   getImageFromId(res, R.drawable.purf_is_rotating0001)},  55, 1, R.raw.multiple_tap);
        frames[27] = new Frame(new Drawable[] {backgroundRotate2,   getImageFromId(res, R.drawable.purf_is_rotating0002)},  55, 1);
        frames[28] = new Frame(new Drawable[] {backgroundRotate3,   getImageFromId(res, R.drawable.purf_is_rotating0003)},  55, 1);
        frames[29] = new Frame(new Drawable[] {backgroundRotate4,   getImageFromId(res, R.drawable.purf_is_rotating0004)},  55, 1);
        frames[30] = new Frame(new Drawable[] {backgroundRotate5,   getImageFromId(res, R.drawable.purf_is_rotating0005)},  55, 1);
        frames[31] = new Frame(new Drawable[] {backgroundRotate6,   getImageFromId(res, R.drawable.purf_is_rotating0006)},  67, 1);
        frames[32] = new Frame(new Drawable[] {backgroundRotate7,   getImageFromId(res, R.drawable.purf_is_rotating0007)},  67, 1);
        frames[33] = new Frame(new Drawable[] {backgroundRotate8,   getImageFromId(res, R.drawable.purf_is_rotating0008)},  67, 1);
        frames[34] = new Frame(new Drawable[] {backgroundRotate9,   getImageFromId(res, R.drawable.purf_is_rotating0009)},  67, 1);
        frames[35] = new Frame(new Drawable[] {backgroundRotate10,  getImageFromId(res, R.drawable.purf_is_rotating0010)},  55, 1);
        frames[36] = new Frame(new Drawable[] {backgroundRotate11,  getImageFromId(res, R.drawable.purf_is_rotating0011)},  55, 1);
        frames[37] = new Frame(new Drawable[] {backgroundRotate12,  getImageFromId(res, R.drawable.purf_is_rotating0012)},  55, 1);
        // Frame 38 closes the third pass and is the only rotation frame other than the pass
        // openers that carries a sound, cleaning, just before the shouting sequence starts.
        frames[38] = new Frame(new Drawable[] {backgroundRotate13,  getImageFromId(res, R.drawable.purf_is_rotating0013)},  55, 1, R.raw.cleaning);

        // After
        frames[39] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0024)}, 100, 2);
        // The cleaning sound recurs at frames 40, 43 and 46, every third frame from 40. The
        // shouting images are not in numeric order and 0025–0029 appear more than once, so the
        // order here is set by hand.
        frames[40] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0029)}, 100, 2, R.raw.cleaning);
        frames[41] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0025)}, 100, 2);
        frames[42] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0026)}, 100, 2);
        frames[43] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0027)}, 100, 2, R.raw.cleaning);
        frames[44] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0028)}, 100, 2);
        frames[45] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0026)}, 100, 2);
        frames[46] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0028)}, 100, 2, R.raw.cleaning);
        frames[47] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0025)}, 100, 2);
        frames[48] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0027)}, 100, 2);
        // Only the final frame uses speed 3; frames 39–48 use 2. Frames 39–49 all last 100, adding
        // 1100 to the 2289 of the rotation for 3389 in total.
        frames[49] = new Frame(new Drawable[] {backgroundWaiting, getImageFromId(res, R.drawable.purf_is_shouting0029)}, 100, 3);

        // The whole 50-frame array is passed in as the "before" frames, the same setter
        // PurfIsSelfie uses.
        setFramesBefore(frames);
        // Looping is set to false here, unlike PurfIsSelfie, which also sets a loop start frame.
        setLoop(false);
    }
}
