/*
 * Summary of one message type: title, first message, first-send text and unread count.
 */
package com.velnotro.env.bean;

public class InfoBase {

	public String messageType;
	public String firstSendDateDesc;
	public int unReadCnt;
	public String title;
	public String firstMessage;
}
