/*
 * Second album level: a category name with its MyAlbum3 groups.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyAlbum2 {
	public String category;
	public List<MyAlbum3> albumPictures;
}
