/*
 * Keeps three notification counters (fans, likes and discussions) in static fields backed by a
 * private preferences file. init must be called with a Context before any read or write, because
 * every access goes through that static context. Writes update the file first and then the cached
 * value.
 */
package com.rd.user;

import android.content.Context;
import android.content.SharedPreferences;

public class PushCountStore {
	public static void init(Context context) {
		PushCountStore.context = context;
	}

	private PushCountStore() {

	}

	static PushCountStore instance;
	public static PushCountStore getInstance() {
		if (instance == null)
			instance = new PushCountStore();
		return instance;
	}

	static Context context;
	private SharedPreferences getPrefs() {
		return context.getSharedPreferences("xg_push_count", Context.MODE_PRIVATE);
	}
	/**
	 * These cached counts are static, so they are shared by every caller regardless of instance.
	 */
	private static int fansCount = 0;
	private static int likeCount = 0;
	private static int discussCount = 0;
	
	/**
	 * The comment argument is stored under the discusscount key and returned by getDiscussCount.
	 */
	public void saveCounts(int fans, int like, int comment) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt("likecount", like);
		editor.putInt("fanscount", fans);
		editor.putInt("discusscount", comment);
		editor.commit();
		fansCount = fans;
		likeCount = like;
		discussCount = comment;
	}
	
	/**
	 * A cached 0 is treated as not loaded, so a stored zero is re-read from preferences on each
	 * call and still yields 0.
	 */
	public int getFansCount(){
		if (fansCount == 0){
			fansCount = getPrefs().getInt("fanscount", 0);
		}
		return fansCount;
	}
	
	public int getLikeCount(){
		if (likeCount == 0){
			likeCount = getPrefs().getInt("likecount", 0);
		}
		return likeCount;
	}
	
	public int getDiscussCount(){
		if (discussCount == 0){
			discussCount = getPrefs().getInt("discusscount", 0);
		}
		return discussCount;
	}
	
	public void clearFansCount(){
		fansCount = 0;
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt("fanscount", fansCount);
		editor.commit();
	}
	
	public void clearLikeCount(){
		likeCount = 0;
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt("likecount", likeCount);
		editor.commit();
	}

	public void clearDiscussCount(){
		discussCount = 0; 
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt("discusscount", discussCount);
		editor.commit();
	}

}
