/*
 * Parses a serialized nine-patch chunk byte array into padding, x and y division arrays and a
 * color array. deserialize is the only entry point and reads the buffer strictly in sequence, so
 * each field's position depends on every read before it.
 */
package com.rd.thumbnail;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An object used to represent the shape of a 9 patch image.
 * 
 */
public class NinePatchChunk {

    public final Rect padding = new Rect();

    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;

    /**
     * Fills arr in place with consecutive ints, so the array length set earlier decides how many
     * bytes are consumed.
     */
    private static void readInts(int[] arr, ByteBuffer buffer) {
        int len = arr.length;
        for (int i = 0; i < len; ++i) {
            arr[i] = buffer.getInt();
        }
    }
    /**
     * Division counts must be nonzero and even: 2 or 4 pass, while 0 or 3 throw.
     */
    private static void checkDivision(int patch) {
        if (patch  == 0 || (patch & 0x01) != 0) {
            throw new RuntimeException("invalid nine-patch: " + patch);
        }
    }
    public static NinePatchChunk deserialize(byte[] data) {
        // All ints are read in the device's native byte order.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());

        // A zero first byte means there is no chunk, and the caller gets null.
        if (buffer.get() == 0) {
            return null;
        }

        NinePatchChunk chunk = new NinePatchChunk();
        // read array lengths
        chunk.xDivs = new int[buffer.get()];
        chunk.yDivs = new int[buffer.get()];
        chunk.colors = new int[buffer.get()];

        //We check the divisions of the patch
        checkDivision(chunk.xDivs.length);
        checkDivision(chunk.yDivs.length);

        // skip 8 bytes
        buffer.getInt();
        buffer.getInt();

        // read padding
        chunk.padding.left = buffer.getInt();
        chunk.padding.right = buffer.getInt();
        chunk.padding.top = buffer.getInt();
        chunk.padding.bottom = buffer.getInt();

        // skip 4 bytes
        buffer.getInt();

        // read divisions
        readInts(chunk.xDivs, buffer);
        readInts(chunk.yDivs, buffer);
        readInts(chunk.colors, buffer);

        return chunk;
    }
}
