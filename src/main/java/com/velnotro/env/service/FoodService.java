/*
 * Declares food and restaurant queries. These are paged lists filtered by city code, keyword and
 * function around a longitude and latitude, plus detail lookups by id. Each call returns void and
 * passes the response body as a String to the listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface FoodService {
    public void foodList(String token, String cityCode, String category, String keyword, String function,
                         double lng, double lat,
                         int currentIndex, int pageSize, Response.Listener<String> listener);

    public void foodDetail(String token, String diningId,
                           double lng, double lat,
                           Response.Listener<String> listener);

    public void restaurantList(String token, String cityCode, String keyword, String function, double lng, double lat,
                               int currentIndex, int pageSize, Response.Listener<String> listener);

    /**
     * Takes a hotelId rather than a restaurant id and, unlike foodDetail, also takes currentIndex
     * and pageSize.
     */
    public void restaurantDetail(String token, String hotelId, double lng, double lat,
                                 int currentIndex, int pageSize, Response.Listener<String> listener);
}
