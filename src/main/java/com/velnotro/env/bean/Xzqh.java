/*
 * Pairs a name with an xzqhCode string; both are stored and returned exactly as given.
 */
package com.velnotro.env.bean;

public class Xzqh {

	private String name;
	private String xzqhCode;
	public String getXzqhCode() {
		return xzqhCode;
	}
	public void setXzqhCode(String xzqhCode) {
		this.xzqhCode = xzqhCode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
