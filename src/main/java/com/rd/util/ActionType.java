/*
 * Plain constants with no fields; name() gives the short code, such as ZAN.
 */
package com.rd.util;

/** What the user asked for before being sent to sign in: comment, like, share, favourite, open an author's page. */
public enum ActionType {
	CMT, ZAN, SHARE, FAV, HEAD
}
