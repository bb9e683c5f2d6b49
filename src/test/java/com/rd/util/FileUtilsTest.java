/*
 * Checks FileUtils' text and sign-in rules: text length in half-width units, phone and email
 * recognition, phone masking and the password length and space rules.
 */
package com.rd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
	@Test
	public void aChineseCharacterCountsOneAndTwoLatinOnesCountOne() {
		// Chinese characters count 1 each and Latin ones 1/2, rounded up. "中文ab" is 2 + 1 = 3, and
		// "abc" is 1.5, which becomes 2.
		assertEquals(3, FileUtils.getTextLength("中文ab"));
		assertEquals(2, FileUtils.getTextLength("abc"));
	}

	@Test
	public void signInNamesArePhoneNumbersOrEmailAddresses() {
		assertTrue(FileUtils.isPhoneNumber("13812345678"));
		// Ten digits starting with 2 are refused; the accepted number is eleven digits starting
		// with 1.
		assertFalse(FileUtils.isPhoneNumber("2381234567"));
		assertTrue(FileUtils.isEmail("a.b@mail.example.com"));
		assertFalse(FileUtils.isEmail("a.b@mail"));
		// Only the middle four digits are masked; the first three and last four stay.
		assertEquals("138****5678", FileUtils.formatPhone("13812345678"));
	}

	@Test
	public void passwordsHaveSixToSixteenCharactersWithoutSpaces() {
		assertTrue(FileUtils.isValidPassword("abc123"));
		assertFalse(FileUtils.isValidPassword("abc12"));
		assertFalse(FileUtils.isValidPassword("abc 123"));
		// Seventeen characters are one over the maximum of sixteen, and five are one under the
		// minimum of six.
		assertFalse(FileUtils.isValidPassword("abcdefgh123456789"));
	}
}
