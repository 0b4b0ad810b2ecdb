/*
 * Carries the payment request of an order as plain strings with getters and setters. The bean
 * holds the values only and neither builds nor checks any of them.
 */
package com.velnotro.env.pay;

/**
 * Payment request of an order: tn is the Alipay order string, the other fields
 * the WeChat pay request.
 */
public class TnBean {

	/**
	 * Id of the order the request was made for.
	 */
	private String orderId;
	private String tn;
	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	/**
	 * Kept as a string, so it is handed on without being converted to a number.
	 */
	private String timestamp;
	/**
	 * package
	 */
	private String packageClone;
	private String sign;
	private String extData;

	public TnBean() {
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * package is a reserved word in Java and can't name a field, so the value is exposed through
	 * the packageClone accessors.
	 */
	public String getPackageClone() {
		return packageClone;
	}

	public void setPackageClone(String packageClone) {
		this.packageClone = packageClone;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * Extra data that travels with the request; it is not read anywhere in this class.
	 */
	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

}
