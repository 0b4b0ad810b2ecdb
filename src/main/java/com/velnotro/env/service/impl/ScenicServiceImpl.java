/*
 * Builds request parameters for scenic-area, destination, picture, ticket and browse-history
 * endpoints and hands each request to the inherited baseDao together with the caller's
 * Response.Listener. Every method returns nothing, so the listener passed on to baseDao is the
 * only object given for the reply. Each method fills a new HashMap with named string values,
 * mostly passed through StringUtil.removeNull, then appends an endpoint name to one of three base
 * URLs held in final fields. No state is shared between calls apart from those fields, so the
 * methods can be called in any order.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.ScenicService;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description : 景点
 *
 */
public class ScenicServiceImpl extends BaseService implements ScenicService {
	
	/**
	 * Base URL for scenic endpoints, joined to endpoint names by plain string concatenation:
	 * getScenicMap goes to HttpClientConfig.SERVER_URL followed directly by
	 * "v1/scenic/getScenicMap". Nothing inserts a separator, so SERVER_URL must already end with
	 * whatever separator the server expects.
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/scenic/";

	/**
	 * Base URL for destination and area-list endpoints; it extends the scenic prefix with
	 * "destination/", so findDestinationList targets SERVER_URL +
	 * "v1/scenic/destination/findDestinationList".
	 */
	private final String destination_path = HttpClientConfig.SERVER_URL + "v1/scenic/destination/";
	
	/**
	 * Base URL used only by the two browse-history methods, which unlike the rest of this class
	 * call callFunctionGet and pass 0 as the last argument.
	 */
	private final String browse_path = HttpClientConfig.SERVER_URL + "v1/scenic/browse/";
	
	/**
	 * 搜索目的地
	 */
	@Override
	public void findDestinationList(final String tokenServer,final String searchKey,final String cityCode,final int pageNo,
			final int pageSize,final Response.Listener<String> httpListener) {
		// A fresh map per call keeps the parameters of separate requests apart. A HashMap keeps no
		// insertion order, so the order of the put calls carries no meaning; only the key names
		// identify the values.
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("searchKey",StringUtil.removeNull(searchKey));
		param.put("cityCode",StringUtil.removeNull(cityCode));
		// pageNo and pageSize are converted with String.valueOf here, so page 2 with size 20 is
		// sent as "2" and "20". Later methods pass the same ints through StringUtil.removeNull
		// instead.
		param.put("pageNo",String.valueOf(pageNo));
		param.put("pageSize",String.valueOf(pageSize));
		
		// The listener is handed straight to baseDao, which comes from BaseService; nothing is
		// returned to the caller from this method.
		baseDao.callFunction(param,httpListener,destination_path + "findDestinationList",1);
	}
	
	/**
	 * 搜索热门目的地 
	 */
	@Override
	public void findHotDestinationList(final String tokenServer,final String cityCode,final int pageNo,
			final int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("cityCode",StringUtil.removeNull(cityCode));
		param.put("pageNo",String.valueOf(pageNo));
		param.put("pageSize",String.valueOf(pageSize));
		
		// Same parameters as findDestinationList minus searchKey, sent to a different endpoint
		// under destination_path.
		baseDao.callFunction(param,httpListener,destination_path + "findHotDestinationList",1);
	}

	/**
	 * 获取景区地图
	 */
	@Override
	public void getScenicMap(String scenicid,Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		// Only the scenic id is sent and no tokenServer is put in the map. The same holds for
		// scenicTicketList, scenicTicketDetail, getScenicAndSubByScenicNo, scenicImages,
		// getScenicDescInfo, getContributeRankTopN, getNearByScenicList and
		// findOtherSceneryImages.
		param.put("scenicid",StringUtil.removeNull(scenicid));
		
		baseDao.callFunction(param,httpListener,path + "getScenicMap",1);
	}
	

	/**
	 * 收藏景区
	 */
	@Override
	public void collectScenic(String tokenServer,String scenicid,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("scenicid",StringUtil.removeNull(scenicid));
		// collectScenic and cancelCollectScenic send identical parameters; only the endpoint name
		// appended here differs between them.
		baseDao.callFunction(param,httpListener,path + "collectScenic",1);
	}
	
	/**
	 * 取消收藏景区
	 */
	@Override
	public void cancelCollectScenic(String tokenServer,String scenicid,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("scenicid",StringUtil.removeNull(scenicid));
		baseDao.callFunction(param,httpListener,path + "cancelCollectScenic",1);
	}
	/**
 	 * 搜索景区
 	 */
	@Override
	public void findScenicList(String tokenServer,String scenicPotName, int pageNo, int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("scenicPotName", StringUtil.removeNull(scenicPotName));
		// StringUtil.removeNull is given an int here, so an int overload is in use. It must return
		// a String, since the map holds only strings. The doubles in later methods go through a
		// double overload the same way.
		param.put("pageNo",StringUtil.removeNull(pageNo));
		param.put("pageSize",StringUtil.removeNull(pageSize));
		
		baseDao.callFunction(param,httpListener,path + "findScenicList",1);
	}
	
	/**
	 * 根据景区ID查询景区
	 */
	@Override
	public void findScenicListById(String tokenServer,String scenicId,String cityCode, String keyword, double lng, double lat, int sortBy,
			int pageNo, int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Key spellings vary between endpoints ("scenicId" here, "scenicid" in getScenicMap,
		// "scenicno" in getScenicAndSubByScenicNo), so each must be kept exactly as written for
		// its endpoint.
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("keyword", StringUtil.removeNull(keyword));
		// Coordinates go through a double overload of removeNull. sortBy is passed along as an int
		// with no range check here.
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("sortBy", StringUtil.removeNull(sortBy));
		param.put("pageNo",StringUtil.removeNull(pageNo));
		param.put("pageSize",StringUtil.removeNull(pageSize));
		
		baseDao.callFunction(param,httpListener,path + "findScenicListById",1);
	}
	
	/**
	 * 景区浏览历史
	 */
	@Override
	public void findUserScenicBrowserHistory(String tokenServer,String tokenId,int pageNo, int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("tokenId",StringUtil.removeNull(tokenId));
		param.put("pageNo",StringUtil.removeNull(pageNo));
		param.put("pageSize",StringUtil.removeNull(pageSize));
		baseDao.callFunction(param,httpListener,path + "findUserScenicBrowserHistory",1);
	}
	
	/**
	 * 查询景区图片
	 */
	@Override
	public void findScenicImgs(String tokenServer,String scenicId,int pageNo,int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("scenicId",StringUtil.removeNull(scenicId));
		param.put("pageNo",StringUtil.removeNull(pageNo));
		param.put("pageSize",StringUtil.removeNull(pageSize));
		baseDao.callFunction(param,httpListener,path + "findScenicImgs",1);
	}
	
	/**
	 * 景区门票下单
	 */
	@Override
	public void scenicTicketOrder(String tokenServer,String outsideId,String ticketId,int source,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("outsideId",StringUtil.removeNull(outsideId));
		param.put("ticketId",StringUtil.removeNull(ticketId));
		// source is forwarded as an int; no check on its value is made in this class.
		param.put("source",StringUtil.removeNull(source));
		baseDao.callFunction(param,httpListener,path + "scenicTicketOrder",1);
	}
	
	/**
	 * 获取景区门票列表
	 */
	@Override
	public void scenicTicketList(String scenicId, double lng, double lat, final Response.Listener<String> httpListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		baseDao.callFunction(param, httpListener, path + "scenicTicketList", 1);
	}
	
	/**
	 * Like scenicTicketList but also sends source, and targets the scenicTicketDetail endpoint.
	 */
	@Override
	public void scenicTicketDetail(String scenicId, double lng, double lat, int source, final Response.Listener<String> httpListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("source", StringUtil.removeNull(source));
		baseDao.callFunction(param, httpListener, path + "scenicTicketDetail", 1);
	}
	
	/**
	 * 查询用户图片详情
	 */
	@Override
	public void findUserPictureDetail(String tokenServer,String openId,String picId ,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("openId", StringUtil.removeNull(openId));
		param.put("picId",StringUtil.removeNull(picId));
		
		
		baseDao.callFunction(param,httpListener,path + "findUserPictureDetail",1);
	}
	/**
	 * 查询用户点赞列表
	 */
	@Override
	public void findUserPraiseList(String tokenServer,String picId ,int pageNo, int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("picId", StringUtil.removeNull(picId));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		
		baseDao.callFunction(param,httpListener,path + "findUserPraiseList",1);
	}

	/**
	 * 用户上传景色图片
	 */
	@Override
	public void postUserSceneryPicture(final String tokenServer,final String token,final String scenicId,
                                       Map<String, File> files,final String name,
										final String description,final String lng, final String lat,Response.Listener<String> httpListener){
				
		// Text fields go in param while the files map is passed separately to callFunctionUploads.
		// Here lng and lat arrive already as Strings, unlike the double coordinates taken by the
		// other methods.
		Map<String,String> param = new HashMap<String,String>();

		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("token", StringUtil.removeNull(token));
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("name", StringUtil.removeNull(name));
		param.put("description", StringUtil.removeNull(description));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		
		// This is the only call in the class that uses callFunctionUploads and the only one that
		// receives the files map.
		baseDao.callFunctionUploads(files, param, httpListener, path + "postUserSceneryPicture", 1);
	}
	
	/**
	 * 获取 县 区划列表
	 */
	@Override
	public void getXzqhList(String tokenServer,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		// getXzqhList and getXzqhList4Modify send the same single parameter and differ only in
		// endpoint name.
		baseDao.callFunction(param,httpListener,destination_path + "getXzqhList",1);
	}
	
	/**
	 * 根据 县级代码 获取 目的地列表
	 */
	@Override
	public void getDestinationByCode(String tokenServer , String cityCode , double lng , double lat, double distance,
			int pageNo , int pageSize , Response.Listener<String> httpListener)
	{
		Map<String,String> param = new HashMap<String,String>();
		
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("cityCode",StringUtil.removeNull(cityCode));
		param.put("lng",StringUtil.removeNull(lng));
		param.put("lat",StringUtil.removeNull(lat));
		// distance is a double here but a String in getNearByInfo; both end up as strings in the
		// map.
		param.put("distance",StringUtil.removeNull(distance));
		param.put("pageNo",StringUtil.removeNull(pageNo));
		param.put("pageSize",StringUtil.removeNull(pageSize));
		
		baseDao.callFunction(param,httpListener,destination_path + "getDestinationByCode",1);
	}

	/**
   		查询用户商品浏览记录
	 */
	@Override
	public void findUserProductBrowseHisTop(String tokenServer , String tokenId , String browseType, int pageNo , int pageSize, 
			final Response.Listener<String> httpListener) {
		Map<String , String> param = new HashMap<String , String>();
		
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("browseType", StringUtil.removeNull(browseType));
		param.put("pageNo",StringUtil.removeNull(pageNo));
		param.put("pageSize",StringUtil.removeNull(pageSize));
		
		// Unlike most methods here, this one uses callFunctionGet with 0 as the last argument.
		// browseType is passed through as given.
		baseDao.callFunctionGet(param,httpListener,browse_path + "findUserProductBrowseHisTop",0);
	}
	/**
	    查询用户景点浏览前三条记录
	 */
	@Override
	public void findUserProductBrowseHisTop3(String tokenServer , String tokenId,
			final Response.Listener<String> httpListener) {
		Map<String , String> param = new HashMap<String , String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		
		// Same call style and base URL as findUserProductBrowseHisTop, but with no paging or
		// browseType parameters.
		baseDao.callFunctionGet(param,httpListener,browse_path + "findUserProductBrowseHisTop3",0);
	}
	/**
	 * 根据景区id获取景区及景区下景点信息
	 */
	@Override
	public void getScenicAndSubByScenicNo(String scenicno,final Response.Listener<String> httpListener)
	{
		Map<String,String> param = new HashMap<String , String>();
		// The key is the lower-case "scenicno", matching getContributeRank, getScenicDescInfo and
		// getContributeRankTopN.
		param.put("scenicno", StringUtil.removeNull(scenicno));
		baseDao.callFunction(param,httpListener,path + "getScenicAndSubByScenicNo",1);
	}

	/**
	 * 获取附近查询
	 */
	@Override
	public void getNearByInfo(final String tokenServer, final int type,final double lng, final double lat , final String distance,
			final int pageNo ,final int pageSize, final Response.Listener<String> httpListener) {
		// This method is sent to destination_path, not path, although it takes coordinates as
		// getNearByScenicList does; that method uses path.
		Map<String,String> param = new HashMap<String , String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("type", StringUtil.removeNull(type));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("distance", StringUtil.removeNull(distance));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));

		baseDao.callFunction(param,httpListener,destination_path + "getNearByInfo",1);
	}

	/**
	 * 获取 县 区划列表
	 */
	@Override
	public void getXzqhList4Modify(String tokenServer,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param,httpListener,destination_path + "getXzqhList4Modify",1);
	}

	/**
	 *获取景区图片列表
	 */
	@Override
	public void scenicImages(String scenicId,int source,int pageNo,int pageSize,final Response.Listener<String> httpListener)
	{
		Map<String,String> param = new HashMap<String,String>();
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("source",StringUtil.removeNull(source));
		param.put("pageNo",StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));

		baseDao.callFunction(param,httpListener,path + "scenicImages",1);
	}

	/**
	 * 贡献度排行
	 */
	@Override
	public void getContributeRank(String tokenServer,String scenicno,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String , String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("scenicno", StringUtil.removeNull(scenicno));
		baseDao.callFunction(param, httpListener, path + "getContributeRank", 1);
	}

	/**
	 * Same parameter set as findScenicImgs but keyed by scenicno instead of scenicId, and sent to
	 * its own endpoint under path.
	 */
	@Override
	public void getVelnotroPoiImgs(String tokenServer,String scenicno,int pageNo,int pageSize,final Response.Listener<String> httpListener)
	{
		Map<String,String> param = new HashMap<String, String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("scenicno",StringUtil.removeNull(scenicno));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize",StringUtil.removeNull(pageSize));
		baseDao.callFunction(param,httpListener,path + "getVelnotroPoiImgs",1);
	}

	/**
	 * 景区简介
	 */
	@Override
	public void getScenicDescInfo(String scenicno,final Response.Listener<String> httpListener)
	{
		Map<String,String> param = new HashMap<String,String>();
		param.put("scenicno",StringUtil.removeNull(scenicno));
		baseDao.callFunction(param,httpListener,path + "getScenicDescInfo",1);
	}

	/**
	 * 贡献度排行前N名
	 */
	@Override
	public void getContributeRankTopN(String scenicno, final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String , String>();
		param.put("scenicno", StringUtil.removeNull(scenicno));
		baseDao.callFunction(param, httpListener, path + "getContributeRankTopN", 1);
	}

	/**
	 * hasCategory is forwarded as an int without checking its value. findOtherSceneryImages sends
	 * the same fields minus tokenServer.
	 */
	@Override
	public void findUserSceneryImages(String tokenServer, String openId,
									  int hasCategory, int pageNo, int pageSize,
									  final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();

		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("openId", StringUtil.removeNull(openId));
		param.put("hasCategory", StringUtil.removeNull(hasCategory));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));

		baseDao.callFunction(param,httpListener,path + "findUserSceneryImages",1);
	}

	/**
	 * lat comes before lng in this signature, the reverse of the other methods. The values are put
	 * under named keys, so that order does not affect the request, but callers must pass the
	 * arguments in this order.
	 */
	@Override
	public void getNearByScenicList(double lat, double lng, int pageNo,
									int pageSize, final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();

		param.put("lat", StringUtil.removeNull(lat));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));

		baseDao.callFunction(param,httpListener, path + "getNearByScenicList", 1);
	}

	@Override
	public void findOtherSceneryImages(String openId, int hasCategory,int pageNo, int pageSize,
					final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();

		param.put("openId", StringUtil.removeNull(openId));
		param.put("hasCategory", StringUtil.removeNull(hasCategory));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));

		baseDao.callFunction(param,httpListener, path + "findOtherSceneryImages", 1);
	}
}
