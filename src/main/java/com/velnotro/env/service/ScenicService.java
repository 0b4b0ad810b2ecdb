package com.velnotro.env.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

/**
 * Scenic area, destination, image, browse history, ticket and nearby queries.
 */
public interface ScenicService {

	// 收藏景点
	public void collectScenic(String token, String vpoiCode, Response.Listener<String> listener);

	// 取消收藏景点
	public void cancelCollectScenic(String token, String vpoiCode, Response.Listener<String> listener);

	/**
	 * 获取目的地列表
	 * 
	 * @param xzqh
	 *            用户当前行政区划
	 * @param targetPlace
	 *            目的地
	 * @param listener
	 */
	public void findDestinationList(String token, String xzqh, String targetPlace, int currentIndex, int pageSize,
	                                Response.Listener<String> listener);

	/**
	 * 获取热门目的地列表
	 * 
	 * @param xzqh
	 *            行政区划，
	 * @param currentIndex
	 *            当前页
	 * @param pageSize
	 *            显示数量
	 */
	public void findHotDestinationList(String xzqh, String token, int currentIndex, int pageSize,
	                                   Response.Listener<String> listener);

	/**
	 * 查询当前行政区划下热门景区
	 * 
	 * @param xzqh
	 *            行政区划编码
	 * @param token
	 * @param currentIndex
	 *            页码
	 * @param pageSize
	 *            每页记录数
	 * @param listener
	 */
	public void findScenicList(String xzqh, String token, int currentIndex, int pageSize, Response.Listener<String> listener);

	/**
	 * 查询当前行政区划下符合条件的景区列表
	 * 
	 * @param xzqh
	 *            行政区划编码
	 * @param token
	 * @param cityCode
	 *            城市编码
	 * @param keyword
	 *            关键字
	 * @param lng
	 *            经度
	 * @param lat
	 *            纬度
	 * @param currentIndex
	 *            页码
	 * @param pageSize
	 *            每页记录数
	 * @param orderField
	 *            排序字段
	 * @param listener
	 */
	public void findScenicListById(String xzqh, String token, String cityCode, String keyword, double lng, double lat,
			                       int currentIndex, int pageSize, int orderField, Response.Listener<String> listener);

	/**
	 * 
	 * @param cityCode
	 * @param listener
	 */
	public void getScenicAndSubByScenicNo(String cityCode, Response.Listener<String> listener);

	/**
	 *
	 * @param scenicId
	 * @param listener
	 */
	public void getScenicDescInfo(String scenicId, Response.Listener<String> listener);

	/**
	 *
	 * @param scenicId
	 * @param listener
	 */
	public void getScenicMap(String scenicId, Response.Listener<String> listener);

	/**
	 *获取景区图片
	 * @param listener
	 */
	public void findScenicImgs(String token, String scenicId, int page,
			int pageSize, Response.Listener<String> listener);

	/**
	 *获取其他景区图片
	 * @param scenicId
	 * @param listener
	 */
	public void findOtherSceneryImages(String token, int scenicId, int page, int pageSize,
			                           Response.Listener<String> listener);

	/**
	 *获取用户景区图片
	 * @param userNo
	 * @param listener
	 */
	public void findUserSceneryImages(String token, String userNo, int imgType, int page, int pageSize,
			                          Response.Listener<String> listener);

	/**
	 *上传用户景区图片信息
	 * @param userNo
	 * @param listener
	 */
	public void postUserSceneryPicture(String token, String userNo, String sceneryName, Map<String, File> fileMap,
			String vpoiCode, String cityCode, String remark, String location, Response.Listener<String> listener);

	/**
	 *根据图片id查询景区图片详情基本信息
	 * @param userNo
	 * @param listener
	 */
	public void findUserPictureDetail(String token, String userNo, String pictureId, Response.Listener<String> listener);

	/**
	 *用户收藏的景点图片
	 * @param userNo
	 * @param listener
	 */
	public void findUserPraiseList(String token, String userNo, int currentIndex, int pageSize,
			                       Response.Listener<String> listener);

	/**
	 *用户景区点对浏览记录
	 * @param userNo
	 * @param listener
	 */
	public void findUserScenicBrowserHistory(String token, String userNo, int currentIndex, int pageSize,
			                                 Response.Listener<String> listener);

	/**
	 *用户酒店、行程、派单对浏览记录
	 * @param userNo
	 * @param listener
	 */
	public void findUserProductBrowseHisTop(String token, String userNo, String type, int currentIndex, int pageSize,
			                                Response.Listener<String> listener);

	/**
	 * 用户酒店、行程、派单top3浏览记录
	 * @param userNo
	 */
	public void findUserProductBrowseHisTop3(String token, String userNo, Response.Listener<String> listener);


	/**
	 * The ticket calls pass lat before lng, the reverse of most methods here.
	 */
	public void scenicTicketList(String token, double lat, double lng, Response.Listener<String> listener);


	public void scenicTicketDetail(String token, double lat, double lng, int poiId, Response.Listener<String> listener);

	/**
	 * begin and end are passed as Strings with an int poiId.
	 */
	public void scenicTicketOrder(String token, String begin, String end, int poiId, Response.Listener<String> listener);

	/**
	 * 获取景区分类信息
	 * @param token
	 * @param poiId
	 * @param pageSize
	 * @param currentIndex
	 * @param listener
	 */
	public void scenicImages(String token, int poiId, int pageSize, int currentIndex,
			Response.Listener<String> listener);
	
	/**
	 * 根据编码查询目的地下景区
	 * @param token 用户令牌
	 * @param cityCode 目的地编码
	 * @param lng 用户所在经度
	 * @param lat 用户所在纬度
	 * @param pageSize 每页展示条数
	 * @param pageNum 当前页数
	 * @param listener
	 */
    public void getDestinationByCode(String token, String cityCode, double lng, double lat, double distance,
                                      int pageSize, int pageNum, Response.Listener<String> listener);

    /**
	 * 获取景区贡献榜单数据
	 * @param token
	 * @param cityCode
	 * @param listener
	 */
	public void getContributeRank(String token, String cityCode, Response.Listener<String> listener);
	
	/**
	 * 获取景点贡献榜top3
	 * @param token
	 * @param listener
	 */
	public void getContributeRankTopN(String token, Response.Listener<String> listener);
	
	/**
	 * 查询附近信息，比如景点、酒店、美食、娱乐、便利设施等等
	 * @param token 用户令牌
	 * @param type 当前查询种类
	 * @param lng 当前经度
	 * @param lat 当前纬度
	 * @param keyword 关键字
	 * @param currentIndex 当前页码
	 * @param pageSize 每页展示条数
	 * @param listener
	 */
	public void getNearByInfo(String token, int type, double lng, double lat, String keyword,
			int currentIndex, int pageSize, Response.Listener<String> listener);
	
	/**
	 * 
	 * @param lng 经度
	 * @param lat 纬度
	 * @param pageSize 页面展示数量
	 * @param currentIndex 当前页
	 * @param listener
	 */
	public void getNearByScenicList(double lng, double lat, int pageSize,
			int currentIndex, Response.Listener<String> listener);
	
	/**
	 *获取行政区划列表
     * @param token 用户令牌
	 * @param listener
	 */
	public void getXzqhList(String token, Response.Listener<String> listener);

	/**
	 * getXzqhList4Modify has the same arguments as getXzqhList.
	 */
	public void getXzqhList4Modify(String token, Response.Listener<String> listener);

	/**
	 *获取维网络景区图片
	 * @param poiId 景点Id
	 * @param listener
	 */
	public void getVelnotroPoiImgs(String token, String poiId, int currentIndex, int pageSize, Response.Listener<String> listener);

}
