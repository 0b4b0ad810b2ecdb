package com.velnotro.env.bean;

/**
 * A filter choice of the hotel list (sort, price range, star): type is the code
 * sent to the server, value the text shown.
 */
public class TVBean {

	private String type;
	private String value;

	public TVBean() {
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
