/*
 * Immutable record of one error mapping. The three-argument constructor sets line to 0, which
 * marks a table row that has no decoded native source line.
 */
package com.rd.sc.base.screen;

/**
 * One row of the recorder's error table: the native error number, the application result it maps
 * to and the message shown; line is the native source line a decoded error came from.
 */
class ErrorEntry {
    final int errorNo;
    final int appResult;
    final String message;
    final int line;

    ErrorEntry(int errorNo, int appResult, String message) {
        this(errorNo, appResult, message, 0);
    }

    ErrorEntry(int errorNo, int appResult, String message, int line) {
        this.errorNo = errorNo;
        this.appResult = appResult;
        this.message = message;
        this.line = line;
    }
}
