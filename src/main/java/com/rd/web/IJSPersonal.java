/*
 * Declares nine page-to-app calls; PrivateInfo takes three texts, FindUser none, and each of the
 * rest a single text.
 */
package com.rd.web;

/** What the page calls on the "android" object of its screen. */
public interface IJSPersonal {
	void UserHome(String userGuid);

	void ShareVideo(String data);

	void PlayVideo(String link);

	void PingList(String json);

	void DetailsInfo(String params);

	void PrivateInfo(String number, String nickname, String avatar);

	void FindUser();

	void ZanList(String json);

	void FansListJump(String params);
}
