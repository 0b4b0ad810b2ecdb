/*
 * Carries header data for a scenic area or spot: identity, text, image, rating, collection flag,
 * weather, crowd, ticket and tips fields. Most fields are private with plain accessors that only
 * read or assign them, while summary and lightTips are public fields. It extends the empty
 * BasePartBean.
 */
package com.velnotro.env.moduls.bean;

/**
 * 景区、景点头部信息
 */
public class PART_SCENIC_HEADER extends BasePartBean {

	/**
	 * id : 380000001 name : 天安门 desc : String imgUrl : String
	 * star : 28 imgCnt : 28 isCollect : 1 updatetime : 1d 之前 cityCode: xxx
	 */
	private String id;
	private String name;
	private String desc;
	private String imgUrl;
	/**
	 * Star is kept as a String here, while FoodMenu stores its star as an int, so comparing the
	 * two needs a conversion.
	 */
	private String star;
	private int imgCnt;
	/**
	 * An int flag rather than a boolean; the sample above shows 1, and an unset value reads as 0.
	 */
	private int isCollect;
	private String updatetime;
	private String cityCode;
	private String weather;
	private String passengerFlow;
	/**
	 * Separate from id; the two are independent fields, and setting one never changes the other.
	 */
	private String scenicId;
	/**
	 * Boolean accessors take the is prefix, which gives names such as isHasVoiceFile and
	 * isHasTicket.
	 */
	private boolean hasVoiceFile;
	private boolean cityScenic;
	private String ticketMessage;
	private boolean hasTicket;
	/**
	 * Plain tips text and its H5 variant are stored side by side; nothing here chooses between
	 * them.
	 */
	private String tips;
	private String tipsH5;

	/**
	 * Public with no getter or setter, unlike the fields above, so code reads and writes them
	 * directly.
	 */
	public String summary;
	public String lightTips;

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

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public int getImgCnt() {
		return imgCnt;
	}

	public void setImgCnt(int imgCnt) {
		this.imgCnt = imgCnt;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getScenicId() {
		return scenicId;
	}

	public void setScenicId(String scenicId) {
		this.scenicId = scenicId;
	}

	public boolean isHasVoiceFile() {
		return hasVoiceFile;
	}

	public void setHasVoiceFile(boolean hasVoiceFile) {
		this.hasVoiceFile = hasVoiceFile;
	}

	public boolean isCityScenic() {
		return cityScenic;
	}

	public void setCityScenic(boolean cityScenic) {
		this.cityScenic = cityScenic;
	}

	public String getPassengerFlow() {
		return passengerFlow;
	}

	public void setPassengerFlow(String passengerFlow) {
		this.passengerFlow = passengerFlow;
	}

	public String getTicketMessage() {
		return ticketMessage;
	}

	public void setTicketMessage(String ticketMessage) {
		this.ticketMessage = ticketMessage;
	}

	public boolean isHasTicket() {
		return hasTicket;
	}

	public void setHasTicket(boolean hasTicket) {
		this.hasTicket = hasTicket;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getTipsH5() {
		return tipsH5;
	}

	public void setTipsH5(String tipsH5) {
		this.tipsH5 = tipsH5;
	}
}
