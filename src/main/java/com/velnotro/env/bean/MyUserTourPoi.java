/*
 * Describes one stop of a user's tour: tour, route and POI ids, day and sequence numbers, times,
 * weather, coordinates, traffic mode, distances and minutes, place names, tips and cover picture.
 * Each value is kept in a private field with a plain getter and setter. Fields and accessors are
 * interleaved, and some getters sit above the field they read.
 */
package com.velnotro.env.bean;

public class MyUserTourPoi {
    /**
     * 行程id
     */
    private String tourid;
    /**
     * 出发时间
     */
    private String leavetime;
    /**
     * poi
     */
    private String poino;
    /**
     * 天气
     */
    private String weather;
    /**
     * 经度
     */
    private double lng;
    
    /**
     *旅游时间
     */
    
    private String triptime;

    /**
     * 路线id
     */
    private String routeid;
    /**
     * Has no doc; an int that reads 0 until setSeqnum runs.
     */
    private int seqnum;
    public String getTriptime() {
    	return triptime;
    }
    public void setTriptime(String triptime) {
    	this.triptime = triptime;
    }
    /**
     * Reads summary, which is declared just below; in Java a method may use a field declared later
     * in the class.
     */
    public String getSummary() {
    	return summary;
    }
    public void setSummary(String summary) {
    	this.summary = summary;
    }
    /**
     * 描述信息
     */
    private String summary;
    /**
     * Held separately from summary; nothing here copies one into the other.
     */
    private String describe;
    private String poiname;
    
    public String getPoiname() {
		return poiname;
	}

	public void setPoiname(String poiname) {
		this.poiname = poiname;
	}

    /**
     * 标签
     */
    private String tags;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 行程天数
     */
    private int daynum;
    /**
     * 城市
     */
    private String citycode;
    /**
     * 出行交通工具
     */
    private String traffictool;
    /**
     * Kept as a String, like leavetime and triptime, so any time handling is left to callers.
     */
    private String arrivetime;
    /**
     * poi类型
     */
    private String poitype;
    /**
     * 距离
     */
    private int distance;

    /**
     * 交通距离
     */
    private int trafficdistance;
    /**
     * 城市名
     */
    private String cityname;

    /**
     * Together with cityname and countyname, gives the stop's place names at three levels.
     */
    private String provincename;

    /**
     * 到达所花时间
     */
    private int trafficmins;
    /**
     * tips and coverpic have no doc; they are plain Strings that stay null until set.
     */
    private String tips;
    private String coverpic;
    /**
     * A String here, unlike the java.util.Date used in MyTravelGuard.
     */
    private String updatetime;
    /**
     * The accessors getTrafficDesciption and setTrafficDesciption use this exact spelling, so a
     * rename has to change all three.
     */
    private String trafficDesciption;
    /**
     * A boolean that starts false, read through isDestination rather than a method with a get
     * prefix.
     */
    private boolean destination;
    private String countyname;
    
    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    /**
     * 当前天数
     */
    public int getDaynum() {
        return daynum;
    }

    /**
     * lng and lat are doubles that read 0.0 when never set, so a missing coordinate looks like a
     * real point at 0,0 rather than null.
     */
    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    /**
     * distance and trafficdistance are separate ints; neither is derived here from the other or
     * from the coordinates.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getRouteid() {
        return routeid;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLeavetime() {
        return leavetime;
    }

    public void setLeavetime(String leavetime) {
        this.leavetime = leavetime;
    }

    public String getTraffictool() {
        return traffictool;
    }

    public void setTraffictool(String traffictool) {
        this.traffictool = traffictool;
    }

    public String getPoitype() {
        return poitype;
    }

    public void setPoitype(String poitype) {
        this.poitype = poitype;
    }

    public int getTrafficdistance() {
        return trafficdistance;
    }

    public void setTrafficdistance(int trafficdistance) {
        this.trafficdistance = trafficdistance;
    }

    public String getPoino() {
        return poino;
    }

    public void setPoino(String poino) {
        this.poino = poino;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getTourid() {
        return tourid;
    }

    public void setTourid(String tourid) {
        this.tourid = tourid;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getTrafficDesciption() {
        return trafficDesciption;
    }

    public void setTrafficDesciption(String trafficDesciption) {
        this.trafficDesciption = trafficDesciption;
    }

    public boolean isDestination() {
        return destination;
    }

    public void setDestination(boolean destination) {
        this.destination = destination;
    }

    public String getCountyname() {
        return countyname;
    }

    public void setCountyname(String countyname) {
        this.countyname = countyname;
    }

    /**
     * Writes the daynum field that getDaynum, far above, returns; both accessors share that one
     * field.
     */
    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public int getSeqnum() {
        return seqnum;
    }

    public void setSeqnum(int seqnum) {
        this.seqnum = seqnum;
    }

    /**
     * Returns trafficmins as stored; it is 0 until setTrafficmins runs.
     */
    public int getTrafficmins() {
        return trafficmins;
    }

    public void setTrafficmins(int trafficmins) {
        this.trafficmins = trafficmins;
    }
}
