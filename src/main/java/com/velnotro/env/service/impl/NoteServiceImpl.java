/*
 * Builds the request parameters for the note endpoints and hands them to baseDao, which is
 * inherited from BaseService. Every method returns void, so any result reaches the caller only
 * through the Volley listener passed in. Each method copies its arguments into a fresh HashMap,
 * passing most values through StringUtil.removeNull, and appends its endpoint name to the shared
 * path prefix. Listing, saving and upload calls go through callFunction or callFunctionUploads
 * with a last argument of 1. The delete and detail lookups use callFunctionGet with 0 instead. The
 * class keeps no state besides the fixed prefix.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.NoteService;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NoteServiceImpl extends BaseService implements NoteService{

	/**
	 * Every endpoint here is built on this prefix: path + "getUserNotes" becomes SERVER_URL
	 * followed by "v1/notes/getUserNotes".
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/notes/";
	
	/**
	 * 大家都在写
	 * @param tokenServer
	 * @param tokenId
	 * @param scenicId
	 * @param cityCode
	 * @param keyword
	 * @param NoteSort
	 * @param tags
	 * @param pageNo
	 * @param pageSize
	 * @param listener
	 */
	@Override
	public void getHotNoteList(String tokenServer, String tokenId,
			String scenicId, String cityCode, String keyword, String NoteSort,
			String tags, int pageNo, int pageSize, Listener<String> listener) {
		// A new map per call keeps requests independent. The keys are the literal names the server
		// reads, so renaming one, including the capitalised NoteSort, changes what the server
		// receives.
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("keyword", StringUtil.removeNull(keyword));
		param.put("NoteSort", StringUtil.removeNull(NoteSort));
		param.put("tags", StringUtil.removeNull(tags));
		// pageNo and pageSize are ints, so these lines rely on a removeNull form that accepts an
		// int and returns the String the map requires.
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		
		// Only this method and getRecommendNoteList run iteStrMap. It is called after the last
		// put, so it sees all nine entries.
		StringUtil.iteStrMap(param);
		baseDao.callFunction(param, listener, path + "getHotNoteList", 1);
		
	}

	/**
	 * 景点页面（首页）默认推荐游记接口
	 * @param tokenServer
	 * @param tokenId
	 * @param cityCode
	 * @param lng
	 * @param lat
	 * @param listener
	 */
	@Override
	public void getRecommendNoteList(String tokenServer, String tokenId,
			String cityCode, double lng, double lat,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		// lng and lat are doubles converted through removeNull, so the server gets them as text
		// rather than as numbers.
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		
		StringUtil.iteStrMap(param);
		baseDao.callFunction(param, listener, path + "getRecommendNoteList", 1);
		
	}

	@Override
	public void deleteNotes(String tokenServer, String notesId,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("notesId", StringUtil.removeNull(notesId));
		
		// Deletion goes through callFunctionGet with 0 as the last argument, the same pairing the
		// detail and user-note lookups use. The list and save calls use callFunction with 1
		// instead.
		baseDao.callFunctionGet(param, listener, path + "deleteNotes", 0);
		
	}

	@Override
	public void deleteNotesContent(String tokenServer, String notesId,
			String contentId, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("notesId", StringUtil.removeNull(notesId));
		param.put("contentId", StringUtil.removeNull(contentId));
		
		baseDao.callFunctionGet(param, listener, path + "deleteNotesContent", 0);
		
	}

	@Override
	public void getUserNotes(String tokenServer, String openId, int pageNo,
			int pageSize, Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("openId", StringUtil.removeNull(openId));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		
		baseDao.callFunctionGet(param, listener, path + "getUserNotes", 0);
		
	}

	@Override
	public void getNotesDetail(String tokenServer, String notesId,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("notesId", StringUtil.removeNull(notesId));
		
		baseDao.callFunctionGet(param, listener, path + "getNotesDetail", 0);
		
	}

	@Override
	public void getUserNotesDetail(String tokenServer, String notesId,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("notesId", StringUtil.removeNull(notesId));
		
		baseDao.callFunctionGet(param, listener, path + "getUserNotesDetail", 0);
		
	}

	@Override
	public void saveContent(String tokenServer, String notesId, int type,
			String contentId, String picUrl, String content, int sort,
			double lng, double lat, String createTime,
			Listener<String> listener) {
		
	}

	@Override
	public void saveImage(String tokenServer, String notesId, double lng,
			double lat, int sort, Map<String, File> files,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("notesId", StringUtil.removeNull(notesId));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("sort", StringUtil.removeNull(sort));
		
		// The files map goes to callFunctionUploads together with the text fields, so the position
		// and sort values travel with the images.
		baseDao.callFunctionUploads(files, param, listener, path + "saveImage", 1);
		
	}

	@Override
	public void saveNotes(String tokenServer, String notesJson,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// notesJson is forwarded as one string value, so any structure inside it must already be
		// serialised by the caller.
		param.put("notesJson", StringUtil.removeNull(notesJson));
		
		baseDao.callFunction(param, listener, path + "saveNotes", 1);
		
	}

	@Override
	public void getOtherNotes(String openId, int pageNo, int pageSize,
			Listener<String> listener) {
		Map<String,String> param = new HashMap<String, String>();
		// Unlike every other method here, this one sends no tokenServer; the request carries only
		// openId and the paging values.
		param.put("openId", StringUtil.removeNull(openId));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		
		baseDao.callFunction(param, listener, path + "getOtherNotes", 1);
		
	}

}
