/*
 * Sends the local-expert module's requests, four of which carry files: applyIndigene,
 * applyService, updateService and postPicture put File objects into a second map keyed by form
 * name and call baseDao.callFunctionUpload, while the rest send only a String map through
 * callFunction. All use POST to the shared v1/indigene/ prefix plus the method name and pass the
 * caller's Volley listener along. Most string arguments are converted with String.valueOf, which
 * turns a null reference into the text "null".
 */
package com.velnotro.env.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.IndigeneService;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地达人模块接口实现
 **/
public class IndigeneServiceImpl extends BaseService implements IndigeneService {

	private final String path = HttpClientConfig.SERVER_URL+"v1/indigene/";
	
	public IndigeneServiceImpl(){
		
	}
	
	@Override
	public void applyIndigene(String tokenServer, String name,
			String nickname, int sex, String address, String mobile,
			String summary, File faceFile, Response.Listener<String> listener) {
		// name, nickname and address use String.valueOf, so a null one is sent as the four-letter
		// text "null", while mobile and summary go through StringUtil.removeNull.
		Map<String,String> params = new HashMap<String, String>();
		params.put("tokenServer", StringUtil.removeNull(tokenServer));
		params.put("name", String.valueOf(name));
		params.put("nickname", String.valueOf(nickname));
		params.put("sex", String.valueOf(sex));
		params.put("address", String.valueOf(address));
		params.put("mobile", StringUtil.removeNull(mobile));
		params.put("summary", StringUtil.removeNull(summary));
		// faceFile is put into the map even when it is null; what happens to a null entry is up to
		// callFunctionUpload.
		Map<String, File> files = new HashMap<String, File>();
		files.put("faceFile", faceFile);
		baseDao.callFunctionUpload(files, params, listener, path+"applyIndigene", Request.Method.POST);
	}

	@Override
	public void applyService(String tokenServer, String place,
			String servicename, String content, String price, String tip, String serviceschedule,
			File coverpicFile, Response.Listener<String> listener) {
		Map<String,String> params = new HashMap<String, String>();
		params.put("tokenServer", StringUtil.removeNull(tokenServer));
		params.put("place", String.valueOf(place));
		params.put("servicename", String.valueOf(servicename));
		params.put("content", String.valueOf(content));
		params.put("price", String.valueOf(price));
		params.put("tip", String.valueOf(tip));
		params.put("serviceschedule", String.valueOf(serviceschedule));
		// The cover picture is added unconditionally, as in applyIndigene, so a null file still
		// produces a coverpicFile entry.
		Map<String, File> files = new HashMap<String, File>();
		files.put("coverpicFile", coverpicFile);
		baseDao.callFunctionUpload(files, params, listener, path+"applyService", Request.Method.POST);
	}
	
	@Override
	public void deleteService(String tokenServer, String serviceid,
			Response.Listener<String> listener) {
		// serviceid is sent via String.valueOf, so a null id goes out as the text "null" rather
		// than being left out; serviceDetail does the same.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("serviceid", String.valueOf(serviceid));
		baseDao.callFunction(param, listener, path+"deleteService", Request.Method.POST);
	}

	@Override
	public void postPicture(String tokenServer, String indigeneno,
			String idcardnum, String drivelicensenum, String guildcardnum,
			File idcardFile, File drivelicenseFile, File guildcardFile,
			Response.Listener<String> listener) {
		Map<String,String> params = new HashMap<String, String>();
		params.put("tokenServer", StringUtil.removeNull(tokenServer));
		params.put("indigeneno", String.valueOf(indigeneno));
		params.put("idcardnum", String.valueOf(idcardnum));
		params.put("drivelicensenum", String.valueOf(drivelicensenum));
		params.put("guildcardnum", String.valueOf(guildcardnum));
		// Each of the three document images is added only when present, so any subset, including
		// none, can be uploaded; with all three null the upload call receives an empty file map
		// while the identifier numbers are still sent.
		Map<String, File> files = new HashMap<String, File>();
		if(idcardFile!=null)
			files.put("idcardFile", idcardFile);
		if(drivelicenseFile!=null)
			files.put("drivelicenseFile", drivelicenseFile);
		if(guildcardFile!=null)
			files.put("guildcardFile", guildcardFile);
		baseDao.callFunctionUpload(files, params, listener, path+"postPicture", Request.Method.POST);
	}

	@Override
	public void serviceDetail(String tokenServer, String serviceid,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("serviceid", String.valueOf(serviceid));
		baseDao.callFunction(param, listener, path+"serviceDetail", Request.Method.POST);
	}

	@Override
	public void serviceList(String tokenServer, String scenicid,
			String orderBy, String filter, int pageNo, int pageSize,
			Response.Listener<String> listener) {
		// orderBy and filter are passed on as given, with no check against allowed values; pageNo
		// and pageSize become decimal text such as "1" and "10".
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("scenicid", String.valueOf(scenicid));
		param.put("orderBy", String.valueOf(orderBy));
		param.put("filter", String.valueOf(filter));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path+"serviceList", Request.Method.POST);
	}
	
	@Override
	public void updateService(String tokenServer, String serviceid, String place,
			String servicename, String content, String price, String tip,
			String serviceschedule, File coverpicFile,
			Response.Listener<String> listener) {
		// Sends the same fields as applyService plus serviceid, and the cover picture is again put
		// into the file map even when it is null.
		Map<String,String> params = new HashMap<String, String>();
		params.put("tokenServer", StringUtil.removeNull(tokenServer));
		params.put("serviceid", String.valueOf(serviceid));
		params.put("place", String.valueOf(place));
		params.put("servicename", String.valueOf(servicename));
		params.put("content", String.valueOf(content));
		params.put("price", String.valueOf(price));
		params.put("tip", String.valueOf(tip));
		params.put("serviceschedule", String.valueOf(serviceschedule));
		Map<String, File> files = new HashMap<String, File>();
		files.put("coverpicFile", coverpicFile);
		baseDao.callFunctionUpload(files, params, listener, path+"updateService", Request.Method.POST);
		
	}

	@Override
	public void mineServiceList(String tokenServer,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"mineServiceList", Request.Method.POST);
	}
}
