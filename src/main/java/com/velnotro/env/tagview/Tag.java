/*
 * Describes one selectable tag as a serializable bean holding an id, a title, a checked flag, and
 * three int resource ids for its background and its left and right drawables.
 */
package com.velnotro.env.tagview;

import java.io.Serializable;

public class Tag implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized tags readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 2684657309332033242L;
	private int backgroundResId;
	private int id;
	private boolean isChecked;
	private int leftDrawableResId;
	private int rightDrawableResId;
	private String title;
	
	public Tag() {
		super();
	}
	
	/**
	 * Sets only id and title; the checked flag stays false and the three resource ids stay 0.
	 */
	public Tag(int id, String title){
		this.id=id;
		this.title=title;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public int getId() {
		return id;
	}
	
	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}
	
	public int getRightDrawableResId() {
		return rightDrawableResId;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setBackgroundResId(int paramInt) {
		this.backgroundResId = paramInt;
	}

	public void setChecked(boolean paramBoolean) {
		this.isChecked = paramBoolean;
	}

	public void setId(int paramInt) {
		this.id = paramInt;
	}
	
	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}
	
	public void setRightDrawableResId(int rightDrawableResId) {
		this.rightDrawableResId = rightDrawableResId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
