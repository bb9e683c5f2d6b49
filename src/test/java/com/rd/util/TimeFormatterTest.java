/*
 * Plain JUnit checks of TimeFormatter's minute-and-second output, including negatives, hours and a
 * tenths digit.
 */
package com.rd.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {
	@Test
	public void positionsAndTimeLeftReadAsMinutesAndSeconds() {
		assertEquals("01:30", TimeFormatter.format(90000));
		assertEquals("-01:30", TimeFormatter.format(-90000));
		// 3723400 ms is 1 h 2 min 3.4 s. The third argument adds the tenths, and the hour shows
		// without padding.
		assertEquals("1:02:03.4", TimeFormatter.format(3723400, false, true));
		// 65000 ms without tenths gives 1:05, with minutes unpadded in this form.
		assertEquals("1:05", TimeFormatter.format(65000, false, false));
	}
}
