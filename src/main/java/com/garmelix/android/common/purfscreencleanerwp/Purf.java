/*
 * Holds the mood, finger counts, touch and orientation flags and position of the one on-screen
 * character, and turns that state into the next animation object to play. Callers report events
 * through incrementTotalFingers, notifyPurfFinishedToClean, setIsTouchingPurf,
 * setIsOrientationChanged and pleasePurfRelax. selectAnimation, directly or through
 * getLastRunningAnimation, then reads that state and picks a class name, either from fixed lists
 * or from the per-day, per-hour activity table in ApplicationData. It builds that class by
 * reflection under the current package path and keeps at most one instance cached. Mood rises with
 * touches and drops one level per quiet period of more than 7 seconds.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import android.content.res.Resources;

import com.garmelix.android.common.purfscreencleaner.animations.PurfAnimationBase;
import com.garmelix.android.common.purfscreencleanerwp.data.ApplicationData;
import com.garmelix.android.common.purfscreencleanerwp.data.Configurations;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

/**
 * 
 * Singleton class that perform standard behavior of purf.
 * 
 */
public class Purf {
	/**
	 * The trailing dot matters: selectAnimation appends a bare class name to this prefix to form
	 * the fully qualified name passed to Class.forName.
	 */
	public static final String ANIMATION_PACKAGE = "com.garmelix.android.common.purfscreencleaner.animations.";
	public static final String PREVIEW = "PurfIsHeadphoningAnimation";

	/**
	 * Mood values are matched exactly in the switch statements of selectAnimation and
	 * pleasePurfRelax, so a new level needs cases there too; LAUGHING (99) has no case of its own
	 * and falls to their default branches.
	 */
	public static final int PURF_IS_RELAXING = 0;
	public static final int PURF_IS_NOT_ANGRY = 1;
	public static final int PURF_IS_A_LITTLE_ANGRY = 2;
	public static final int PURF_IS_ANGRY = 4;
	public static final int PURF_IS_VERY_ANGRY = 6;
	public static final int PURF_IS_LAUGHING = 99;

	/**
	 * Compared against fingerNumberMemory in calculateAngerLevel, and written back into it by
	 * pleasePurfRelax when mood steps down. For example, memory 3 (> 2) gives ANGRY; relaxing sets
	 * memory to 1 and A_LITTLE_ANGRY; one more finger makes it 2, which is not > 2, so the mood
	 * stays A_LITTLE_ANGRY.
	 */
	public static final int THRESHOLD_TO_BE_RELAXED = -1;
	public static final int THRESHOLD_TO_BE_NOT_ANGRY = 0;
	public static final int THRESHOLD_TO_BE_A_LITTLE_ANGRY = 1;
	public static final int THRESHOLD_TO_BE_VERY_ANGRY = 4;
	public static final int THRESHOLD_TO_BE_ANGRY = 2;

	/**
	 * Created eagerly when the class loads, and the constructor reads ApplicationData, so that
	 * data must be ready before Purf is first used.
	 */
	private static Purf purf = new Purf();

	/**
	 * Any replacement path must also end with a dot, because class names are appended to it
	 * directly.
	 */
	private String currentPackagePath = ANIMATION_PACKAGE;

	/**
	 * Only set through setIsTouchingPurf while the character is not relaxing, and consumed (reset
	 * to false) by selectAnimation once the laughing animation is chosen.
	 */
	private boolean isTouchingPurf;

	// how many fingers Purf has cleaned from screen one time by one time
	private int fingersInOneTime = 0;

	// how many fingers purf has going to clean from the last time he started
	// being angry
	private int fingerNumberMemory = 0;

	// current anger level
	private int angerLevel = 0;

	// mood to restore after laughing or falling
	private int lastMoodStatus = 0;

	// time of the last anger level change or of the end of the last cleaning
	long timeSinceLastAngerLevelChange = 0l;

	// last animation chosen while cleaning
	private String lastCleaningAnimation = "";

	// last animation chosen while not cleaning
	private String lastNormalAnimation = "";
	private String lastPurfDress = "";

	// instantiated animations, keyed by class name
	private Hashtable<String, PurfAnimationBase> purfCache = null;
	/**
	 * One row per hour of the current weekday; each entry lists the activity animation names for
	 * that hour. It is reloaded from ApplicationData before each use, so a table swapped in by
	 * setActivities takes effect on the next selection.
	 */
	private String[][] activities = null;
	/**
	 * Null means the default position: getPurfX and getPurfY then return the canvas centre.
	 */
	private Integer purfX = null;
	private Integer purfY = null;
	/**
	 * One-shot flag, consumed by the next relaxing selection.
	 */
	private boolean doPreview = false;
	private boolean forceNewAnimation = false;
	/**
	 * Last animation handed out; selectAnimation returns it even when building a new one fails, so
	 * callers keep the previous animation, or get null before the first success.
	 */
	private PurfAnimationBase currentAnimation = null;
	/**
	 * One-shot flag, consumed by the next selectAnimation call.
	 */
	private boolean isOrientationChanged = false;

	private Purf() {
		super();
		// On the first load the character starts NOT_ANGRY instead of RELAXING, so a touch can
		// make him laugh right away (isOkToLaugh).
		angerLevel = ((ApplicationData.getFirstLoad()) ? PURF_IS_NOT_ANGRY : PURF_IS_RELAXING);
		purfCache = new Hashtable<String, PurfAnimationBase>();
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int day = c.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 turns it into an index from 0 to
		// 6.
		activities = ApplicationData.getActivities()[day - 1];
	}

	/**
	 * Gets the Singleton instance of Purf
	 */
	public static Purf getInstance() {
		return purf;
	}

	/**
	 * Set the current animation path, this is needed when we want to change all
	 * the animation respecting the path of the animation currently used from
	 * user.
	 * 
	 * @param currentPackage
	 *            path of the package to be used.
	 */
	public void setCurrentPackagePath(String currentPackage) {
		this.currentPackagePath = currentPackage;
	}

	/**
	 * Remove all cached animations.
	 */
	public void emptyCache() {
		purfCache.clear();
	}

	/**
	 * Select a new animation depending on angerLevel and fingersInOneTime.
	 */
	public PurfAnimationBase selectAnimation(Resources res, int fingerPrint) {

		// Any failure, such as an unknown class name, a failed cast or an empty candidate list, is
		// printed, and the previous currentAnimation is returned.
		try {
			String animationToRun = "";
			// Only idle animations (no fingers) and multi-finger cleaning animations are cached;
			// falls, laughs and single-finger reactions are built new each time.
			boolean cache = false;
			// Priority order is orientation change, then touch, then finger count. The first two
			// restore the mood saved before laughing; a fall keeps any other mood as it is.
			if (this.isOrientationChanged) {
				animationToRun = "PurfIsFallingAnimation";
				this.isOrientationChanged = false;
				if (this.angerLevel == PURF_IS_LAUGHING) {
					this.angerLevel = lastMoodStatus;
				}
			} else if (this.isTouchingPurf) {
				animationToRun = "PurfIsLaughing";
				this.isTouchingPurf = false;
				this.angerLevel = lastMoodStatus;
			} else if (this.fingersInOneTime < 1) {
				cache = true;
				// Laughing and any other value fall to default.
				switch (this.angerLevel) {
				case PURF_IS_ANGRY:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsAngryAnimation" }, fingerPrint);
					break;
				case PURF_IS_VERY_ANGRY:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsVeryAngryAnimation" }, fingerPrint);
					break;
				case PURF_IS_A_LITTLE_ANGRY:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsTeasedAnimation" }, fingerPrint);
					break;
				case PURF_IS_NOT_ANGRY:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsSmilingAnimation" }, fingerPrint);
					break;
				case PURF_IS_RELAXING:
					Calendar c = Calendar.getInstance();
					c.setTime(new Date());
					int hour = c.get(Calendar.HOUR_OF_DAY);
					int day = c.get(Calendar.DAY_OF_WEEK);
					// Reloaded so the list for the current hour is used even if the day changed
					// since the constructor ran.
					activities = ApplicationData.getActivities()[day - 1];

					if (this.doPreview) {
						animationToRun = chooseAnimationFromArray(new String[] { PREVIEW }, fingerPrint);
						this.doPreview = false;
					}
					else {
						// HOUR_OF_DAY is 0 to 23, so each day row must have 24 entries.
						animationToRun = chooseAnimationFromArray(activities[hour], fingerPrint);
					}
					break;
				default:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsSmilingAnimation" }, fingerPrint);
					break;
				}
			} else if (this.fingersInOneTime < 2) {
				switch (this.angerLevel) {
				case PURF_IS_VERY_ANGRY:
					String currentPackage = this.currentPackagePath;
					String[] veryAngryAnimations;
					if (currentPackage.equals(Purf.ANIMATION_PACKAGE)) {
						veryAngryAnimations = new String[] { "PurfIsShoutingAnimation", "PurfIsCryingAnimation",
								"PurfIsReproachingAnimation", "PurfIsSignalingAnimation", "PurfIsFaintingAnimation", "PurfIsRedEyed", "PurfIsRotating" };
					} else {
						veryAngryAnimations = new String[] { "PurfIsShoutingAnimation", "PurfIsCryingAnimation",
								"PurfIsReproachingAnimation", "PurfIsSignalingAnimation", "PurfIsFaintingAnimation", "PurfIsRedEyed", "PurfIsRotating" };
					}
					animationToRun = chooseAnimationFromArray(veryAngryAnimations, fingerPrint);
					break;
				case PURF_IS_ANGRY:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsGrrrrrAnimation", "PurfIsAlmostCryingAnimation" }, fingerPrint);
					break;
				case PURF_IS_A_LITTLE_ANGRY:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsALittleAngry", "PurfIsTappingAnimation" }, fingerPrint);
					break;
				case PURF_IS_NOT_ANGRY:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsSurprisedAnimation" }, fingerPrint);
					break;
				case PURF_IS_RELAXING:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsPuttingBackTheChair", "PurfIsStoppingEating", "PurfIsPuttingBackTheBed",
							"PurfIsPuttingBackTv", "PurfIsPuttingBackTheBall", "PurfIsStoppingDancing", "PurfIsPuttingBackTheVacuum", "PurfIsStoppingTheShower",
							"PurfIsPuttingBackTheCell", "PurfIsPuttingBackTheCanvas" }, fingerPrint);
					break;
				default:
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsSurprisedAnimation" }, fingerPrint);
					break;
				}
			} else {
				// Two or more fingers. Speed tiers are 2–4 fast, 5–9 faster, 10–14 faster and
				// faster, 15 and up super fast; for example, 7 fingers picks
				// PurfIsCleaningFasterAnimation.
				cache = true;
				if (this.fingersInOneTime < 5) {
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsCleaningFastAnimation" }, fingerPrint);
				} else if (this.fingersInOneTime < 10) {
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsCleaningFasterAnimation" }, fingerPrint);
				} else if (this.fingersInOneTime < 15) {
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsCleaningFasterAndFasterAnimation" }, fingerPrint);
				} else {
					animationToRun = chooseAnimationFromArray(new String[] { "PurfIsCleaningSuperFastAnimation" }, fingerPrint);
				}
			}
			String animationPath = this.currentPackagePath + animationToRun;

			// A cache hit reuses the instance after restoreInitStatus resets it. A miss builds a
			// new one through its no-argument constructor and loads its frames from res.
			if (purfCache.containsKey(animationPath)) {
				this.currentAnimation = this.purfCache.get(animationPath);
				this.currentAnimation.restoreInitStatus();
			} else {
				this.currentAnimation = (PurfAnimationBase) Class.forName(animationPath).newInstance();
				this.currentAnimation.initFrameArrays(res);
				this.currentAnimation.flushMemory();
				if (cache) {
					// Removing an entry before each put keeps the cache at one element, so the key
					// removed is always the only one present.
					if (purfCache.size() >= 1) {
						purfCache.remove(purfCache.keys().nextElement());
					}
					purfCache.put(animationPath, this.currentAnimation);
				}
			}

			boolean doLittleAnimation = false;
			if (doLittleAnimation) {
				this.currentAnimation = (PurfAnimationBase) Class.forName(this.currentPackagePath + "PurfIsStoppingHeadphoningAnimation").newInstance();
				this.currentAnimation.initFrameArrays(res);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.currentAnimation;
	}

	/**
	 * Ending an ongoing activity takes priority. If lastNormalAnimation names an activity with a
	 * closing animation, the new list lacks it, and isTimeToChangeAnimation reports false
	 * (fingerPrint nonzero, or the activity is still in this hour's list), the matching closing
	 * animation is returned. For example, with lastNormalAnimation PurfIsReading, one finger and
	 * fingerPrint 1, the result is PurfIsPuttingBackTheBook.
	 */
	private String chooseAnimationFromArray(String[] sequence, int fingerPrint) {
		String result;
		// if the last normal activity is over, run the animation that ends it
		if ("PurfIsHeadphoningAnimation".equals(lastNormalAnimation) && !contains(sequence, "PurfIsHeadphoningAnimation") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsStoppingHeadphoningAnimation";
			lastNormalAnimation = "";
		} else if ("PurfIsComputering".equals(lastNormalAnimation) && !contains(sequence, "PurfIsComputering") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsStoppingComputering";
			lastNormalAnimation = "";
		} else if ("PurfIsWateringThePlant".equals(lastNormalAnimation) && !contains(sequence, "PurfIsWateringThePlant") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackThePlant";
			lastNormalAnimation = "";
		} else if ("PurfIsPlayingGuitar".equals(lastNormalAnimation) && !contains(sequence, "PurfIsPlayingGuitar") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheGuitar";
			lastNormalAnimation = "";
		} else if ("PurfIsPlayingYoYo".equals(lastNormalAnimation) && !contains(sequence, "PurfIsPlayingYoYo") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheYoYo";
			lastNormalAnimation = "";
		} else if ("PurfIsPainting".equals(lastNormalAnimation) && !contains(sequence, "PurfIsPainting") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheCanvas";
			lastNormalAnimation = "";
		} else if ("PurfIsSelfie".equals(lastNormalAnimation) && !contains(sequence, "PurfIsSelfie") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheCell";
			lastNormalAnimation = "";
		} else if ("PurfIsMakingBBQ".equals(lastNormalAnimation) && !contains(sequence, "PurfIsMakingBBQ") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheBBQ";
			lastNormalAnimation = "";
		} else if ("PurfIsPlayingTennis".equals(lastNormalAnimation) && !contains(sequence, "PurfIsPlayingTennis") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheRacket";
			lastNormalAnimation = "";
		} else if ("PurfIsTalkingOnThePhone".equals(lastNormalAnimation) && !contains(sequence, "PurfIsTalkingOnThePhone") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheCell";
			lastNormalAnimation = "";
		} else if ("PurfIsPlayingPurf".equals(lastNormalAnimation) && !contains(sequence, "PurfIsPlayingPurf") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheCell";
			lastNormalAnimation = "";
		} else if ("PurfIsDoingTheVacuum".equals(lastNormalAnimation) && !contains(sequence, "PurfIsDoingTheVacuum") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheVacuum";
			lastNormalAnimation = "";
		} else if ("PurfIsDancing".equals(lastNormalAnimation) && !contains(sequence, "PurfIsDancing") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsStoppingDancing";
			lastNormalAnimation = "";
		} else if ("PurfIsShowering".equals(lastNormalAnimation) && !contains(sequence, "PurfIsShowering") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsStoppingTheShower";
			lastNormalAnimation = "";
		} else if ("PurfIsReading".equals(lastNormalAnimation) && !contains(sequence, "PurfIsReading") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheBook";
			lastNormalAnimation = "";
		} else if ("PurfIsPlayingFootbal".equals(lastNormalAnimation) && !contains(sequence, "PurfIsPlayingFootbal") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheBall";
			lastNormalAnimation = "";
		} else if ("PurfIsSittingAnimation".equals(lastNormalAnimation) && !contains(sequence, "PurfIsSittingAnimation") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheChair";
			lastNormalAnimation = "";
		} else if ("PurfIsEatingAnimation".equals(lastNormalAnimation) && !contains(sequence, "PurfIsEatingAnimation") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsStoppingEating";
			lastNormalAnimation = "";
		} else if ("PurfIsWatchingTv".equals(lastNormalAnimation) && !contains(sequence, "PurfIsWatchingTv") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTv";
			lastNormalAnimation = "";
		} else if ("PurfIsSleepingAnimation".equals(lastNormalAnimation) && !contains(sequence, "PurfIsSleepingAnimation") && (!isTimeToChangeAnimation(fingerPrint))) {
			result = "PurfIsPuttingBackTheBed";
			lastNormalAnimation = "";
		} else {
			// avoid picking the same animation as the last cleaning one
			int index = (int) Math.floor(Math.random() * sequence.length);
			while (sequence.length > 1 && sequence[index].equals(this.lastCleaningAnimation)) {
				index = (int) Math.floor(Math.random() * sequence.length);
			}
			result = sequence[index];
		}

		// The result is recorded as a cleaning or a normal animation, depending on whether any
		// finger is counted. When no finger is counted, this overwrites the clearing done in the
		// branches above with the closing animation's own name.
		if (this.fingersInOneTime > 0) {
			this.lastCleaningAnimation = result;
		} else {
			this.lastNormalAnimation = result;
		}
		return result;
	}

	/**
	 * Linear scan that stops at the first match; lookingFor must be non-null, since it is the
	 * receiver of equals.
	 */
	private boolean contains(String[] sequence, String lookingFor) {
		boolean result = false;
		for (int i = 0; i < sequence.length; i++) {
			if (lookingFor.equals(sequence[i])) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Calculate the anger using only number of total finger memory.
	 */
	private void calculateAngerLevel() {
		// The checks run in ascending order, each one overwriting the last, so the highest
		// threshold passed wins. For example, memory 5 (> 4) gives VERY_ANGRY. A negative memory
		// (-1 after relaxing) passes none, so the level is left unchanged, even if it is LAUGHING.
		int angerDiscriminator = this.fingerNumberMemory;
		if (angerDiscriminator >= THRESHOLD_TO_BE_NOT_ANGRY) {
			this.angerLevel = PURF_IS_NOT_ANGRY;
		}
		if (angerDiscriminator > THRESHOLD_TO_BE_A_LITTLE_ANGRY) {
			this.angerLevel = PURF_IS_A_LITTLE_ANGRY;
		}
		if (angerDiscriminator > THRESHOLD_TO_BE_ANGRY) {
			this.angerLevel = PURF_IS_ANGRY;
		}
		if (angerDiscriminator > THRESHOLD_TO_BE_VERY_ANGRY) {
			this.angerLevel = PURF_IS_VERY_ANGRY;

		}
	}

	/**
	 * Increase the number of fingers touched and update the anger level.
	 */
	public void incrementTotalFingers() {
		// fingersInOneTime is reset only by notifyPurfFinishedToClean, while fingerNumberMemory is
		// lowered only by pleasePurfRelax, so memory carries across cleanings.
		this.fingerNumberMemory++;
		this.fingersInOneTime++;
		this.calculateAngerLevel();
	}

	/**
	 * Purf can laugh only when he is not relaxing.
	 */
	public boolean isOkToLaugh() {
		// Also true while laughing, so repeated touches keep being accepted.
		return angerLevel != PURF_IS_RELAXING;
	}

	/**
	 * Log that purf is currently touched.
	 * 
	 */
	public void setIsTouchingPurf(boolean isTouchingPurf) {
		// While relaxing, the call is ignored entirely: neither the flag nor the mood changes. The
		// mood is saved only when not already laughing, so repeated touches don't replace the
		// saved mood with LAUGHING; passing false clears the flag but leaves angerLevel as it is.
		if (isOkToLaugh()) {
			if (isTouchingPurf) {
				if (angerLevel != PURF_IS_LAUGHING) {
					this.lastMoodStatus = angerLevel;
				}
				angerLevel = PURF_IS_LAUGHING;
			}
			this.isTouchingPurf = isTouchingPurf;

		}

	}

	public void setIsOrientationChanged(boolean isOrientationChanged) {
		this.isOrientationChanged = isOrientationChanged;
	}

	/**
	 * Is purf being touched?
	 */
	public boolean isTouchingPurf() {
		return this.isTouchingPurf;
	}

	/**
	 * Starts the quiet period that pleasePurfRelax measures, and zeroes the per-cleaning count so
	 * the next selection takes the no-finger branch.
	 */
	public void notifyPurfFinishedToClean() {
		this.timeSinceLastAngerLevelChange = System.currentTimeMillis();
		this.fingersInOneTime = 0;
	}

	public void pleasePurfRelax() {
		// anger decreases one level only if more than 7 seconds have passed
		// since the last anger level change or the end of the last cleaning
		long now = System.currentTimeMillis();
		// Zero means no cleaning has finished yet, so mood never decays before the first one. Each
		// step lowers one level and restarts the timer, so going from VERY_ANGRY to RELAXING needs
		// four calls spaced more than 7 seconds apart. LAUGHING and RELAXING only reset the timer.
		if (timeSinceLastAngerLevelChange != 0l && now > timeSinceLastAngerLevelChange + 7000) {
			switch (this.angerLevel) {
			case Purf.PURF_IS_NOT_ANGRY:
				this.fingerNumberMemory = THRESHOLD_TO_BE_RELAXED;
				this.angerLevel = Purf.PURF_IS_RELAXING;
				break;
			case Purf.PURF_IS_A_LITTLE_ANGRY:
				this.fingerNumberMemory = THRESHOLD_TO_BE_NOT_ANGRY;
				this.angerLevel = Purf.PURF_IS_NOT_ANGRY;
				break;
			case Purf.PURF_IS_ANGRY:
				this.fingerNumberMemory = THRESHOLD_TO_BE_A_LITTLE_ANGRY;
				this.angerLevel = Purf.PURF_IS_A_LITTLE_ANGRY;
				break;
			case Purf.PURF_IS_VERY_ANGRY:
				this.fingerNumberMemory = THRESHOLD_TO_BE_ANGRY;
				this.angerLevel = Purf.PURF_IS_ANGRY;
				break;
			default:
				break;
			}
			timeSinceLastAngerLevelChange = now;
		}
	}

	/**
	 * Check if we have to change animation: this happens only when fingerPrint
	 * is 0 and the last normal animation is not among the activities of the
	 * current hour of the day.
	 */
	public boolean isTimeToChangeAnimation(int fingerPrint) {
		boolean result = false;

		// A nonzero fingerPrint never forces a change; only a zero fingerPrint compares against
		// the current hour's list.
		if (fingerPrint == 0) {
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int day = c.get(Calendar.DAY_OF_WEEK);

			activities = ApplicationData.getActivities()[day - 1];

			String[] currentActivities = activities[hour];
			// check if the last normal animation is still one of the current activities
			boolean isStillCurrent = false;
			for (int i = 0; i < currentActivities.length; i++) {
				if (lastNormalAnimation.equals(currentActivities[i])) {
					isStillCurrent = true;
					break;
				}
			}

			result = !isStillCurrent;
		}
		return result;
	}

	public synchronized Integer getPurfX() {
		// A null stored value falls back to half the canvas width.
		return purfX == null ? ApplicationData.mCanvasWidth / 2 : purfX;
	}

	public synchronized void setPurfX(Integer purfX) {
		this.purfX = purfX;
	}

	public Integer getPurfY() {
		// A null stored value falls back to half the canvas height.
		return purfY == null ? ApplicationData.mCanvasHeight / 2 : purfY;
	}

	public void setPurfY(Integer purfY) {
		this.purfY = purfY;
	}

	public boolean isForceNewAnimation() {
		return forceNewAnimation;
	}

	public void setForceNewAnimation(boolean forceNewAnimation) {
		this.forceNewAnimation = forceNewAnimation;
	}

	public PurfAnimationBase getLastRunningAnimation(Resources res, int fingerPrint) {
		// Keeps the running animation unless none exists yet, or fingerPrint is 0 and the last
		// normal animation has left the current hour's activity list.
		if (this.currentAnimation == null || isTimeToChangeAnimation(fingerPrint)) {
			this.currentAnimation = this.selectAnimation(res, fingerPrint);
		}
		return currentAnimation;
	}

	public String getLastPurfDress() {
		return lastPurfDress;
	}

	public void setLastPurfDress(String lastPurfDress) {
		this.lastPurfDress = lastPurfDress;
	}

	public void setPreview(boolean b) {
		this.doPreview = b;
	}

	/**
	 * User level 1 gets the standard table and any other level gets the full one; the choice
	 * reaches the next selection because activities is reloaded from ApplicationData before use.
	 */
	public void setActivities() {
		int userLevel = ApplicationData.getUserLevel();
		if (userLevel == 1) {
			ApplicationData.setActivities(Configurations.standardActivities);
		} else {
			ApplicationData.setActivities(Configurations.activities);
		}
	}

}
