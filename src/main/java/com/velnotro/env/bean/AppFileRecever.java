package com.velnotro.env.bean;

/**
 * A file attached to a feedback or report, as the server lists it (medias).
 * Type 2 marks the recorded entry that FactContentAdapter.setRecordContent replaces.
 */
public class AppFileRecever {

	/**
	 * 图片或文件地址
	 */
	private String path;
	/**
	 * 文件类型
	 */
	private int type;

	public AppFileRecever() {
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * 0 until set, which is not the recorded type 2.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
