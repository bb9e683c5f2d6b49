/*
 * Shows one conversation and sends text messages in it. onCreate reads the chat user id from the
 * intent, opens that conversation from the chat SDK's manager, titles the screen with the
 * contact's nickname and fills a list from the conversation's messages. The send button clears the
 * box and hands the text to send, which posts it to the contact and rebuilds the list at once.
 * Send errors come back as a toast.
 */
package com.rd.hx.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.landerix.lib.R;

/** The chat screen with one contact: the conversation's messages and a box to send a text. */
public class ChatActivity extends Activity {
	static final String EXTRA_USER_ID = "userId";
	private EMConversation conversation;
	private ArrayAdapter<EMMessage> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_chat);
		String userId = getIntent().getStringExtra(EXTRA_USER_ID);
		conversation = EMChatManager.getInstance().getConversation(userId);
		((TextView) findViewById(R.Id.name)).setText(ChatSessionStarter.getUserInfo(userId).getNick());
		// Resource 0 because getView inflates its own rows. A new row is made each time rather
		// than reusing convertView, since sent and received messages use different layouts.
		adapter = new ArrayAdapter<EMMessage>(this, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				EMMessage message = getItem(position);
				View row = getLayoutInflater().inflate(message.direct == EMMessage.Direct.SEND
						? R.Layout2.row_sent_message : R.Layout2.row_received_message, parent, false);
				((TextView) row.findViewById(R.Id.tv_chatcontent)).setText(ChatUtils.getMessageText(message, getContext()));
				return row;
			}
		};
		((ListView) findViewById(R.Id.list)).setAdapter(adapter);
		refresh();
		findViewById(R.Id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText edit = (EditText) findViewById(R.Id.et_sendmessage);
				String text = edit.getText().toString();
				// Empty input sends nothing and leaves the box as it is.
				if (TextUtils.isEmpty(text)) return;
				edit.setText("");
				send(text);
			}
		});
	}

	private void send(String text) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		// The receiver is the user this conversation is held with.
		message.setReceipt(conversation.getUserName());
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, final String error) {
				// The error callback may arrive off the UI thread, so the toast is posted to the
				// UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ChatActivity.this, error, Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// Rebuilt straight after sendMessage, so the new message shows without waiting for the
		// callback, whose success branch does nothing.
		refresh();
	}

	private void refresh() {
		// Clearing first keeps messages from doubling, since every message of the conversation is
		// added again.
		adapter.clear();
		adapter.addAll(conversation.getAllMessages());
	}
}
