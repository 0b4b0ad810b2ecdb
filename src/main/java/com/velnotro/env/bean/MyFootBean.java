/*
 * Top footprint level: a category with nested MyFootList groups.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyFootBean {
	public String category;
	public List<MyFootList> categoryList;
}
