package com.velnotro.env.bean;

import java.util.List;

/**
 * The users who liked a photo (SjImgBean.gamFaces) and their count.
 */
public class SjImgFaceBean {

	/**
	 * 点赞人数
	 */
	private int recordCount;
	private List<SjImgUser> items;

	public SjImgFaceBean() {
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public List<SjImgUser> getItems() {
		return items;
	}

	public void setItems(List<SjImgUser> items) {
		this.items = items;
	}

}
