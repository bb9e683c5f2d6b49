/*
 * One outcome per check: onSuccess when allowed, otherwise onFailure with a reason.
 */
package com.rd.listener;

/** Hears whether the user may comment on a video (UserUtils.authorizeDiscuss). */
public interface DiscussAuthListener {
	void onSuccess();

	/** message: why not, to show. */
	void onFailure(String message);
}
