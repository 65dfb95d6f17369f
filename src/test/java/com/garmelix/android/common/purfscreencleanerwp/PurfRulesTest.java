/*
 * Robolectric tests for Purf's rules. They cover which animation is picked for a finger count,
 * anger level, touch or preview, how an animation's frames play, hold and loop, and which scenes
 * are night scenes. They also check the cartoon filter and sound groups, and that every animation
 * named in the activity tables or a fixed list loads in every dress. Each test starts from a fresh
 * Purf because ApplicationData's static state is reset first.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.SoundPool;

import com.garmelix.android.common.purfscreencleaner.R;
import com.garmelix.android.common.purfscreencleaner.utils.ImageProcessingUtils;
import com.garmelix.android.common.purfscreencleaner.utils.SoundManager;

import com.garmelix.android.common.purfscreencleaner.animations.PurfAnimationBase;
import com.garmelix.android.common.purfscreencleaner.animations.PurfIsDancing;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.data.Configurations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PurfRulesTest {

	private Resources res;
	private Purf purf;

	/**
	 * ApplicationData's fields are static and carry over between tests. Each test therefore resets
	 * the dress, first-load flag and activity table, then builds Purf through its declared
	 * no-argument constructor by reflection with access forced.
	 */
	@Before
	public void freshPurf() throws Exception {
		res = RuntimeEnvironment.getApplication().getResources();
		ApplicationData.purfDress = "";
		ApplicationData.setFirstLoad(false);
		ApplicationData.setActivities(Configurations.activities);
		Constructor<Purf> constructor = Purf.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		purf = constructor.newInstance();
	}

	/**
	 * Only the simple class name is returned, since the tests compare chosen animations by name.
	 */
	private String select(int fingerPrints) {
		return purf.selectAnimation(res, fingerPrints).getClass().getSimpleName();
	}

	/**
	 * Each call adds one to Purf's running finger total; select passes the number of prints
	 * currently on screen separately.
	 */
	private void fingers(int n) {
		for (int i = 0; i < n; i++) {
			purf.incrementTotalFingers();
		}
	}

	@Test
	public void angerRisesWithFingers() {
		// A fresh Purf may not laugh. Each cleaning below adds one finger and expects a sterner
		// animation. Once two more fingers are cleaned fast, the next pick with nothing on screen
		// is the very angry scene.
		assertFalse(purf.isOkToLaugh());
		fingers(1);
		assertEquals("PurfIsSurprisedAnimation", select(1));
		purf.notifyPurfFinishedToClean();
		fingers(1);
		// Some levels choose at random between two animations, hence the regular expressions.
		assertTrue(select(1).matches("PurfIsALittleAngry|PurfIsTappingAnimation"));
		purf.notifyPurfFinishedToClean();
		fingers(1);
		assertTrue(select(1).matches("PurfIsGrrrrrAnimation|PurfIsAlmostCryingAnimation"));
		purf.notifyPurfFinishedToClean();
		fingers(2);
		assertEquals("PurfIsCleaningFastAnimation", select(2));
		purf.notifyPurfFinishedToClean();
		assertEquals("PurfIsVeryAngryAnimation", select(0));
	}

	@Test
	public void moreFingersAtOnceCleanFaster() {
		// Here the finger total and the prints on screen match: 4 gives the fast speed, 9 faster,
		// 14 faster and faster, and 15 super fast.
		fingers(4);
		assertEquals("PurfIsCleaningFastAnimation", select(4));
		fingers(5);
		assertEquals("PurfIsCleaningFasterAnimation", select(9));
		fingers(5);
		assertEquals("PurfIsCleaningFasterAndFasterAnimation", select(14));
		fingers(1);
		assertEquals("PurfIsCleaningSuperFastAnimation", select(15));
	}

	@Test
	public void angerRelaxesOneLevelEachSevenSeconds() {
		// After three fingers, a relax call with no time passed leaves Purf angry. Each later
		// call, made after pushing the field back over seven seconds, drops one level: teased,
		// then smiling, then back to where laughing is not allowed.
		fingers(3);
		purf.notifyPurfFinishedToClean();
		purf.pleasePurfRelax();
		assertEquals("PurfIsAngryAnimation", select(0));
		// Shifting the field by 7001 ms replaces a real seven-second wait, and is one millisecond
		// past the limit.
		purf.timeSinceLastAngerLevelChange -= 7001;
		purf.pleasePurfRelax();
		assertEquals("PurfIsTeasedAnimation", select(0));
		purf.timeSinceLastAngerLevelChange -= 7001;
		purf.pleasePurfRelax();
		assertEquals("PurfIsSmilingAnimation", select(0));
		purf.timeSinceLastAngerLevelChange -= 7001;
		purf.pleasePurfRelax();
		assertFalse(purf.isOkToLaugh());
	}

	@Test
	public void touchingAnAngryPurfMakesHimLaughThenRestoresTheMood() {
		// A touch is ignored while Purf is calm, so the flag stays false. After two fingers the
		// touch is kept, and the next two picks are the laugh and then the teased mood.
		purf.setIsTouchingPurf(true);
		assertFalse(purf.isTouchingPurf());
		fingers(2);
		purf.notifyPurfFinishedToClean();
		purf.setIsTouchingPurf(true);
		assertEquals("PurfIsLaughing", select(0));
		assertEquals("PurfIsTeasedAnimation", select(0));
	}

	@Test
	public void firstPreviewPlaysHeadphoningThenTheHourTable() {
		// In preview the first pick is the headphone scene. The next pick is either from today's
		// table cell or the animation that puts the headphones away.
		purf.setPreview(true);
		assertEquals("PurfIsHeadphoningAnimation", select(0));
		// Calendar numbers weekdays 1 to 7, Sunday first, so minus one gives the table's day index
		// 0 to 6; the hour 0 to 23 picks the cell.
		String[] now = Configurations.activities[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1][Calendar.getInstance().get(Calendar.HOUR_OF_DAY)];
		String next = select(0);
		boolean fromTable = false;
		for (String name : now) {
			fromTable |= name.equals(next);
		}
		assertTrue(next, fromTable || next.equals("PurfIsStoppingHeadphoningAnimation"));
	}

	@Test
	public void anActivityEndsWithItsClosingAnimation() {
		purf.setPreview(true);
		select(0);
		fingers(1);
		purf.notifyPurfFinishedToClean();
		// A finger on screen keeps it from being time to change, so the headphones are put away first.
		assertEquals("PurfIsStoppingHeadphoningAnimation", select(1));
	}

	@Test
	public void userLevelChoosesTheActivityTable() {
		ApplicationData.setUserLevel(1);
		purf.setActivities();
		assertEquals(Configurations.standardActivities, ApplicationData.getActivities());
		ApplicationData.setUserLevel(2);
		purf.setActivities();
		assertEquals(Configurations.activities, ApplicationData.getActivities());
	}

	/**
	 * A minimal animation of five separate Frame objects over one 2x2 bitmap. It loads nothing
	 * from resources, so the frame-order tests can tell each position apart.
	 */
	private static class Sequence extends PurfAnimationBase {
		final Frame[] frames = new Frame[5];

		Sequence() {
			Drawable image = new BitmapDrawable(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
			for (int i = 0; i < frames.length; i++) {
				frames[i] = new Frame(new Drawable[] {image}, 40, 0);
			}
		}

		public void initFrameArrays(Resources res) {
		}
	}

	@Test
	public void framesPlayBeforeDuringAfterAndHoldTheLast() {
		Sequence a = new Sequence();
		a.setFramesBefore(new PurfAnimationBase.Frame[] {a.frames[0], a.frames[1]});
		a.setFramesDuring(new PurfAnimationBase.Frame[] {a.frames[2]});
		a.setFramesAfter(new PurfAnimationBase.Frame[] {a.frames[3], a.frames[4]});
		// Before, during and after frames play in that order. After the last after-frame,
		// getNextFrame keeps returning that frame.
		PurfAnimationBase.Frame[] expected = {a.frames[0], a.frames[1], a.frames[2], a.frames[3], a.frames[4], a.frames[4]};
		for (PurfAnimationBase.Frame frame : expected) {
			assertEquals(frame, a.getNextFrame());
		}
	}

	@Test
	public void loopRestartsAtItsStartFrameAndOneShotEnds() {
		Sequence a = new Sequence();
		a.setFramesBefore(new PurfAnimationBase.Frame[] {a.frames[0], a.frames[1], a.frames[2]});
		a.setStartLoopFrame(1);
		a.setLoop(true);
		// With loop on and start frame 1, the run 0, 1, 2 continues 1, 2, 1. Once loop is off and
		// restoreInitStatus rewinds it, the three before-frames play and the fourth call returns
		// null, since there are no after-frames to hold.
		PurfAnimationBase.Frame[] expected = {a.frames[0], a.frames[1], a.frames[2], a.frames[1], a.frames[2], a.frames[1]};
		for (PurfAnimationBase.Frame frame : expected) {
			assertEquals(frame, a.getNextFrame());
		}
		a.setLoop(false);
		a.restoreInitStatus();
		a.getNextFrame();
		a.getNextFrame();
		a.getNextFrame();
		assertNull(a.getNextFrame());
	}

	@Test
	public void sleepingAndDancingAreNightScenes() throws Exception {
		for (String name : new String[] {"PurfIsSleepingAnimation", "PurfIsDancing", "PurfIsSmilingAnimation"}) {
			PurfAnimationBase animation = (PurfAnimationBase) Class.forName(Purf.ANIMATION_PACKAGE + name).newInstance();
			animation.initFrameArrays(res);
			boolean night = false;
			// Each animation steps for up to 50 frames or until it ends. Sleeping and dancing must
			// report night at least once; smiling must never do so.
			for (int i = 0; i < 50 && animation.getNextFrame() != null; i++) {
				night |= animation.isNight();
			}
			assertEquals(name, !name.equals("PurfIsSmilingAnimation"), night);
		}
		// The next dance frame, within the same half second of lights, shows its own pose.
		PurfIsDancing dance = new PurfIsDancing();
		dance.initFrameArrays(res);
		PurfAnimationBase.Frame[] frames = dance.getFramesBefore();
		Drawable first = ((LayerDrawable) frames[0].getFrameImage()).getDrawable(0);
		assertNotSame(first, ((LayerDrawable) frames[1].getFrameImage()).getDrawable(0));
	}

	@Test
	public void cartoonizeShadesEachPixelByItsDarkestNeighbourAndKeepsTheSource() {
		// The test uses a 10x10 grey image with one darker pixel at (5,4). Its neighbour (5,5)
		// takes the darker colour, while (3,3), two columns away, stays grey. The source pixel is
		// unchanged, so cartoonize draws into a separate bitmap.
		Bitmap src = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		src.eraseColor(0xFF5A5A5A);
		src.setPixel(5, 4, 0xFF303030);
		Bitmap dest = ImageProcessingUtils.getInstance().cartoonize(src);
		assertEquals(0xFF303030, dest.getPixel(5, 5));
		assertEquals(0xFF5A5A5A, dest.getPixel(3, 3));
		assertEquals(0xFF5A5A5A, src.getPixel(5, 5));
	}

	@Test
	public void soundsPlayByGroup() throws Exception {
		SoundManager sounds = SoundManager.getInstance(RuntimeEnvironment.getApplication());
		sounds.initSounds();
		// The pool field is private, so it is read by reflection to get Robolectric's shadow,
		// which records which resources were played.
		Field poolField = SoundManager.class.getDeclaredField("soundPool");
		poolField.setAccessible(true);
		ShadowSoundPool pool = Shadows.shadowOf((SoundPool) poolField.get(sounds));
		Thread.sleep(500);
		Sequence a = new Sequence();
		Drawable[] image = {a.frames[0].getFrameImage()};
		PurfAnimationBase.Frame voice = a.new Frame(image, 40, 0, R.raw.purf_is_crying);
		PurfAnimationBase.Frame recurring = a.new Frame(image, 40, 0, R.raw.shower);
		// With all sounds off, voice off and recurring on, only the shower plays. Turning all
		// sounds on then lets the crying voice through even with voice still off.
		ApplicationData.allSoundOptEnabled = false;
		ApplicationData.voiceSoundOptEnabled = false;
		ApplicationData.recurringSoundOptEnabled = true;
		sounds.playSound(voice);
		sounds.playSound(recurring);
		assertFalse(pool.wasResourcePlayed(R.raw.purf_is_crying));
		assertTrue(pool.wasResourcePlayed(R.raw.shower));
		ApplicationData.allSoundOptEnabled = true;
		sounds.playSound(voice);
		assertTrue(pool.wasResourcePlayed(R.raw.purf_is_crying));
	}

	@Test
	public void everyNamedAnimationPlaysInEveryDress() throws Exception {
		// Collects every name in both activity tables plus a fixed list of reaction and closing
		// animations. The LinkedHashSet drops duplicates and keeps insertion order.
		Set<String> names = new LinkedHashSet<String>();
		for (String[][][] table : new String[][][][] {Configurations.activities, Configurations.standardActivities}) {
			for (String[][] day : table) {
				for (String[] hour : day) {
					for (String name : hour) {
						names.add(name);
					}
				}
			}
		}
		for (String name : new String[] {"PurfIsFallingAnimation", "PurfIsLaughing", "PurfIsAngryAnimation", "PurfIsVeryAngryAnimation",
				"PurfIsTeasedAnimation", "PurfIsSmilingAnimation", "PurfIsShoutingAnimation", "PurfIsCryingAnimation",
				"PurfIsReproachingAnimation", "PurfIsSignalingAnimation", "PurfIsFaintingAnimation", "PurfIsRedEyed", "PurfIsRotating",
				"PurfIsGrrrrrAnimation", "PurfIsAlmostCryingAnimation", "PurfIsALittleAngry", "PurfIsTappingAnimation",
				"PurfIsSurprisedAnimation", "PurfIsPuttingBackTheChair", "PurfIsStoppingEating", "PurfIsPuttingBackTheBed",
				"PurfIsPuttingBackTv", "PurfIsPuttingBackTheBall", "PurfIsStoppingDancing", "PurfIsPuttingBackTheVacuum",
				"PurfIsStoppingTheShower", "PurfIsPuttingBackTheCell", "PurfIsPuttingBackTheCanvas", "PurfIsCleaningFastAnimation",
				"PurfIsCleaningFasterAnimation", "PurfIsCleaningFasterAndFasterAnimation", "PurfIsCleaningSuperFastAnimation",
				"PurfIsStoppingHeadphoningAnimation", "PurfIsStoppingComputering", "PurfIsPuttingBackThePlant",
				"PurfIsPuttingBackTheGuitar", "PurfIsPuttingBackTheYoYo", "PurfIsPuttingBackTheBBQ", "PurfIsPuttingBackTheRacket",
				"PurfIsPuttingBackTheBook"}) {
			names.add(name);
		}
		// For each of the four dress prefixes, every animation must give a first frame. Then, for
		// up to 200 frames, each image must have a positive width.
		for (String dress : new String[] {"", "orange_", "blue_", "green_"}) {
			ApplicationData.purfDress = dress;
			for (String name : names) {
				PurfAnimationBase animation = (PurfAnimationBase) Class.forName(Purf.ANIMATION_PACKAGE + name).newInstance();
				animation.initFrameArrays(res);
				PurfAnimationBase.Frame frame = animation.getNextFrame();
				assertNotNull(dress + name, frame);
				for (int i = 0; i < 200 && frame != null; i++) {
					assertTrue(dress + name, frame.getFrameImage().getIntrinsicWidth() > 0);
					frame = animation.getNextFrame();
				}
			}
		}
	}
}
