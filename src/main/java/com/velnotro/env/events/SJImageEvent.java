/*
 * Carries an isUpload flag that is set at construction and can be changed through its setter, plus
 * a public isMy flag that defaults to false.
 */
package com.velnotro.env.events;

public class SJImageEvent {
	private boolean isUpload = false;
	public boolean isMy = false;
	
	public SJImageEvent(boolean isUpload){
		this.isUpload = isUpload;
	}

	public boolean isUpload() {
		return isUpload;
	}

	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}
	
	
}
