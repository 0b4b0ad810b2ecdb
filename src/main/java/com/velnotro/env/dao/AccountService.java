/*
 * Sends Volley string requests to the server, with three ways of building the address: under the
 * account path, under a path looked up from a short module key, or under a path the caller passes
 * directly. Each request uses the caller's success listener and the error listener from BaseDao,
 * and is added to the application's shared queue.
 */
package com.velnotro.env.dao;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.config.HttpClientConfig;

import java.util.Map;

public class AccountService extends BaseDao{
	private final String moduleNameSys = "v1/account/";
	
	private final String moduleNamePagePart = "v1/pagepart/";
	private final String moduleNameSearch = "v1/scenic/destination/";
	private final String moduleNamefreqinfo = "v1/setting/freqinfo/";
	private final String moduleNamepreference = "v1/setting/preference/";
	private final String moduleNamescenic = "v1/scenic/";
	
	/**
	 * Computed once per instance from the server address, so every callFunction address is server
	 * + "v1/account/" + functionName.
	 */
	private String url = HttpClientConfig.SERVER_URL+moduleNameSys; 
	
	@SuppressLint("NewApi")
	public void callFunction(final Map<String,String> data, Response.Listener<String> listener,String functionName,int mothed){
		StringRequest stringRequest = new StringRequest(mothed,url+functionName,
				listener,
				errorListener) {
			@Override
			protected Map<String, String> getParams() {
				// Volley reads these pairs only when it builds a request body, as for POST; a GET
				// sends none of them.
				return data;
			}
		};
		MyApplication.mQueue.add(stringRequest);
	}
	
	@SuppressLint("NewApi")	//模块扩展带连接地址
	public void callModuleFunction(final Map<String,String> data, final Response.Listener<String> listener,String module, String functionName,int mothed){
		// Example: module "preference" and function f give server + "v1/setting/preference/" + f.
		StringRequest stringRequest = new StringRequest(mothed,HttpClientConfig.SERVER_URL +getModule(module)+functionName,
				listener,
				errorListener) {
			@Override
			protected Map<String, String> getParams() {
				return data;
			}
		};
		MyApplication.mQueue.add(stringRequest);
	}
	@SuppressLint("NewApi")	//模块扩展
	public void callModuleFunctions(final Map<String,String> data, Response.Listener<String> listener,String module, String functionName,int mothed){
		// The module string is used as given, so it must carry its own trailing slash.
		StringRequest stringRequest = new StringRequest(mothed,HttpClientConfig.SERVER_URL +module+functionName,
				listener,
				errorListener) {
			@Override
			protected Map<String, String> getParams() {
				return data;
			}
		};
		MyApplication.mQueue.add(stringRequest);
	}
	
	private String getModule(String moduleName){
		String module = "";
		// A null key throws NullPointerException from the string switch. An unknown key gives an
		// empty path, which leaves server + functionName.
		switch(moduleName){
		case "freqinfo":
			module = moduleNamefreqinfo;
			break;
		case "preference":
			module = moduleNamepreference;
			break;
		case "destination":
			module = moduleNameSearch;
			break;
		case "scenic":
			module = moduleNamescenic;
			break;
		case "pagepart":
			module = moduleNamePagePart;
			break;
		
		}
		
		return module;
	}
}
