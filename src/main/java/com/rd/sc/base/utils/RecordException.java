/*
 * Checked exception that carries an application result code with its message, so callers can
 * branch on code.
 */
package com.rd.sc.base.utils;

/**
 * A recording request the recorder refuses; code is the application result (-4 busy, -1 wrong
 * recording type).
 */
public class RecordException extends Exception {
    public final int code;

    public RecordException(int code, String message) {
        super(message);
        this.code = code;
    }
}
