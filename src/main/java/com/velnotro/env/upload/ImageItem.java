/*
 * One selectable image with an id, a full path and a thumbnail path; Serializable lets it travel
 * in Intent extras.
 */
package com.velnotro.env.upload;

import java.io.Serializable;

/**
 * 图片实体类
 */
public class ImageItem implements Serializable{
	 
	public String imageId;//图片ID
	public String imagePath;//图片的路径
	public String thumbnailPath;//图片的缩略图片路径
	public boolean isSelected = false;//是否被“选择”
}
