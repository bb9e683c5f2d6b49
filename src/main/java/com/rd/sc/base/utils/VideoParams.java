/*
 * Keeps the video values exactly as given; toNativeParams hands out a fresh copy on every call.
 */
package com.rd.sc.base.utils;

/**
 * Video settings in the order the native recorder reads them (its "initialize(3, ...)" list).
 */
public class VideoParams {
    private final int[] values;

    public VideoParams(int... values) {
        this.values = values;
    }

    public int[] toNativeParams() {
        return values.clone();
    }
}
