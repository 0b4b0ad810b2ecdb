/*
 * Holds one member level: its number, name, description, icon and the growth it needs. Nothing
 * here orders levels or checks that higher levels need more growth, so any ranking comes from the
 * list as sent.
 */
package com.velnotro.env.bean;

/**
 * A member level and the growth it needs.
 */
public class VipLevel {

	private int level;
	private String levelName;
	private String levelDesc;
	/**
	 * 所需成长值
	 */
	private int minGrowthNum;
	private String iconUrl;

	public VipLevel() {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getLevelDesc() {
		return levelDesc;
	}

	public void setLevelDesc(String levelDesc) {
		this.levelDesc = levelDesc;
	}

	/**
	 * The int threshold defaults to 0 when absent, which would make the level seem reachable from
	 * any growth.
	 */
	public int getMinGrowthNum() {
		return minGrowthNum;
	}

	public void setMinGrowthNum(int minGrowthNum) {
		this.minGrowthNum = minGrowthNum;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

}
