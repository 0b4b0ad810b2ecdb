/*
 * Carries one food item: id, name, texts, cover, pictures, tags, star rating, a collect flag and
 * an enable flag, plus a list of Restaurant entries. Each field is reached through a plain getter
 * and setter.
 */
package com.velnotro.env.bean;

import java.util.List;

public class Food {
	/**
	 * Stored apart from pictureList; nothing here keeps this count equal to the list's size.
	 */
	private int  pictureCount;
	
	private String description;

	/**
	 * Kept as an int flag, like enable, so callers compare numbers rather than test a boolean.
	 */
	private int isCollect;
	
	private List<String> pictureList;
	private String tags;
	private String foodno;

	/**
	 * A String, unlike the int pictureCount, so any numeric use needs parsing.
	 */
	private String restaurantCount;

	private String foodname;

	private String coverpic;

	private String summary;// 美食介绍信息

	private int enable; // 是否在有效期
    private int star;

	private List<Restaurant> restaurantList;

	public int getPictureCount() {
		return pictureCount;
	}

	public void setPictureCount(int pictureCount) {
		this.pictureCount = pictureCount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it show up in
	 * this object.
	 */
	public List<String> getPictureList() {
		return pictureList;
	}

	public void setPictureList(List<String> pictureList) {
		this.pictureList = pictureList;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getFoodno() {
		return foodno;
	}
	
	public void setFoodno(String foodno) {
		this.foodno = foodno;
	}

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
    public String getRestaurantCount() {
		return restaurantCount;
	}

	public void setRestaurantCount(String restaurantCount) {
		this.restaurantCount = restaurantCount;
	}

	public String getFoodname() {
		return foodname;
	}

	public void setFoodname(String foodname) {
		this.foodname = foodname;
	}
	
	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getEnable() {
		return enable;
	}
	public void setEnable(int enable) {
		this.enable = enable;
	}

	/**
	 * Like getPictureList, this hands out the stored list itself; it is null until
	 * setRestaurantList runs.
	 */
	public List<Restaurant> getRestaurantList() {
		return restaurantList;
	}

	public void setRestaurantList(List<Restaurant> restaurantList) {
		this.restaurantList = restaurantList;
	}
}
