/*
 * getTitleMode is fixed at 0; nothing here ever yields 1.
 */
package com.rd.xpkuisdk;

/** How the editor's screens title themselves: 0 names the screen, 1 names the crop mode. The app sets no other. */
public class AppState {
    public static int getTitleMode() {
        return 0;
    }
}
