/*
 * Drives a chat from a plain activity through ChatActivityLauncher into ChatActivity, with no chat
 * server reachable. The sent text is still expected among the EMChatManager conversations, and
 * ConversationAdapter's first row should show the saved name and that text.
 */
package com.rd.hx.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.landerix.lib.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starting a chat with a saved contact: the chat screen names the contact and a sent text joins the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	@Test
	public void aTextSentFromTheChatScreenLandsInTheRecentChats() {
		// Saves the contact so that the chat screen and the conversation row have a name to show;
		// the last argument is left empty.
		ChatSessionStarter.saveContact("U10001", "小明", "");
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ChatActivityLauncher.launch(from, "U10001");
		// The launcher's intent is taken from the shadow and used to start ChatActivity.
		Intent started = shadowOf(from).getNextStartedActivity();
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
		assertEquals("小明", ((TextView) chat.findViewById(R.Id.name)).getText().toString());

		((EditText) chat.findViewById(R.Id.et_sendmessage)).setText("你好");
		chat.findViewById(R.Id.btn_send).performClick();
		// Runs the main looper's queued work so that the send and its toast finish before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		// The toast shows the send failed to reach the server, yet the next checks still expect
		// the text in the conversation.
		assertEquals("chat server is not reachable", ShadowToast.getTextOfLatestToast());

		ArrayList<EMConversation> all = new ArrayList<EMConversation>(EMChatManager.getInstance().getAllConversations().values());
		// Builds the first row directly from all conversations, with a throwaway parent standing
		// in for a list view.
		View row = new ConversationAdapter(chat, all).getView(0, null, new FrameLayout(chat));
		assertEquals("小明", ((TextView) row.findViewById(R.Id.name)).getText().toString());
		assertEquals("你好", ((TextView) row.findViewById(R.Id.message)).getText().toString());
	}
}
