/*
 * Keeps the audio values exactly as given; toNativeParams hands out a fresh copy on every call.
 */
package com.rd.sc.base.utils;

/**
 * Audio settings in the order the native recorder reads them (its "initialize(2, ...)" list).
 */
public class AudioParams {
    private final int[] values;

    public AudioParams(int... values) {
        this.values = values;
    }

    public int[] toNativeParams() {
        return values.clone();
    }
}
