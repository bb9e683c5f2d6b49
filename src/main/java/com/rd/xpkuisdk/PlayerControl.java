/*
 * Declares what the panels call on the editing screen's player: playback and seeking, position and
 * duration, preview rebuilds, preview media, filters, looping and freezing. Panels register a
 * PlayerListener to hear of prepare, progress and completion. A panel therefore depends on this
 * interface rather than on VideoEditActivity.
 */
package com.rd.xpkuisdk;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;

import java.util.List;

/**
 * The editing screen's player as its panels use it; VideoEditActivity implements it.
 */
public interface PlayerControl {

    interface PlayerListener {
        void onPlaybackPrepared();

        void onPlaybackProgress(int position, int duration);

        void onPlaybackCompleted();
    }

    void startPlayback();

    void pausePlayback();

    void stopPlayback();

    void seekTo(int msec);

    void seekPlayback(int msec);

    int getPlaybackPosition();

    int getSeekPosition();

    int getDuration();

    boolean isPlaying();

    void addPlaybackListener(PlayerListener listener);

    void removePlaybackListener(PlayerListener listener);

    List<ImageObject> getImageObjects();

    void updatePreview(boolean reuseAspect, List<MediaObject> mediaList);

    void refreshPreview(boolean clearAudio);

    void resetToMusic();

    void dismissLoading();

    EnhanceVideoEditor getVideoEditor();

    /** Media played instead of the edits while previewing is on (off: the edits again). */
    void setPreviewMedia(boolean previewing, List<MediaObject> mediaList);

    void setFilter(int filterType);

    int getCurrentFilter();

    void setAudioChanged(boolean changed);

    void setFrozen(boolean frozen);

    void setLooping(boolean looping);
}
