/*
 * An abstract base. url and guid are fixed in the constructor, and each subclass does the loading
 * in onJsonDataLoad.
 */
package com.rd.model;

import android.os.Handler;
import android.os.Looper;

/**
 * A blocking load of a contact list from url for guid; subclasses keep the answer in json and
 * post the listener's calls through handler to the main thread.
 */
public abstract class JsonDataAnalysis {
	protected final String url;
	protected final String guid;
	protected String json;
	/**
	 * Uses the main looper whichever thread builds the object.
	 */
	protected final Handler handler = new Handler(Looper.getMainLooper());

	public JsonDataAnalysis(String url, String guid) {
		this.url = url;
		this.guid = guid;
	}

	public abstract void onJsonDataLoad(IDataLoadInterface listener);
}
