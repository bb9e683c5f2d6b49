/*
 * Receives each parsed contact singly, then an end signal or a failure message.
 */
package com.rd.model;

/** Hears how a JsonDataAnalysis load goes. */
public interface IDataLoadInterface {
	void onDataItemLoaded(IContactInfo contact);

	void onDataLoadFinish();

	void onDataLoadFailed(String message);
}
