/*
 * Declares the search calls: default suggestions, clearing a user's history, scenic search near a
 * point, and paged poi and route searches. Each result arrives as the response body String on the
 * listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface SearchService {

    public void findUserSearchDefault(String token, String xzqhNo, String userNo, Response.Listener<String> listener);

    public void clearUserSearchHistory(String token, String userNo, Response.Listener<String> listener);

    public void searchScenicInfo(String token, String keyWord, String xzqh, double lng, double lat,
            int currentIndex, int pageSize, Response.Listener<String> listener);
    
    /**
     * searchType picks the poi kind, and cond carries the search condition.
     */
    public void searchMorePoiInfo(String token, String cond, String userNo, int searchType, double lng, double lat
    		, int currentIndex, int pageSize, Response.Listener<String> listener);

    /**
     * Route search with cond, the user, an xzqh and a sortField, paged by currentIndex and
     * pageSize.
     */
    public void searchMoreRouteInfo(String token, String cond, String userNo, String xzqh,
            String sortField, int currentIndex, int pageSize, Response.Listener<String> listener);
}
