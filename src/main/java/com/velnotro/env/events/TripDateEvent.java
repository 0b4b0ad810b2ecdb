/*
 * Holds an update flag and an index, which default to false and -1.
 */
package com.velnotro.env.events;

public class TripDateEvent {
	private  boolean isUpdate = false;
	/**
	 * Stays -1 when setRemoveIndex is never called, so getRemoveIndex returns -1 in that case.
	 */
	private int removeIndex = -1;
	public boolean isUpdate() {
		return isUpdate;
	}
	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
	public int getRemoveIndex() {
		return removeIndex;
	}
	public void setRemoveIndex(int removeIndex) {
		this.removeIndex = removeIndex;
	}
}
