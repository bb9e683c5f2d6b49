/*
 * id and name are fixed in the constructor. The update flag starts false and is the only mutable
 * state, changed through setM_bHasUpdated.
 */
package com.rd.model;

/** A video category (theme) and whether it has new videos. */
public class VideoTypeItem {
	private final String id;
	private final String name;
	private boolean m_bHasUpdated;

	public VideoTypeItem(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public boolean hasUpdated() {
		return m_bHasUpdated;
	}

	public void setM_bHasUpdated(boolean hasUpdated) {
		m_bHasUpdated = hasUpdated;
	}
}
