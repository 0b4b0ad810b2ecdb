/*
 * Maps a city row to the ORMLite table T_City, keyed by xzqhCode, with name, py and updateTime
 * stored as columns of width 20.
 */
package com.velnotro.env.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "T_City")
public class City {

	/**
	 * id = true makes this String the primary key, so two City objects with the same code address
	 * the same row.
	 */
	@DatabaseField(id = true)
	private String xzqhCode;

	@DatabaseField(width = 20)
	private String name;

	@DatabaseField(width = 20)
	private String py;
	@DatabaseField(width = 20)
	private String updateTime;

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getXzqhCode() {
		return xzqhCode;
	}

	public void setXzqhCode(String xzqhCode) {
		this.xzqhCode = xzqhCode;
	}

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * ORMLite builds rows through this no-argument constructor, so it has to stay.
	 */
	public City() {
	}

	/**
	 * Sets only name and py; xzqhCode stays null until setXzqhCode is called.
	 */
	public City(String name, String py) {
		this.name = name;
		this.py = py;
	}

}
