/*
 * Wraps the settings endpoints for frequent contacts, frequent addresses and user preferences as
 * asynchronous requests. Each public method builds a new map of string parameters and appends its
 * endpoint name to one of two base paths under HttpClientConfig.SERVER_URL. It then hands the map,
 * the URL, the caller's Volley listener and TYPE to the inherited baseDao.callFunction. No method
 * returns data; the response string reaches the caller through the listener. The class keeps no
 * state besides its final paths and TYPE.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.SettingService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置模块
 * 
 */
public class SettingServiceImpl extends BaseService implements SettingService {

	/**
	 * Base for the contact and address endpoints; for example freqinfo_path + "saveFreqContact"
	 * yields SERVER_URL followed by "v1/setting/freqinfo/saveFreqContact", and no separator is
	 * added between the pieces here.
	 */
	private final String freqinfo_path = HttpClientConfig.SERVER_URL
			+ "v1/setting/freqinfo/";
	/**
	 * Base for the preference endpoints, joined to endpoint names the same way as freqinfo_path.
	 */
	private final String preference_path = HttpClientConfig.SERVER_URL
			+ "v1/setting/preference/";

	/**
	 * Passed as the last argument of every baseDao.callFunction call in this class; what it
	 * selects is decided inside baseDao.
	 */
	private final int TYPE = 1;

	/**
	 * 常用联系人-分页查询 findUserFreqContacts
	 */
	@Override
	public void findUserFreqContacts(String tokenServer, int pageNo,
			int pageSize, Listener<String> listener) {
		// A fresh map is built on each call, so separate requests share no parameter state; page
		// values go out as decimal strings, e.g. pageNo 3 and pageSize 20 become "3" and "20".
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, freqinfo_path
				+ "findUserFreqContacts", TYPE);
	}

	/**
	 * 常用地址（收货/发票地址）-分页查询 findUserFreqAddresses
	 */
	@Override
	public void findUserFreqAddresses(String tokenServer, int pageNo,
			int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, freqinfo_path
				+ "findUserFreqAddresses", TYPE);
	}

	
	/**
	 * 常用地址（收货/发票地址）-删除
	 */
	@Override
	public void deleteFreqAddressById(String tokenServer, String addressId,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// The address delete and the contact delete below differ only in the id key (addressId vs
		// contactId) and the endpoint name.
		param.put("addressId", StringUtil.removeNull(addressId));
		baseDao.callFunction(param, listener, freqinfo_path
				+ "deleteFreqAddressById", TYPE);
	}

	/**
	 * 常用联系人-删除 deleteFreqContactById
	 */
	@Override
	public void deleteFreqContactById(String tokenServer, String contactId,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("contactId", StringUtil.removeNull(contactId));
		baseDao.callFunction(param, listener, freqinfo_path
				+ "deleteFreqContactById", TYPE);
	}

	/**
	 * 保存我的偏好
	 */
	@Override
	public void saveUserPreferences(String tokenServer, String tagIds,
			String cityCode, String dayNum, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// All four preference values pass through removeNull as given; tagIds and dayNum arrive as
		// strings, so any list or number formatting is up to the caller.
		param.put("tagIds", StringUtil.removeNull(tagIds));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("dayNum", StringUtil.removeNull(dayNum));
		baseDao.callFunction(param, listener, preference_path
				+ "saveUserPreferences", TYPE);
	}

	/**
	 * 常用地址（收货/发票地址）-新增/修改 saveFreqAddress
	 */
	@Override
	public void saveFreqAddress(String tokenServer, String addressId,
			String name, String telNo, String postCode, String area,
			String detailAddr, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// addressId is put in the map whatever its value, together with the five address fields,
		// and one endpoint serves both add and edit.
		param.put("addressId", StringUtil.removeNull(addressId));
		param.put("name", StringUtil.removeNull(name));
		param.put("telNo", StringUtil.removeNull(telNo));
		param.put("postCode", StringUtil.removeNull(postCode));
		param.put("area", StringUtil.removeNull(area));
		param.put("detailAddr", StringUtil.removeNull(detailAddr));
		baseDao.callFunction(param, listener,
				freqinfo_path + "saveFreqAddress", TYPE);

	}

	/**
	 * 常用联系人-新增/修改 saveFreqContact
	 */
	@Override
	public void saveFreqContact(String tokenServer, String contactId,
			String name, String telNo, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Same pattern as saveFreqAddress: contactId is always present alongside name and telNo,
		// sent to the single add/edit endpoint.
		param.put("contactId", StringUtil.removeNull(contactId));
		param.put("name", StringUtil.removeNull(name));
		param.put("telNo", StringUtil.removeNull(telNo));
		baseDao.callFunction(param, listener, freqinfo_path
				+ "saveFreqContact", TYPE);
	}

	/**
	 * 查询当前用户的偏好设置
	 */
	@Override
	public void queryUserPreferences(String tokenServer,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Only the token is sent; the preference data comes back through listener.
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, preference_path
				+ "queryUserPreferences", TYPE);
	}

	/**
	 * 保存我的偏好无返回值
	 */
	@Override
	public void saveUserPreferencesNoRsp(String tokenServer,
			String tagIds, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Sends only tokenServer and tagIds, a subset of what saveUserPreferences sends, to a
		// separate endpoint; a listener is still passed on to callFunction.
		param.put("tagIds", StringUtil.removeNull(tagIds));
		baseDao.callFunction(param, listener, preference_path
				+ "saveUserPreferencesNoRsp", TYPE);
	}
	

}
