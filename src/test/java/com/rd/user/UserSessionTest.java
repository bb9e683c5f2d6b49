/*
 * Checks the single UserSession through a login and logout, and checks that a UserProfile survives
 * the parcel trip extras make between screens. The first two tests share the instance from
 * getInstance(), and both end with clear(). That leaves the logged-out state the first test
 * expects at its start: not logged in, the default name, and empty strings for the audio URL and
 * platform tokens. The third test builds a profile apart from the session, puts it as a
 * Serializable in a Bundle, writes that bundle to a Parcel and reads it back.
 */
package com.rd.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void savedProfileLogsInAndClearLogsOut() {
        UserSession session = UserSession.getInstance();
        assertFalse(session.isLoggedIn());
        // The logged-out default name, which getUname returns again after clear.
        assertEquals("秀友", session.getUname());

        UserProfile profile = new UserProfile();
        profile.setUid("42");
        profile.setUname("alice");
        profile.setToken("t-1");
        PlatformAccount qq = new PlatformAccount();
        qq.setSelect(3);
        qq.setToken("qq-token");
        qq.setUid("qq-uid");
        // The account is filed under key 3, the same value its select holds, and read back by that
        // key below.
        profile.putPlatform(3, qq);
        session.saveProfile(profile);

        assertTrue(session.isLoggedIn());
        assertEquals("alice", session.getUname());
        assertEquals("qq-token", session.getProfile().getPlatform(3).getToken());

        session.clear();
        assertFalse(session.isLoggedIn());
        assertEquals("秀友", session.getUname());
        // After clear the platform lookup still yields an account, with an empty token, rather
        // than nothing.
        assertEquals("", session.getProfile().getPlatform(3).getToken());
    }

    @Test
    public void aLoggedOutUsersVoiceIsNotKept() {
        UserSession session = UserSession.getInstance();
        session.setAudioUrl("http://video.example/voice/42.amr");
        assertEquals("http://video.example/voice/42.amr", session.getAudioUrl());

        session.clear();
        assertEquals("", session.getAudioUrl());
    }

    @Test
    public void aProfileHandedToAnotherScreenKeepsItsAccounts() {
        UserProfile profile = new UserProfile();
        PlatformAccount sina = new PlatformAccount();
        sina.setSelect(1);
        sina.setToken("sina-token");
        profile.putPlatform(1, sina);
        // as an intent's extras cross to the next screen
        Bundle extras = new Bundle();
        extras.putSerializable("传递信息", profile);
        Parcel parcel = Parcel.obtain();
        // Writing leaves the position at the end of the data, so it must be rewound to 0 before
        // reading.
        extras.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The test class's loader lets the bundle resolve UserProfile and PlatformAccount when it
        // unparcels them.
        Bundle received = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        UserProfile handed = (UserProfile) received.getSerializable("传递信息");
        assertEquals("sina-token", handed.getPlatform(1).getToken());
    }
}
