package com.velnotro.env.moduls.bean;

/**
 * A picture of a food or restaurant album.
 */
public class Items {

	/**
	 * 缩略图
	 */
	private String thumbnailurl;
	/**
	 * 原图
	 */
	private String imgurl;

	/**
	 * Both URLs stay null until their setters run. Each setter stores the string as given.
	 */
	public Items() {
	}

	public String getThumbnailurl() {
		return thumbnailurl;
	}

	public void setThumbnailurl(String thumbnailurl) {
		this.thumbnailurl = thumbnailurl;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

}
