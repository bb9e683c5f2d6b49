/*
 * Stands in for the device's root shell ("su") that SystemUtil runs: the host gives the app none,
 * so the check answers "not rooted" and nothing is spawned (runAsRoot then returns null).
 */
package com.rd.sc.base.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SystemUtil.class)
public class ShadowSystemUtil {

    /**
     * Fixed to false here, whatever the device.
     */
    @Implementation
    protected static boolean isRooted() {
        return false;
    }
}
