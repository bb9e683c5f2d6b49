/*
 * Checks that StatusChecker.isActive needs at least 5120 free blocks at the path. With
 * ShadowStatFs's 4096-byte blocks, that is exactly 20 MiB, and one block fewer fails.
 */
package com.rd.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StatusCheckerTest {
	@Test
	public void captureIsAllowedOnlyWithTwentyMegabytesFree() {
		ShadowStatFs.registerStats("/card/", 100000, 5120, 5120);
		assertTrue(StatusChecker.isActive("/card/"));
		ShadowStatFs.registerStats("/card/", 100000, 5119, 5119);
		assertFalse(StatusChecker.isActive("/card/"));
	}
}
