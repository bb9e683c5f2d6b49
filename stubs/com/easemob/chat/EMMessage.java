/* Stand-in for Easemob's EMMessage: one chat message and its body. */
package com.easemob.chat;

public class EMMessage {

	public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE }

	public enum Direct { SEND, RECEIVE }

	public Direct direct;
	private final Type type;
	private String from, to;
	private Object body;
	private final long msgTime = System.currentTimeMillis();

	private EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type, Direct.SEND);
	}

	public Type getType() {
		return type;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public Object getBody() {
		return body;
	}

	public void addBody(Object body) {
		this.body = body;
	}

	/** Messages made here carry no extra attributes, so every lookup gives the default. */
	public boolean getBooleanAttribute(String name, boolean def) {
		return def;
	}
}
