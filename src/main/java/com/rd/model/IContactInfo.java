/*
 * A setter-only contract that a parser drives one field at a time. Each implementation chooses
 * which values it keeps; ContactEntity, for example, keeps only four.
 */
package com.rd.model;

/** A contact as the contact lists fill it from the server's answers. */
public interface IContactInfo {
	void setContactGuid(String guid);

	void setContactHeadImageUrl(String url);

	void setContactNickName(String nickname);

	void setContactInfo(String info);

	void setContactTime(String time);

	void setContactDistance(String distance);

	void setContactVideoImageUrl(String url);

	void setContactVid(String vid);

	void setContextSex(int sex);

	void setContextIdol(int idol);

	void setHXUserID(String id);

	void setContactObserver(int observer);
}
