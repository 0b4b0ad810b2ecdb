/*
 * Footprints grouped under one category, holding the Foot entries.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MyDayFoot {

	
	public String category;
    public List<Foot> items;
}
