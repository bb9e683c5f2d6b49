/*
 * Stands in for the editor engine's native side of ExSurfaceTexture (xpkCoreSdk, which the host lacks):
 * registering this shadow makes Robolectric run each native method as a no-op that returns 0,
 * false or null (no engine state, no events back), and the Java around it runs.
 */
package com.rd.xpk.editor;

import org.robolectric.annotation.Implements;

@Implements(ExSurfaceTexture.class)
public class ShadowExSurfaceTexture {
}
