/*
 * Declares the route calls: hot and recommended route lists, keyword search, private custom
 * requests (list and post), routes for one scenic id, and a single route's details. Each call
 * returns void and delivers the response String to the listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface RouteService {

    /**
     * The widest filter set: city, keyword, order field, position, category, tag and sceneryId,
     * paged by currentIndex and pageSize.
     */
    public void getHotRouteList(String token, String cityCode, String keyword, String orderField,
                                double lng, double lat, String categoryId,
                                String tag, String sceneryId, int currentIndex, int pageSize,
                                Response.Listener<String> listener);

    /**
     * Not paged; filters by city, keyword and position only.
     */
    public void getRecommendRouteList(String token, String cityCode, String keyword,
                                      double lng, double lat, Response.Listener<String> listener);

    public void searchRecommendRoutes(String token, String cityCode, String keyWord, String categoryId,
                                      int currentIndex, int pageSize, Response.Listener<String> listener);

    public void getPrivateCustomList(String token, int currentIndex, int pageSize, Response.Listener<String> listener);

    /**
     * Posts a custom request with name, phone, city, scenic id and remark.
     */
    public void postPrivateCustom(String token, String username, String phoneNumber, String cityCode,
                                  String scenicId, String remark, Response.Listener<String> listener);

    public void getRoutesByScenicId(String token, String scenicId,
            int currentIndex, int pageSize, Response.Listener<String> listener);
    
  //获取路线详情接口
    public void getRouteBean(String token, String routeId, Response.Listener<String> listener);
}
