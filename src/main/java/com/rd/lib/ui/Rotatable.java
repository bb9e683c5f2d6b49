/*
 * Lets callers turn all of the app's upright-keeping widgets through a single call.
 */
package com.rd.lib.ui;

/** A widget that turns its content to stay upright when the device turns by 0, 90, 180 or 270 degrees. */
public interface Rotatable {
	void setOrientation(int degrees);
}
