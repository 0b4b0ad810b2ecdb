/*
 * One pushed message record with ids, type, title, content, send time and a read flag.
 */
package com.velnotro.env.bean;

public class Info {
	public String pushid;
	public String types;
	public String typebid;
	public String title;
	public String sendtime;
	public String content;
	public boolean hadRead; // 是否已读
}
