/*
 * Innermost album level: a category name with its MyAlbumItem pictures.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyAlbum4 {
	public String category;
	public List<MyAlbumItem> pics;
}
