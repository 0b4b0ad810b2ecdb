package com.velnotro.env.service;

import com.android.volley.Response;

import java.util.Map;

/**
 * Page and section (part) content queries, keyed by pageCd and partCd.
 */
public interface PagepartService {


	/**
     * 二级分页获取内容
	 * @param token 用户令牌
	 * @param pageCd 当前页面编码
	 * @param partCd 版块编码
	 * @param detailId 数据编码
	 * @param cityCode 城市编码
	 * @param lat 纬度
	 * @param lng 经度
	 * @param categoryId 美食功能分类
	 * @param currentIndex 当前页码
	 * @param pageSize 每页展示条数
	 * @param orderField 排序字段
	 * @param listener
	 */
	public void getPagePartDeatil(String token, String pageCd, String partCd,String detailId, String cityCode, String keyword,
			String orderField, String categoryId, double lng, double lat,int currentIndex, int pageSize,
												Map<String, String> tag, Response.Listener<String> listener);

	/**
	 * 分页页面配置查询
	 * @param token
	 * @param pageCd
	 * @param partCd
	 * @param cityCode
	 * @param lng
	 * @param lat
	 * @param listener
	 */
	public void getPagePartConfig(String token, String pageCd, String partCd, String cityCode,
			double lng, double lat, int currentIndex, int pageSize, Response.Listener<String> listener);

	/**
	 * 获取页面的版块数据
	 * @param token
	 * @param cityCode
	 * @param keyword
	 * @param lng
	 * @param lat
	 * @param listener
	 */
	public void getPagePartData(String token, String cityCode, String keyWord, double lng, double lat,
			Map<String, String> tag, Response.Listener<String> listener);
	
	/**
	 * 获取页面的版块数据最新接口
	 * @param token 用户令牌
	 * @param pageCd 当前页面编码
	 * @param partCd 版块编码
	 * @param cityCode 城市编码
	 * @param lat 纬度
	 * @param lng 经度
	 * @param currentIndex 当前页码
	 * @param pageSize 每页展示条数
	 * @param listener
	 */
	public void getPagePartDatas(String token, String pageCd, String partCd,  String cityCode,String keyword, double lng, double lat,
			                              int currentIndex, int pageSize, String categoryId, Response.Listener<String> listener);
	
	/**
	 * 获取版块数据最新接口
	 * @param token 用户令牌
	 * @param partCd 版块编码
	 * @param cityCode 城市编码
	 * @param lat 纬度
	 * @param lng 经度
	 * @param currentIndex 当前页码
	 * @param pageSize 每页展示条数
	 * @param listener
	 */
	public void getPagePartDetailData(String token, String pageCd, String partCd, String cityCode,String keyword,
			String detailId, String orderField, double lng, double lat, int currentIndex, int pageSize, String categoryId, Response.Listener<String> listener);

}
