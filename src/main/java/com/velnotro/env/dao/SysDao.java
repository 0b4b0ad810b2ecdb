package com.velnotro.env.dao;

import com.android.volley.Response;

import java.util.Map;

/**
 * Phone-number login; the server reply arrives through the listener.
 */
public interface SysDao {
	/**
	 * 使用手机号登录
	 * @param data
	 * @param listener
	 */
	public void loginByPhoneNum(Map<String, String> data, Response.Listener<String> listener);
}
