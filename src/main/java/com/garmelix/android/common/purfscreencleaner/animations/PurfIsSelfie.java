/*
 * Builds the 21 frames of an animation in which the character picks up a phone, takes a selfie and
 * then laughs into it, and registers them with looping from frame 4. Frames 0–2 use two jump
 * backgrounds. All later frames use one laughing background, with two or three drawables layered
 * per frame. Images reused across frames are loaded once into locals, while the taking-the-cell
 * and laughing images are fetched per frame. Every frame uses speed 0, so only durations and the
 * two sounds vary.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;

/**
 * SelfiePurf: takes the cell, takes a selfie, then laughs on the phone
 */
public class PurfIsSelfie extends PurfAnimationBase {

    /* (non-Javadoc)
     * @see com.garmelix.android.common.purfscreencleaner.animations.PurfAnimationBase#initFrameArrays(android.content.res.Resources)
     */
    @Override
    public void initFrameArrays(Resources res) {
        // Get backgrounds
        Drawable backgroundWaiting = getBackgroundFromId(res, "purf_is_laughing_bkg", ApplicationData.purfDress);

        // Only frames 0–2 use these two backgrounds, both loaded by name with the current
        // ApplicationData.purfDress.
        Drawable backgroundJump1Left = getBackgroundFromId(res, "jump_right_1", ApplicationData.purfDress);
        Drawable backgroundJump2Center = getBackgroundFromId(res, "jump_right_2", ApplicationData.purfDress);

        // The cell images 0002–0004 are played 1, 2, 3, 2, 1 in frames 4–8, so the cell animates
        // forward and back on top of the same selfie image.
        Drawable imgSelfie = getImageFromId(res, R.drawable.purf_is_selfie0001);
        Drawable imgSelfieCell1 = getImageFromId(res, R.drawable.purf_is_selfie0002);
        Drawable imgSelfieCell2 = getImageFromId(res, R.drawable.purf_is_selfie0003);
        Drawable imgSelfieCell3 = getImageFromId(res, R.drawable.purf_is_selfie0004);

        Drawable imgTalkingOnThePhone1 = getImageFromId(res, R.drawable.purf_is_talking_on_the_phone0001);
        Drawable imgTalkingOnThePhone2 = getImageFromId(res, R.drawable.purf_is_talking_on_the_phone0002);
        Drawable imgTalkingOnThePhone7 = getImageFromId(res, R.drawable.purf_is_talking_on_the_phone0007);
        Drawable imgTalkingOnThePhone8 = getImageFromId(res, R.drawable.purf_is_talking_on_the_phone0008);

        // This is 3 pickup frames, one talking frame (3), 5 selfie frames, 3 talking frames, 8
        // laughing frames and a closing talking frame, for 21 in total.
        Frame[] frames = new Frame[21];

        // Drawable[], duration, speed, sound (optional)
        frames[0] = new Frame(
                new Drawable[]{backgroundJump1Left, getImageFromId(res, R.drawable.purf_is_taking_the_ball0001)},
                40, 0, R.raw.take_obj);
        frames[1] = new Frame(
                new Drawable[]{backgroundJump1Left, getImageFromId(res, R.drawable.purf_is_taking_the_cell0001)},
                40, 0);
        frames[2] = new Frame(
                new Drawable[]{backgroundJump2Center, getImageFromId(res, R.drawable.purf_is_taking_the_cell0002)},
                400, 0);

        // Frame 3 is the last frame before the loop start set below. Frames 0–3 together last 40 +
        // 40 + 400 + 800 = 1280.
        frames[3] = new Frame( new Drawable[] {backgroundWaiting, imgTalkingOnThePhone1},
                800, 0);
        frames[4] = new Frame( new Drawable[] {backgroundWaiting, imgSelfie, imgSelfieCell1 },
                800, 0);
        frames[5] = new Frame( new Drawable[] {backgroundWaiting, imgSelfie, imgSelfieCell2 },
                40, 0);
        frames[6] = new Frame( new Drawable[] {backgroundWaiting, imgSelfie, imgSelfieCell3 },
                400, 0);
        frames[7] = new Frame( new Drawable[] {backgroundWaiting, imgSelfie, imgSelfieCell2 },
                40, 0);
        frames[8] = new Frame( new Drawable[] {backgroundWaiting, imgSelfie, imgSelfieCell1 },
                1000, 0);
        frames[9] = new Frame( new Drawable[] {backgroundWaiting, imgTalkingOnThePhone1},
                80, 0);
        frames[10] = new Frame( new Drawable[] {backgroundWaiting, imgTalkingOnThePhone2},
                120, 0);
        frames[11] = new Frame( new Drawable[] {backgroundWaiting, imgTalkingOnThePhone1},
                1200, 0);

        // The laughing pairs alternate laughing0001 with phone image 8 and laughing0002 with phone
        // image 7, four times. The seven 40-long frames and the final 300 add up to 580. Only
        // frame 12 carries a sound.
        frames[12] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0001), imgTalkingOnThePhone8},
                40, 0, R.raw.purf_is_laughing_rpt);
        frames[13] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0002), imgTalkingOnThePhone7},
                40, 0);
        frames[14] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0001), imgTalkingOnThePhone8},
                40, 0);
        frames[15] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0002), imgTalkingOnThePhone7},
                40, 0);
        frames[16] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0001), imgTalkingOnThePhone8},
                40, 0);
        frames[17] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0002), imgTalkingOnThePhone7},
                40, 0);
        frames[18] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0001), imgTalkingOnThePhone8},
                40, 0);
        frames[19] = new Frame( new Drawable[] {backgroundWaiting, getImageFromId(res,R.drawable.purf_is_laughing0002), imgTalkingOnThePhone7},
                300, 0);
        frames[20] = new Frame( new Drawable[] {backgroundWaiting, imgTalkingOnThePhone1},
                1200, 0);

        setFramesBefore(frames);
        // Index 4 is the first selfie frame. The looped part, frames 4–20, totals 2280 + 1400 +
        // 580 + 1200 = 5460.
        setStartLoopFrame(4);
        setLoop(true);
    }
}
