/*
 * Checks ActionManager's single tracked upload. notifyUploadStart records the id,
 * notifyUploadResult broadcasts the outcome, and setUploading(false) resets the id to -1. init
 * with the application comes first, since the broadcast is read from that application's shadow.
 */
package com.rd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionManagerTest {
	@Test
	public void anUploadIsTrackedAndItsEndBroadcast() {
		Application app = RuntimeEnvironment.getApplication();
		ActionManager manager = ActionManager.getInstance();
		manager.init(app);
		manager.notifyUploadStart(7);
		assertTrue(manager.isUploading());
		assertEquals(7, manager.getUploadingId());

		manager.notifyUploadResult(true);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The last broadcast is taken because the application may have sent others before this
		// one.
		Intent last = sent.get(sent.size() - 1);
		assertEquals("上传完成后刷新适配器数据", last.getAction());
		// The pro extra carries the result passed in, true here; false is only the default if the
		// extra is absent.
		assertTrue(last.getBooleanExtra("pro", false));

		manager.setUploading(false);
		assertFalse(manager.isUploading());
		assertEquals(-1, manager.getUploadingId());
	}
}
