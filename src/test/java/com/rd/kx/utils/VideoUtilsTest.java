/*
 * Checks that VideoUtils.copyFile creates missing parent folders: a three-byte file copied below a
 * temporary root must return 1 and arrive byte for byte.
 */
package com.rd.kx.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Copying a video into the save folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoUtilsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aCopyIntoAFolderNotMadeYetMakesIt() throws Exception {
		File source = folder.newFile("clip.mp4");
		Files.write(source.toPath(), new byte[] { 1, 2, 3 });
		// Neither 17Rd nor video exists under the temporary root before the copy.
		File target = new File(folder.getRoot(), "17Rd/video/clip.mp4");
		assertEquals(1, VideoUtils.copyFile(source, target, true));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(target.toPath()));
	}
}
