/*
 * Concrete settings class whose behavior all comes from PurfScreenCleanerWPSettingsBase.
 */
package com.garmelix.android.purfscreencleanerwp;

import com.garmelix.android.common.purfscreencleanerwp.PurfScreenCleanerWPSettingsBase;

public class PurfScreenCleanerWPSettings extends PurfScreenCleanerWPSettingsBase {
   
}
