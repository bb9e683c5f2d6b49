/*
 * Serializable snapshot of a user's account fields, filled and persisted by UserSession. Linked
 * third-party accounts live in a SparseArray keyed by select number. That array is wrapped in a
 * serializable subclass whose own writeObject and readObject carry the entries.
 */
package com.rd.user;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UserProfile implements Serializable {
	/** 用户UID */
	private String uid;

	/** 用户名 */
	private String uname;
	/** 昵称 */
	private String nickname;

	/** 性别 */
	private int sex;

	/** 出生日期 */
	private String birthday;
	private String id;
	private String info;

	/** HEAD ICON URL */
	private String avstar;
	/** 真实姓名 */
	private String realName;

	/** 手机号 */
	private String phone;

	/** 所在地区 */
	private String address;

	/** 归属地 */
	private String arear;

	/** 邮箱 */
	private String email;

	/** TOKEN */
	private String token;

	/**
	 * UserSession writes 1 here once an email or phone is set, and uses 2 as both the default and
	 * the cleared value.
	 */
	private int hasPwd;

	private String guid;
	/**
	 * saveProfile writes this to preferences, but getProfile does not read it back, so a loaded
	 * profile leaves it null.
	 */
	private String lastReadId;
	/**
	 * Unlike the other fields, this one is package-private, so code in the same package can reach
	 * it directly.
	 */
	String audioUrl ; //声音的url
	/**
	 * Created with the profile, so getPlatform never meets a null map.
	 */
	private AccountArray platformAccounts = new AccountArray();

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAvstar() {
		return avstar;
	}

	public void setAvstar(String avstar) {
		this.avstar = avstar;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getArear() {
		return arear;
	}

	public void setArear(String arear) {
		this.arear = arear;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getLastReadId() {
		return lastReadId;
	}

	public void setLastReadId(String lastReadId) {
		this.lastReadId = lastReadId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getHasPwd() {
		return hasPwd;
	}

	public void setHasPwd(int hasPwd) {
		this.hasPwd = hasPwd;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * SparseArray.append is quickest when keys arrive in ascending order, as with getProfile's 1,
	 * 3 and 4; a key that already exists is replaced.
	 */
	public void putPlatform(int select, PlatformAccount account){
		platformAccounts.append(select, account);
	}

	/**
	 * Returns null when no account was stored for that select.
	 */
	public PlatformAccount getPlatform(int select){
		return platformAccounts.get(select);
	}

	/**
	 * SparseArray does not declare Serializable, so this subclass exists to give the field a type
	 * that does. Its entries live in the superclass, so they are written and read here.
	 */
	private static class AccountArray extends SparseArray<PlatformAccount> implements Serializable{
		/**
		 * Writes the entry count, then each key followed by its account, in index order.
		 */
		private void writeObject(ObjectOutputStream out) throws IOException {
			out.writeInt(size());
			for (int i = 0; i < size(); i++) {
				out.writeInt(keyAt(i));
				out.writeObject(valueAt(i));
			}
		}

		/**
		 * Because SparseArray is not serializable, its no-arg constructor runs during
		 * deserialization and leaves the array empty. This loop then reads the count and appends
		 * that many key and account pairs, in the order they were written.
		 */
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			for (int n = in.readInt(); n > 0; n--) {
				append(in.readInt(), (PlatformAccount) in.readObject());
			}
		}
	}
}
