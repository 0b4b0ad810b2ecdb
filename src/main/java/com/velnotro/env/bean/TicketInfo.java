/*
 * Holds one titled text entry of a ticket's booking notes, both values null until set.
 */
package com.velnotro.env.bean;

/**
 * A booking notice item of a ticket.
 */
public class TicketInfo {

	private String title;
	private String content;

	public TicketInfo() {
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

}
