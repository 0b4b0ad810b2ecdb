package com.velnotro.env.base;

import java.util.List;

/**
 * Reply envelope whose result is a list of T, parsed by JsonUtil with Gson.
 */
public class BaseJsonList<T> extends BaseBean {

	private String status;
	private String message;
	/**
	 * Gson leaves this null when the reply has no result field.
	 */
	private List<T> result;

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

	public List<T> getResult() {
		return result;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}
}
