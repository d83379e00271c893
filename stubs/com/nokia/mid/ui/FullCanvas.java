/*
 * Stand-in for the Nokia UI API's FullCanvas, which no package registry serves. It is a plain
 * MIDP 2.0 Canvas put in full-screen mode, so the whole screen is the game's and the soft keys
 * reach keyPressed as -6 (left) and -7 (right).
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Unlike Nokia's FullCanvas, which refuses commands, this stub accepts them.
 */
public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
