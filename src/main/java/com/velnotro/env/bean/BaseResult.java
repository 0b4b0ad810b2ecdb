package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;

/**
 * Reply envelope of every backend call: status ("200" when done), message, and result kept as
 * JSON text for a second parse.
 */
public class BaseResult extends BaseBean {

	private String status;
	private String message;
	/**
	 * Kept as text so that one envelope serves every call. The caller parses it again into the
	 * type it expects.
	 */
	private String result;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
