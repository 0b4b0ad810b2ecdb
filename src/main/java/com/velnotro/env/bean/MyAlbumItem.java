/*
 * One album picture: id, image URL, time and an int default-user flag.
 */
package com.velnotro.env.bean;

public class MyAlbumItem {
	public String id;
	public String imgUrl;
	public String time;
	public int isDefaultUser;
}
