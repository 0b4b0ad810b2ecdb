package com.velnotro.env.bean;

/**
 * One collected item of the user; collection holds the JSON text of the collected
 * object (scenic spot, route, note, food or restaurant) that the lists parse themselves.
 */
public class CollectNewBean {

	/**
	 * 收藏类型
	 */
	private int type;
	/**
	 * 收藏对象的JSON
	 */
	private String collection;

	public CollectNewBean() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returned unparsed. type says which kind of object this text describes.
	 */
	public String getCollection() {
		return collection;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

}
