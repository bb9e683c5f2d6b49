/*
 * Stand-in for Umeng feedback's conversation (short names as the code calls them): a(String) adds
 * the user's reply, a() lists all replies oldest first, a(nul) syncs with the feedback service.
 * That service is not reachable: a sync sends nothing and receives no developer reply.
 */
package com.umeng.fb.AUx;

import java.util.ArrayList;
import java.util.List;

public class com6 {

	/** Sync outcome: a(the user's replies sent), b(the developer's replies received). */
	public interface nul {
		void a(List<com9> sent);

		void b(List<com8> received);
	}

	private final List<com9> replies = new ArrayList<com9>();

	public synchronized void a(String content) {
		replies.add(new com9(content));
	}

	public synchronized List<com9> a() {
		return new ArrayList<com9>(replies);
	}

	public void a(nul listener) {
		listener.a(new ArrayList<com9>());
		listener.b(new ArrayList<com8>());
	}
}
