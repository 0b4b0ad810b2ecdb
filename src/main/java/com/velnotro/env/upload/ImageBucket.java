/*
 * A named group of ImageItem entries; count is a separate field and is not derived from imageList.
 */
package com.velnotro.env.upload;

import java.util.List;

/*** 
 * 封装一组图片用于显示 
 *  
 */  
public class ImageBucket {  
	    public int count = 0;//图片的数量  
	    public String bucketName;//图片集的名字  
	    public List<ImageItem> imageList;//这个集合里包含和封装的是bean:ImageItem.java  
}
