/*
 * Base type for generated backgrounds, plus a factory that maps a stored theme name to one. A
 * caller gets a theme from getThemeFromName, calls initTheme with the canvas size, then reads the
 * bitmap through getImage.
 */
package com.garmelix.android.common.themes;

import android.graphics.drawable.BitmapDrawable;

public abstract class PurfTheme {

	public static final String POX_GREEN = "poxGreen";
	public static final String POX_ORANGE = "poxOrange";
	public static final String PSEUDO_FLOWERS = "flowers";
	public static final String COLOR_WHITE = "colorWhite";
	public static final String COLOR_BLUE = "colorBlue";
	public static final String COLOR_GREEN = "colorGreen";
	public static final String COLOR_ORANGE = "colorOrange";
	public static final String POX_BLUE = "poxBlue";
	public static final String POX_CASUAL = "poxCasual";

	/**
	 * Set by subclasses in initTheme; stays null until a call actually draws.
	 */
	protected BitmapDrawable d = null;

	public BitmapDrawable getImage() {
		return d;
	}

	public static PurfTheme getThemeFromName(String themeName) {

		PurfTheme theme = null;

		// The prefix tests are case sensitive while the full-name tests ignore case, so "poxGreen"
		// matches but "PoxGreen" returns null. themeName must not be null, since startsWith is
		// called on it.
		if (themeName.startsWith("pox")) {
			if (themeName.equalsIgnoreCase(POX_CASUAL)) {
				theme = new CasualPox();
			} else {
				// A pox or colour name that matches no branch still yields a theme with no colour
				// set, and that theme's initTheme draws nothing.
				Pox p = new Pox();
				if (themeName.equalsIgnoreCase(POX_BLUE)) {
					p.setColor(Pox.COLOR_BLUE);
				} else if (themeName.equalsIgnoreCase(POX_GREEN)) {
					p.setColor(Pox.COLOR_GREEN);
				}	else if (themeName.equalsIgnoreCase(POX_ORANGE)) {
					p.setColor(Pox.COLOR_ORANGE);
				}
				theme = p;
			}
		} else if (themeName.startsWith("color")) {
			Color p = new Color();
			if ( themeName.equalsIgnoreCase(COLOR_WHITE) ) {
				p.setColor(Color.COLOR_WHITE);
			} else if ( themeName.equalsIgnoreCase(COLOR_BLUE) ) {
				p.setColor(Color.COLOR_BLUE);
			} else if ( themeName.equalsIgnoreCase(COLOR_GREEN) ) {
				p.setColor(Color.COLOR_GREEN);
			} else if ( themeName.equalsIgnoreCase(COLOR_ORANGE) ) {
				p.setColor(Color.COLOR_ORANGE);
			}
			theme = p;
		} else if ( themeName.equalsIgnoreCase(PSEUDO_FLOWERS)) {
			theme = new PseudoFlower();
		}
		// Null for any name that has neither prefix and is not the flowers name.
		return theme;

	}

	/**
	 * width and height are the visible canvas and totalWidth is the full bitmap width; Color, Pox,
	 * CasualPox and PseudoFlower treat a zero totalWidth as width.
	 */
	public abstract void initTheme( int width, int height, int totalWidth );

}
