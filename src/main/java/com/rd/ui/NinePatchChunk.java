/*
 * Parses a serialized nine-patch chunk, read in native byte order, into padding and the x-div,
 * y-div and color int arrays.
 */
package com.rd.ui;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class NinePatchChunk {

	private static void readInts(int[] array, ByteBuffer buffer) {
		int count = array.length;
		for (int i = 0; i < count; i++) {
			array[i] = buffer.getInt();
		}
	}

	/**
	 * A div count must be nonzero and even; otherwise decoding fails with a RuntimeException.
	 */
	private static void checkDivCount(int length) {
		if (length == 0 || (length & 0x01) != 0) {
			throw new RuntimeException("invalid nine-patch: " + length);
		}
	}

	public final Rect padding = new Rect();
	public int[] xDivs;
	public int[] yDivs;
	public int[] colors;

	public static NinePatchChunk decode(byte[] chunk) {
		ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
		// A zero first byte means there is no usable chunk, and the caller gets null.
		byte wasDeserialized = buffer.get();

		if (wasDeserialized == 0) {
			return null;
		}

		NinePatchChunk result = new NinePatchChunk();
		// Count bytes are signed, so a value above 127 gives a negative size and a
		// NegativeArraySizeException. A buffer that is too short throws BufferUnderflowException
		// during the int reads.
		result.xDivs = new int[buffer.get()];
		result.yDivs = new int[buffer.get()];
		result.colors = new int[buffer.get()];

		checkDivCount(result.xDivs.length);
		checkDivCount(result.yDivs.length);

		// skip 8 bytes
		buffer.getInt();
		buffer.getInt();

		result.padding.left = buffer.getInt();
		result.padding.right = buffer.getInt();
		result.padding.top = buffer.getInt();
		result.padding.bottom = buffer.getInt();

		// skip 4 bytes
		buffer.getInt();

		readInts(result.xDivs, buffer);
		readInts(result.yDivs, buffer);
		readInts(result.colors, buffer);

		return result;
	}

}
