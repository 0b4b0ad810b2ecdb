package com.velnotro.env.service;

import com.android.volley.Response.Listener;

/**
 * 设置部分接口
 * 
 */
public interface SettingService {
	// 查询用户的常用地址
	public void findUserFreqAddresses(String tokenServer, int pageNo, int pageSize, Listener<String> listener);

	// 删除用户的常用地址
	public void deleteFreqAddressById(String tokenServer, String addressId, Listener<String> listener);

	// 保存用户的常用地址
	public void saveFreqAddress(String tokenServer, String addressName, String province, String city, String district,
			String address, String mobile, Listener<String> listener);

	// 保存用户常用联系人
	public void saveFreqContact(String tokenServer, String name, String mobile, String relation, Listener<String> listener);

	// 删除用户常用联系人
	public void deleteFreqContactById(String tokenServer, String contactId, Listener<String> listener);

	// 查询当前用户的收藏设置项列表
	public void queryUserPreferences(String tokenServer, Listener<String> listener);

	// 保存用户收藏设置
	public void saveUserPreferences(String tokenServer, String preferenceKey, String preferenceValue, String remark,
			Listener<String> listener);

	// 查询该用户常用联系人列表
	public void findUserFreqContacts(String tokenServer, int pageNo, int pageSize, Listener<String> listener);

	// 保存用户收藏设置无返回值
	public void saveUserPreferencesNoRsp(String tokenServer, String preferenceData, Listener<String> listener);
}
