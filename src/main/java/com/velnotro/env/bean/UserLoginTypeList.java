package com.velnotro.env.bean;

/**
 * A login bound to the account: 1 phone, 2 and 3 third-party accounts.
 */
public class UserLoginTypeList {

	private int login_type;
	private String login_name;

	public UserLoginTypeList() {
	}

	public int getLogin_type() {
		return login_type;
	}

	public void setLogin_type(int login_type) {
		this.login_type = login_type;
	}

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

}
