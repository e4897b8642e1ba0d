/*
 * Stand-in for the Nokia UI API of Series 40 phones (com.nokia.mid.ui.FullCanvas),
 * which only the phone holds: a Canvas that takes the whole screen, with the
 * phone's soft-key codes. Only the members that CheerLeaders_N40 calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	public static final int KEY_SOFTKEY1 = -6, KEY_SOFTKEY2 = -7;

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
