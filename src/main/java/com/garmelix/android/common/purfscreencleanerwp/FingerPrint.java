package com.garmelix.android.common.purfscreencleanerwp;

/**
 * A point the user touched. PurfThread stores y flipped (canvas height minus y).
 */
public class FingerPrint {

	private int x;
	private int y;

	public FingerPrint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
