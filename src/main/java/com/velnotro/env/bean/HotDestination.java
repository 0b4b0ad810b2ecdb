/*
 * Holds one destination city as an id, name, description, image and tags, each null until set.
 * Unlike Delicious, the tags arrive already split into a list, not as one comma-separated string.
 */
package com.velnotro.env.bean;

import java.util.List;

/**
 * A hot destination (city) of the destination list.
 */
public class HotDestination {

	private String id;
	private String name;
	private String desc;
	private String imgUrl;
	private List<String> tags;

	public HotDestination() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * Returns the list reference as stored. Callers must handle null when no tags were set.
	 */
	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

}
