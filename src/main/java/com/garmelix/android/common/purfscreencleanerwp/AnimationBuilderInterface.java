/*
 * Declares one contract: build frame arrays from the given Android resources.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import android.content.res.Resources;

public interface AnimationBuilderInterface {

	void initFrameArrays(Resources resources);
}
