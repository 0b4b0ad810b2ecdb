package com.velnotro.env.base;

/**
 * Reply envelope parsed by JsonUtil with Gson: status ("200" when done), message, and result
 * as a T.
 */
public class BaseResultBean<T> extends BaseBean {

	private String status;
	private String message;
	/**
	 * Gson can build a T only when given the full parameterized type. With the raw class it has no
	 * T to build.
	 */
	private T result;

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

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}
}
