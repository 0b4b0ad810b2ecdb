/*
 * Middle footprint level: a category with nested MyDayFoot groups.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyFootList {

	 
		public String category;
	    public List<MyDayFoot> categoryList;
}
