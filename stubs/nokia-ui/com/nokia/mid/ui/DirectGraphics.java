/*
 * Stand-in for the Nokia UI API of Series 40 phones (com.nokia.mid.ui.DirectGraphics):
 * only the members that CheerLeaders_N40 calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

	int FLIP_HORIZONTAL = 1;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
