/*
 * Holds one member's level record as a mutable bean: the current level with its name and
 * description, the next level's name, description and entry thresholds, growth and order counts, a
 * set of benefit flags and discount values, and creator, updater and time strings. It has no logic
 * of its own: each getter returns its field unchanged and each setter overwrites it with no check,
 * conversion or side effect. Until a setter runs, every int field reads 0 and every String field
 * reads null.
 */
package com.velnotro.env.bean;

/**
 * Fields are independent of each other: setting one never recomputes another, so a caller that
 * changes growth or level must also set the related next-level and shortfall fields itself to keep
 * them consistent.
 */
public class VipInfo {
	private String nickName;
	private String portrait;
	/**
	 * The flag fields here and below are plain ints; nothing limits them to 0 or 1, so callers
	 * decide which values mean on.
	 */
	private int offlineDiscountFlag;
	/**
	 * Timestamps are kept as raw Strings with no parsing or format check, so any comparison or
	 * sorting has to convert them in the calling code first.
	 */
	private String createTime;
	/**
	 * Most discount values are Strings while hotelDiscount is an int, so code reading several
	 * discounts together must handle each by its own type.
	 */
	private String ticketDiscount;
	private String souvenirDiscount;
	private int cusSupportFlag;
	private int offerIntegral;
	private String iconUrl;
	private String nextLevelName;
	private int nextLevel;
	private int enable;
	/**
	 * Stored as given rather than derived; for example, with growth 300 and nextMinGrowthNum 500
	 * it stays 0 until a caller sets it, even though the gap is 200.
	 */
	private int lackGrowthNum;
	private int purchase;
	/**
	 * Kept as a String, so any arithmetic with it needs parsing by the caller, which must handle
	 * null and non-numeric text.
	 */
	private String integralRatio;
	private int nextMinGrowthNum;
	private String creator;
	/**
	 * The spelling of this field is repeated in its getter and setter names, so a rename must
	 * change all three together.
	 */
	private int selfFreihgtDiscountFlag;
	private int level;
	private int hotelDiscountFlag;
	private String levelDesc;
	private int ticketDiscountFlag;
	private String levelName;
	/**
	 * Like lackGrowthNum, this is a stored value and is not computed from minOrderNum or
	 * nextMinOrderNum.
	 */
	private int lackOrderNum;
	private int souvenirDiscountFlag;
	private int hotelDiscount;
	private String selfFreihgtDiscount;
	private String nextLevelDesc;
	private int minGrowthNum;
	private String updater;
	private String updateTime;
	private int minOrderNum;
	private int nextMinOrderNum;
	private int maxInviteNum;
	private String offlineDiscount;
	private int birthdayGiftFlag;
	private int maxUpgradeNum;
	/**
	 * The class does not check that growth lies between minGrowthNum and nextMinGrowthNum.
	 */
	private int growth;
	private int exclusiveConsultantFlag;

	
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getPortrait() {
		return portrait;
	}
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	public int getOfflineDiscountFlag() {
		return offlineDiscountFlag;
	}
	public void setOfflineDiscountFlag(int offlineDiscountFlag) {
		this.offlineDiscountFlag = offlineDiscountFlag;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getTicketDiscount() {
		return ticketDiscount;
	}
	public void setTicketDiscount(String ticketDiscount) {
		this.ticketDiscount = ticketDiscount;
	}
	public String getSouvenirDiscount() {
		return souvenirDiscount;
	}
	public void setSouvenirDiscount(String souvenirDiscount) {
		this.souvenirDiscount = souvenirDiscount;
	}
	public int getCusSupportFlag() {
		return cusSupportFlag;
	}
	public void setCusSupportFlag(int cusSupportFlag) {
		this.cusSupportFlag = cusSupportFlag;
	}
	public int getOfferIntegral() {
		return offerIntegral;
	}
	public void setOfferIntegral(int offerIntegral) {
		this.offerIntegral = offerIntegral;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public String getNextLevelName() {
		return nextLevelName;
	}
	public void setNextLevelName(String nextLevelName) {
		this.nextLevelName = nextLevelName;
	}
	public int getNextLevel() {
		return nextLevel;
	}
	public void setNextLevel(int nextLevel) {
		this.nextLevel = nextLevel;
	}
	public int getEnable() {
		return enable;
	}
	public void setEnable(int enable) {
		this.enable = enable;
	}
	public int getLackGrowthNum() {
		return lackGrowthNum;
	}
	public void setLackGrowthNum(int lackGrowthNum) {
		this.lackGrowthNum = lackGrowthNum;
	}
	public int getPurchase() {
		return purchase;
	}
	public void setPurchase(int purchase) {
		this.purchase = purchase;
	}
	public String getIntegralRatio() {
		return integralRatio;
	}
	public void setIntegralRatio(String integralRatio) {
		this.integralRatio = integralRatio;
	}
	public int getNextMinGrowthNum() {
		return nextMinGrowthNum;
	}
	public void setNextMinGrowthNum(int nextMinGrowthNum) {
		this.nextMinGrowthNum = nextMinGrowthNum;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public int getSelfFreihgtDiscountFlag() {
		return selfFreihgtDiscountFlag;
	}
	public void setSelfFreihgtDiscountFlag(int selfFreihgtDiscountFlag) {
		this.selfFreihgtDiscountFlag = selfFreihgtDiscountFlag;
	}
	public int getLevel() {
		return level;
	}
	/**
	 * Any int is accepted, including 0 or a negative value, and nextLevel is not updated to follow
	 * it.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	public int getHotelDiscountFlag() {
		return hotelDiscountFlag;
	}
	public void setHotelDiscountFlag(int hotelDiscountFlag) {
		this.hotelDiscountFlag = hotelDiscountFlag;
	}
	public String getLevelDesc() {
		return levelDesc;
	}
	public void setLevelDesc(String levelDesc) {
		this.levelDesc = levelDesc;
	}
	public int getTicketDiscountFlag() {
		return ticketDiscountFlag;
	}
	public void setTicketDiscountFlag(int ticketDiscountFlag) {
		this.ticketDiscountFlag = ticketDiscountFlag;
	}
	public String getLevelName() {
		return levelName;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public int getLackOrderNum() {
		return lackOrderNum;
	}
	public void setLackOrderNum(int lackOrderNum) {
		this.lackOrderNum = lackOrderNum;
	}
	public int getSouvenirDiscountFlag() {
		return souvenirDiscountFlag;
	}
	public void setSouvenirDiscountFlag(int souvenirDiscountFlag) {
		this.souvenirDiscountFlag = souvenirDiscountFlag;
	}
	public int getHotelDiscount() {
		return hotelDiscount;
	}
	public void setHotelDiscount(int hotelDiscount) {
		this.hotelDiscount = hotelDiscount;
	}
	public String getSelfFreihgtDiscount() {
		return selfFreihgtDiscount;
	}
	public void setSelfFreihgtDiscount(String selfFreihgtDiscount) {
		this.selfFreihgtDiscount = selfFreihgtDiscount;
	}
	public String getNextLevelDesc() {
		return nextLevelDesc;
	}
	public void setNextLevelDesc(String nextLevelDesc) {
		this.nextLevelDesc = nextLevelDesc;
	}
	public int getMinGrowthNum() {
		return minGrowthNum;
	}
	public void setMinGrowthNum(int minGrowthNum) {
		this.minGrowthNum = minGrowthNum;
	}
	public String getUpdater() {
		return updater;
	}
	public void setUpdater(String updater) {
		this.updater = updater;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public int getMinOrderNum() {
		return minOrderNum;
	}
	public void setMinOrderNum(int minOrderNum) {
		this.minOrderNum = minOrderNum;
	}
	public int getNextMinOrderNum() {
		return nextMinOrderNum;
	}
	public void setNextMinOrderNum(int nextMinOrderNum) {
		this.nextMinOrderNum = nextMinOrderNum;
	}
	public int getMaxInviteNum() {
		return maxInviteNum;
	}
	public void setMaxInviteNum(int maxInviteNum) {
		this.maxInviteNum = maxInviteNum;
	}
	public String getOfflineDiscount() {
		return offlineDiscount;
	}
	public void setOfflineDiscount(String offlineDiscount) {
		this.offlineDiscount = offlineDiscount;
	}
	public int getBirthdayGiftFlag() {
		return birthdayGiftFlag;
	}
	public void setBirthdayGiftFlag(int birthdayGiftFlag) {
		this.birthdayGiftFlag = birthdayGiftFlag;
	}
	public int getMaxUpgradeNum() {
		return maxUpgradeNum;
	}
	public void setMaxUpgradeNum(int maxUpgradeNum) {
		this.maxUpgradeNum = maxUpgradeNum;
	}
	public int getGrowth() {
		return growth;
	}
	/**
	 * Changing growth here leaves level, lackGrowthNum and nextLevel untouched.
	 */
	public void setGrowth(int growth) {
		this.growth = growth;
	}
	public int getExclusiveConsultantFlag() {
		return exclusiveConsultantFlag;
	}
	public void setExclusiveConsultantFlag(int exclusiveConsultantFlag) {
		this.exclusiveConsultantFlag = exclusiveConsultantFlag;
	}
	
	
	
}
