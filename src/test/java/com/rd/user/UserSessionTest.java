/*
 * Exercises the shared UserSession. Before saving, it is logged out and shows the default name.
 * saveProfile logs in and keeps platform accounts by key. clear logs out and blanks the per-user
 * values back to empty strings instead of nulls.
 */
package com.rd.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void savedProfileLogsInAndClearLogsOut() {
        UserSession session = UserSession.getInstance();
        assertFalse(session.isLoggedIn());
        assertEquals("秀友", session.getUname());

        UserProfile profile = new UserProfile();
        profile.setUid("42");
        profile.setUname("alice");
        profile.setToken("t-1");
        PlatformAccount qq = new PlatformAccount();
        qq.setSelect(3);
        qq.setToken("qq-token");
        qq.setUid("qq-uid");
        // The account is stored under key 3, which matches the select value set on it.
        profile.putPlatform(3, qq);
        session.saveProfile(profile);

        assertTrue(session.isLoggedIn());
        assertEquals("alice", session.getUname());
        assertEquals("qq-token", session.getProfile().getPlatform(3).getToken());

        session.clear();
        assertFalse(session.isLoggedIn());
        assertEquals("秀友", session.getUname());
        // After clear, platform 3 still returns an account object, with an empty token, so callers
        // can read it without a null check.
        assertEquals("", session.getProfile().getPlatform(3).getToken());
    }

    @Test
    public void aLoggedOutUsersVoiceIsNotKept() {
        UserSession session = UserSession.getInstance();
        session.setAudioUrl("http://video.example/voice/42.amr");
        assertEquals("http://video.example/voice/42.amr", session.getAudioUrl());

        session.clear();
        // clear also drops the audio URL, leaving an empty string.
        assertEquals("", session.getAudioUrl());
    }
}
