/*
 * Serializable data for one block of a note, either text or a picture with its location and upload
 * progress.
 */
package com.velnotro.env.travels.bean;

import java.io.Serializable;

public class TNotesContent implements Serializable{
	private static final long serialVersionUID = 1L;
	public String notesId;
	public String contentId;
	public String picLocal;
	public String picUrl;
	public String picTime;
	public String placeId;
	public String placeName;
	public double lng;
	public double lat;
	public String content;
	public int placeType;//与景区关联：0-否，1-是
	public int sort;
	public int type;//0-文字、1-图片、2-未识别文字
	/**
	 * PicWidget reads this as 0 not uploaded, 1 uploading and 2 uploaded.
	 */
	public int updateState;
	public String createTime;
	public boolean isCover = false;
}
