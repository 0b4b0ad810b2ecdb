/*
 * Top level of an album: the owner's portrait, nickname and level, and the MyAlbum2 groups.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyAlbum1 {
	public String portrait;
	public String nickName;
	public String levelName;
	public List<MyAlbum2> albumPictures;
}
