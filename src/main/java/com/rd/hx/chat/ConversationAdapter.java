/*
 * Adapts a list of chat conversations to rows of a list view. Each row shows the contact's
 * nickname, the last message's text and its formatted time. The list passed in is held, not
 * copied, so clear empties the caller's list too.
 */
package com.rd.hx.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.landerix.lib.R;
import com.rd.util.TimeFormatter;

import java.util.List;

/** The recent-chat list: one row a conversation, with the contact's name and the last message. */
public class ConversationAdapter extends BaseAdapter {
	private final Context context;
	private final List<EMConversation> conversations;

	public ConversationAdapter(Context context, List<EMConversation> conversations) {
		this.context = context;
		this.conversations = conversations;
	}

	/** Empties the list and the rows shown. */
	public void clear() {
		conversations.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// All rows share one layout, so a recycled row is reused and every field on it is set
		// again.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.Layout2.row_chat_history, parent, false);
		EMConversation conversation = conversations.get(position);
		((TextView) row.findViewById(R.Id.name)).setText(ChatSessionStarter.getUserInfo(conversation.getUserName()).getNick());
		EMMessage last = conversation.getLastMessage();
		((TextView) row.findViewById(R.Id.message)).setText(last == null ? "" : ChatUtils.getMessageText(last, context));
		((TextView) row.findViewById(R.Id.time)).setText(last == null ? "" : TimeFormatter.formatTimestamp(last.getMsgTime()));
		return row;
	}
}
