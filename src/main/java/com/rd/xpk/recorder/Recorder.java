/*
 * Owns at most one MediaRecorder at a time: start builds one and starts it, keeping it only once
 * it runs, and stop ends it and frees it.
 */
package com.rd.xpk.recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Voice recorder: records the microphone into one file, AAC in an MPEG-4 container.
 */
public class Recorder {
    private final File file;
    private MediaRecorder mediaRecorder;

    public Recorder(File file) {
        this.file = file;
    }

    /**
     * Throws when the microphone or the file can't be had; nothing stays open then.
     */
    public void start() throws IOException {
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 44.1 kHz sampling at 160 × 1024 = 163840 bits per second.
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(160 * 1024);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Frees the half-set-up recorder before the error goes on, so a failed start leaves
            // mediaRecorder null.
            recorder.release();
            throw e;
        }
        mediaRecorder = recorder;
    }

    /**
     * Throws when nothing was recorded (a stop right after the start); the recorder is released
     * either way.
     */
    public void stop() {
        // Nothing was started, or it was already stopped, so a second stop does nothing.
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } finally {
            mediaRecorder.release();
            // Cleared so that a later stop does nothing and start can run again.
            mediaRecorder = null;
        }
    }
}
