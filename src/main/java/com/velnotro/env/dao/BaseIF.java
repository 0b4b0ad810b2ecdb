package com.velnotro.env.dao;

import com.android.volley.Response;

import java.util.Map;

/**
 * M_F_Name is appended to the implementation's base URL; data is sent as params.
 */
public interface BaseIF {
	/**
	 * 
	 * @param data
	 * @param listener
	 * @param M_F_Name 模块+方法名
	 * @param mothed （GET or POST）
	 **/
	public void callFunction(final Map<String,String> data, Response.Listener<String> listener,String M_F_Name,int mothed);
}
