/*
 * Stands in for loading the editor engine's native libraries (xpkCoreSdk, xpkCoreSdkPlatform),
 * which the host lacks: load() succeeds with nothing to load. The engine's native methods are
 * stood in for by ShadowEnhanceVideoEditor, ShadowExSurfaceTexture, ShadowSurfaceRenderer and
 * ShadowMediaObject.
 */
package com.rd.xpk.editor.util;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeLoader.class)
public class ShadowNativeLoader {
    @Implementation
    protected static void load() {
    }
}
