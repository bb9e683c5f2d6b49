/*
 * Stand-in for Easemob's EMChatManager (the chat service is not rebuilt). Conversations are kept
 * in memory, one per peer. The chat server is not reachable: login fails, and a sent message
 * lands in its conversation and its callback reports that it could not be delivered.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

public class EMChatManager {

	public static final int SERVER_NOT_REACHABLE = 300;
	private static final EMChatManager instance = new EMChatManager();
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String userName, String password, EMCallBack callback) {
		callback.onError(SERVER_NOT_REACHABLE, "chat server is not reachable");
	}

	public synchronized EMConversation getConversation(String userName) {
		EMConversation c = conversations.get(userName);
		if (c == null) conversations.put(userName, c = new EMConversation(userName));
		return c;
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	public boolean deleteConversation(String userName) {
		return conversations.remove(userName) != null;
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		getConversation(message.getTo()).addMessage(message);
		if (callback != null) callback.onError(SERVER_NOT_REACHABLE, "chat server is not reachable");
	}
}
