/*
 * Sends Volley string requests to the server's "v1/system/" path plus a function name, with the
 * data map as body fields and BaseDao's shared error listener, on the application's mQueue.
 */
package com.velnotro.env.dao;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.config.HttpClientConfig;

import java.util.Map;

public class SystemService extends BaseDao implements BaseIF{
	private final String moduleNameSys = "v1/system/";
	
	private String url = HttpClientConfig.SERVER_URL+moduleNameSys; 
	@SuppressLint("NewApi")
	@Override
	public void callFunction(final Map<String,String> data, Response.Listener<String> listener,String functionName,int mothed){
		StringRequest stringRequest = new StringRequest(mothed,url+functionName,
				listener,
				errorListener) {
			@Override
			protected Map<String, String> getParams() {
				return data;
			}
		};
		MyApplication.mQueue.add(stringRequest);
	}
}
