/*
 * Plain holder for one nearby place: each private field has a matching getter and setter that only
 * read or assign it, with no checks and no derived values.
 */
package com.velnotro.env.moduls.bean;

/**
 * 周边玩法实体类
 */
public class NearByPoi {

	private String poino;
	private int type;
	private String poiname;
	private String coverpic;
	private String poidesc;
	/**
	 * The numeric distance and the display text in distancedesc are set independently, and nothing
	 * here keeps one derived from the other.
	 */
	private float distance;
	/**
	 * Primitive coordinates default to 0.0 when never set, so an unset position can't be told
	 * apart from a real zero.
	 */
	private double lng;
	private double lat;
	private String distancedesc;

	public String getPoino() {
		return poino;
	}

	public void setPoino(String poino) {
		this.poino = poino;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPoiname() {
		return poiname;
	}

	public void setPoiname(String poiname) {
		this.poiname = poiname;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getPoidesc() {
		return poidesc;
	}

	public void setPoidesc(String poidesc) {
		this.poidesc = poidesc;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getDistancedesc() {
		return distancedesc;
	}

	public void setDistancedesc(String distancedesc) {
		this.distancedesc = distancedesc;
	}
}
