/*
 * Widget subclass that points the base widget to this app's settings class, to itself as the
 * widget class and to OpenActivity as the splash popup.
 */
package com.garmelix.android.purfscreencleanerwp;

import com.garmelix.android.common.purfscreencleanerwp.PurfWidgetBase;

/**
 * Configuration of the Purf Widget
 *
 */
public class PurfWidget extends PurfWidgetBase {
	
	@Override
	public Class<?> getSettingsClass() {
		return PurfScreenCleanerWPSettings.class;
	}

	@Override
	public Class<?> getWidgetClass() {
		return PurfWidget.class;
	}

	@Override
	public Class<?> getSplashPopupClass() {
		return OpenActivity.class;
	}
}
