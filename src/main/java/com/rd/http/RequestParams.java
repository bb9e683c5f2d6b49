/*
 * Collects form fields as name-value pairs; the constructor and put share the same null check.
 */
package com.rd.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** The form fields of a request, in the order they were put. A null value is left out. */
public class RequestParams {
	private final List<NameValuePair> pairs = new ArrayList<NameValuePair>();

	public RequestParams(NameValuePair... params) {
		for (NameValuePair p : params) {
			// Goes through put, so a given pair with a null name or value is dropped too.
			put(p.getName(), p.getValue());
		}
	}

	public void put(String key, String value) {
		if (key != null && value != null) {
			pairs.add(new BasicNameValuePair(key, value));
		}
	}

	public List<NameValuePair> getPairs() {
		// The live list is returned, so changing it changes these params.
		return pairs;
	}
}
