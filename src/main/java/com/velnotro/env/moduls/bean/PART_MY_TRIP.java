/*
 * Holds the trip header data for one part: route, city, day offset, update text and weather. It
 * extends the empty BasePartBean, so it gains no shared behaviour, and each accessor only reads or
 * assigns its own field.
 */
package com.velnotro.env.moduls.bean;

/**
 * 行程信息
 */
public class PART_MY_TRIP extends BasePartBean {

	/**
	 * coverPic : xxx routename : xxx cityName : xxx diffDay : 1 updatetime :
	 * 1之前更新 hfCityCode : xxx weather : 晴 weatherCode : xxx tmpMinMax:
	 * 11o-50o
	 */
	private String coverPic;
	private String routename;
	private String cityName;
	/**
	 * Primitive int, so a missing value reads as 0 rather than null.
	 */
	private int diffDay;
	/**
	 * Kept as ready-made display text rather than a time value, so no date parsing or formatting
	 * happens here.
	 */
	private String updatetime;
	private String hfCityCode;
	private String weather;
	private String weatherCode;
	/**
	 * The min-max range and the single reading in tmp are two separate strings, with no link kept
	 * between them.
	 */
	private String tmpMinMax;
	private String tmp;
	/**
	 * Not named in the sample above; it stays null until setScenicId is called.
	 */
	private String scenicId;

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getRoutename() {
		return routename;
	}

	public void setRoutename(String routename) {
		this.routename = routename;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getDiffDay() {
		return diffDay;
	}

	public void setDiffDay(int diffDay) {
		this.diffDay = diffDay;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getHfCityCode() {
		return hfCityCode;
	}

	public void setHfCityCode(String hfCityCode) {
		this.hfCityCode = hfCityCode;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWeatherCode() {
		return weatherCode;
	}

	public void setWeatherCode(String weatherCode) {
		this.weatherCode = weatherCode;
	}

	public String getTmp() {
		return tmp;
	}

	public void setTmp(String tmp) {
		this.tmp = tmp;
	}

	public String getTmpMinMax() {
		return tmpMinMax;
	}

	public void setTmpMinMax(String tmpMinMax) {
		this.tmpMinMax = tmpMinMax;
	}

	public String getScenicId() {
		return scenicId;
	}

	public void setScenicId(String scenicId) {
		this.scenicId = scenicId;
	}

}
