/*
 * Holds one user feedback record, the reply to it and its attachments. Seven fields are private
 * behind getter/setter pairs. The type, location and integralCnt fields are public and have no
 * accessors, so code reads and writes them directly. Ints default to 0, and strings and the list
 * default to null.
 */
package com.velnotro.env.bean;

import java.util.List;

/**
 * A feedback (or report) of the user, with the reply and the attached medias.
 */
public class FeedBack {

	private String id;
	private String title;
	/**
	 * 反馈内容
	 */
	private String content;
	/**
	 * 回复内容
	 */
	private String feedback;
	/**
	 * 时间
	 */
	private String time;
	/**
	 * 处理状态
	 */
	private int status;
	/**
	 * 附件
	 */
	private List<AppFileRecever> medias;
	/**
	 * 类型
	 */
	public int type;
	/**
	 * 地点
	 */
	public String location;
	/**
	 * 获得积分
	 */
	public int integralCnt;

	public FeedBack() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFeedback() {
		return feedback;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * The status is 0 both when it is unset and when the server sends 0, so the two cases cannot
	 * be told apart here.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it change this record.
	 * It is null until setMedias runs.
	 */
	public List<AppFileRecever> getMedias() {
		return medias;
	}

	public void setMedias(List<AppFileRecever> medias) {
		this.medias = medias;
	}

}
