/*
 * Empty Activity subclass that adds no behavior of its own.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import android.app.Activity;

public class MenuBase extends Activity {
}
