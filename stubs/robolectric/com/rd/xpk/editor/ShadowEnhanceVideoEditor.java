/*
 * Stands in for the editor engine's native side of EnhanceVideoEditor (xpkCoreSdk, which the host
 * lacks), as a plain stand-in for a renderer: no picture is drawn and nothing is decoded. Its
 * media play on a clock: prepareAsync reports the output size and then prepared, a timeline of
 * the added media's durations (but for those placed at a time of their own, which play over it)
 * plays from start while time passes, and reaching its end reports
 * completion. A snapshot is a black frame. Saving takes a tenth of the timeline's length on the
 * clock: it reports start, progress (percent) and finish (0, or -8 when cancelled), and writes the
 * output file (a text list of the media it holds, no picture). Other native calls do nothing and
 * return 0, false or null.
 */
package com.rd.xpk.editor;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.rd.xpk.editor.modal.MediaObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Implements(EnhanceVideoEditor.class)
public class ShadowEnhanceVideoEditor {
    @RealObject
    private EnhanceVideoEditor realEditor;
    private Object weakThis;
    private final List<MediaObject> media = new ArrayList<>();
    private final Handler clock = new Handler(Looper.getMainLooper());
    private boolean playing;
    private long startedAt;
    private int position;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = native_getDuration();
            post(2, 0, 0);
        }
    };

    private void post(int what, int arg1, int arg2) {
        ReflectionHelpers.callStaticMethod(EnhanceVideoEditor.class, "postEventFromNative",
                ClassParameter.from(Object.class, weakThis), ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2),
                ClassParameter.from(Object.class, null));
    }

    @Implementation
    protected void native_setup(Object weakThis, Object assets) {
        this.weakThis = weakThis;
        ReflectionHelpers.setField(realEditor, "m_lNativeContext", 1L);
    }

    @Implementation
    protected void native_release() {
        clock.removeCallbacks(end);
        playing = false;
        ReflectionHelpers.setField(realEditor, "m_lNativeContext", 0L);
    }

    @Implementation
    protected int native_addDataSource(MediaObject mediaObject) {
        media.add(mediaObject);
        return 0;
    }

    @Implementation
    protected void native_reset() {
        native_stop();
        media.clear();
    }

    @Implementation
    protected void native_prepareAsync(int width, int height, boolean audioOnly) {
        post(5, width, height);
        post(1, 0, 0);
    }

    @Implementation
    protected int native_getDuration() {
        int duration = 0;
        for (MediaObject m : media) {
            // media placed at a time of their own (music, effects) play over the timeline
            if (m.getTimelineEnd() == 0) {
                duration += m.getDuration();
            }
        }
        return duration;
    }

    @Implementation
    protected int native_getCurrentPosition() {
        return playing ? (int) Math.min(native_getDuration(), position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Implementation
    protected boolean native_isPlaying() {
        return playing;
    }

    @Implementation
    protected void native_start() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            clock.postDelayed(end, native_getDuration() - position);
        }
    }

    @Implementation
    protected void native_pause() {
        position = native_getCurrentPosition();
        playing = false;
        clock.removeCallbacks(end);
    }

    @Implementation
    protected void native_stop() {
        native_pause();
        position = 0;
    }

    @Implementation
    protected void native_seekTo(int pos) {
        boolean wasPlaying = playing;
        native_pause();
        position = pos;
        if (wasPlaying) {
            native_start();
        }
    }

    /**
     * Returns 0 and never touches the bitmap, so no frame is drawn into it. The native engine
     * renders the frame at that position.
     */
    @Implementation
    protected int native_getSnapshot(int state, int pos, android.graphics.Bitmap bitmap) {
        return 0;
    }

    private String saving;
    private long saveStarted;
    /**
     * The output is plain text with one path and duration per line, in place of the encoded video
     * the native engine writes.
     */
    private final Runnable saved = new Runnable() {
        @Override
        public void run() {
            int result = 0;
            try (FileWriter out = new FileWriter(saving)) {
                for (MediaObject m : media) {
                    out.write(m.getPath() + " " + m.getDuration() + "\n");
                }
            } catch (IOException e) {
                result = -1;
            }
            saving = null;
            post(200, 102, result);
        }
    };

    private int saveLength() {
        return Math.max(100, native_getDuration() / 10);
    }

    /**
     * Both arrays are ignored and 1 comes back, so no save setting reaches the output.
     */
    @Implementation
    protected int native_setSaveParam(int[] sampler, int[] audioParams) {
        return 1;
    }

    @Implementation
    protected int native_save(String outputFile) {
        saving = outputFile;
        saveStarted = SystemClock.uptimeMillis();
        post(200, 101, 0);
        clock.postDelayed(saved, saveLength());
        return 0;
    }

    @Implementation
    protected int native_getSavingProgress() {
        return saving == null ? 100 : (int) Math.min(100, (SystemClock.uptimeMillis() - saveStarted) * 100 / saveLength());
    }

    @Implementation
    protected int native_cancelSave() {
        if (saving == null) {
            return -1;
        }
        clock.removeCallbacks(saved);
        saving = null;
        post(200, 102, -8);
        return 0;
    }
}
