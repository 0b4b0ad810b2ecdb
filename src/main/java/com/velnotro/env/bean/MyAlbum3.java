/*
 * Third album level: a category name with its MyAlbum4 groups.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyAlbum3 {
	public String category;
	public List<MyAlbum4> albumPictures;
}
