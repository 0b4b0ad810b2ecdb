/*
 * Holds one user shown as having liked a photo: an id, a name and a portrait address, all text and
 * null until set.
 */
package com.velnotro.env.bean;

/**
 * A user who liked a photo.
 */
public class SjImgUser {

	private String open_id;
	private String userName;
	/**
	 * 头像
	 */
	private String faceUrl;

	public SjImgUser() {
	}

	/**
	 * The underscore in open_id is kept in the accessor, so bean binders map this property to the
	 * key open_id.
	 */
	public String getOpen_id() {
		return open_id;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

}
