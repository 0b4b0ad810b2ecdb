/*
 * Generic holder that pairs a part code and a login-requirement string with a result of
 * caller-chosen type T. The no-argument constructor leaves all three null until their setters are
 * called.
 */
package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;

public class PagePart<T> extends BaseBean {

	private String partCd;
	private String needLogin;
	private T result;

	public PagePart() {
	}

	public String getPartCd() {
		return partCd;
	}

	public void setPartCd(String partCd) {
		this.partCd = partCd;
	}

	public String getNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(String needLogin) {
		this.needLogin = needLogin;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

}
