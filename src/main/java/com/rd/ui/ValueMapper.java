/*
 * Single-method contract that maps one int value to another int.
 */
package com.rd.ui;

public interface ValueMapper {
	int map(int value);
}
