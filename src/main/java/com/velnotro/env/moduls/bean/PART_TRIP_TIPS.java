/*
 * Pairs a reference id with one tips string; unlike the other PART_ beans shown, it does not
 * extend BasePartBean.
 */
package com.velnotro.env.moduls.bean;

/**
 * 攻略tip
 */
public class PART_TRIP_TIPS {

	/**
	 * refid:131000059 tips:耗时大约：1h西湖门票：免费圣诞时节必去：3月21-23日
	 */
	private String refid;
	private String tips;

	public String getRefid() {
		return refid;
	}

	public void setRefid(String refid) {
		this.refid = refid;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
