package com.velnotro.env.service;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.io.File;
import java.util.Map;

/**
 * 系统部分接口
 * 
 */
public interface SystemService {
	// 查询获取微信分享Url
	public void getShareUrl(String tokenServer, String type, final String id, Listener<String> listener);

	// 查询所有非空属性对象@key
	public void getPropertiesByKey(String key, Listener<String> listener);

	// 提交用户反馈
	public void submitSuggest(String tokenServer, String title, String content, Map<String, File> files, String contactName,
			String contactPhone, String contactEmail, int suggestType, String deviceModel, String osVersion, String appVersion,
			String remark, Listener<String> listener, ErrorListener errorListener);

	// 获取收藏夹列表
	public void myCollect(String tokenServer, int targetType, int pageNo, int pageSize, Listener<String> listener);

	// 获取我的收藏列表
	public void getMyCollection(String tokenServer, int type, int pageNo, int pageSize, Listener<String> listener);

	// 添加收藏
	public void collect(String tokenServer, String targetId, int targetType, Listener<String> listener);

	// 取消收藏（pramas）
	public void cancelCollect(String tokenServer, String ids, int targetType, Listener<String> listener);

	// 取消收藏（json）
	public void cancelCollect(String tokenServer, String flowId, Listener<String> listener);

	// 比较版本号，返回我们更新数据
	public void getUpdateLogByVersion(String appType, int versionCode, Listener<String> listener);

	// 公安部安全提示
	public void getGamFaqInfo(String tokenServer, int fontSize, int imgSize, Listener<String> listener);

	// 获取天气url
	public void getWeatherUrl(String xzqh, Listener<String> listener);

	// 我的建议简报
	public void getMySuggests(String tokenServer, int pageNo, int pageSize, int readFlag, Listener<String> listener);

	// 根据id查询我的建议详情
	public void getMySuggestDetail(String tokenServer, String suggestId, Listener<String> listener);

	// 获取最热行政区划列表
	public void getHotestXzqhList(Listener<String> listener);

	// 根据行政区划获取上级编码查询行政区划
	public void getXzqhList(String xzqh, Listener<String> listener);

	// 获取协议地址url
	public void getAgreementUrl(Listener<String> listener);

	// 获取当前位置（含行政区划）
	public void getLocation(String lng, String lat, Listener<String> listener);

	// 用户行为跟踪
	public void postAppAction(String tokenServer, String connectionAction, int itemType, int prevType, String itemId,
			String prevId, String flowId, String version, String lastClickAction, Listener<String> listener);

	// 获取我的收到的消息列表 params //全局
	public void getMyPushMessageList(String tokenServer, String chnltype, String unreadFlag, int pageNo, int pageSize,
			Listener<String> listener);

	// 生成消息记录 json //全局
	public void addPushFlowReadLog(String tokenServer, String readStatus, String msgIds, Listener<String> listener);

	// 查询消息统计信息 params //全局
	public void getMyPushMessageStatistics(String tokenServer, String chnltype, Listener<String> listener);

	// 清除指定消息通道全部用户未读消息 params //全局
	public void clearPushFlowMessage(String tokenServer, String chnltype, String importantFlag, Listener<String> listener);

	// 获取伴我平安轮播图列表
	public void getCarouselList(String tokenServer, String carouselType, Listener<String> listener);

	// 查询用户通过推送得到的信息VO图片 params //全局
	public void getPushInfo(String tokenServer, String messageType, int pageNo, int pageSize, Listener<String> listener);
}
