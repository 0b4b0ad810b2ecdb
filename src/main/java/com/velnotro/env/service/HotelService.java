/*
 * Declares the hotel calls: a filtered list near a point for a date range, one hotel's detail for
 * dates and guest counts, placing an order, and two order-list queries. Each result reaches the
 * caller only as a String through the listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface HotelService {

    public void hotelList(String token, String city, int check, int location,
                          double lng, double lat,
                          String chooseDate, String destDate, String category, String function, Response.Listener<String> listener);

    /**
     * Room, adult and child counts and the date range are sent with the location.
     */
    public void hotelDetail(String token, String hotelId, String dateDep, String dateDest,
                            int roomCount, int adultCount, int childCount,
                            double lng, double lat,
                            Response.Listener<String> listener);

    /**
     * Orders roomCount rooms of one roomId between the check-in and check-out dates.
     */
    public void orderHotel(String token, String hotelId, String roomId, String checkInDate, String checkOutDate,
                           String phone, int roomCount, Response.Listener<String> listener);

    /**
     * Unlike orderList, this order list query also sends the caller's longitude and latitude.
     */
    public void getHotelOrderList(String token, double lng, double lat, Response.Listener<String> listener);

    public void orderList(String token, Response.Listener<String> listener);
}
