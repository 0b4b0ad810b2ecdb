/*
 * Mutable holder for three boolean flags and a tour id string, which default to false and the
 * empty string.
 */
package com.velnotro.env.events;

public class TripEditEvent {
	private boolean isAdd = false;
	private boolean isSave = false;
	/**
	 * Starts as the empty string rather than null, so getTourid returns null only if null is
	 * passed to setTourid.
	 */
	private String tourid ="";
	private boolean isXcUpdate = false;
	
	public boolean isAdd() {
		return isAdd;
	}
	public void setAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}
	public boolean isSave() {
		return isSave;
	}
	public void setSave(boolean isSave) {
		this.isSave = isSave;
	}
	public String getTourid() {
		return tourid;
	}
	public void setTourid(String tourid) {
		this.tourid = tourid;
	}
	public boolean isXcUpdate() {
		return isXcUpdate;
	}
	public void setXcUpdate(boolean isXcUpdate) {
		this.isXcUpdate = isXcUpdate;
	}
}
