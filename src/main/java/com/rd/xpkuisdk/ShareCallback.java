/*
 * Called at most once per launch, from the receiver that EditorLauncher registers.
 */
package com.rd.xpkuisdk;

/** Receives the path of the video the editor or the camera finished. */
public interface ShareCallback {
    void onExported(String path);
}
