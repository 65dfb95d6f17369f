/*
 * Contract for frame-by-frame animations: load frames from resources, step through them, rewind.
 */
package com.garmelix.android.common.purfscreencleaner.animations;

import android.content.res.Resources;

public interface AnimationBuilderInterface {
	PurfAnimationBase.Frame getNextFrame();
	void restoreInitStatus();
	void initFrameArrays(Resources res);
}
