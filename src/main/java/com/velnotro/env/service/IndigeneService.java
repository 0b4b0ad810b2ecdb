/*
 * Declares the service-provider calls: applying as provider, creating, updating, listing, showing
 * and deleting a service, and posting pictures for it. Create, update and apply each send one
 * File, and picture posting sends up to three. Every call returns void and answers through a
 * String listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

import java.io.File;

public interface IndigeneService {

    /**
     * Here serviceCategoryId is an int, while applyService and updateService take it as a String.
     */
    public void applyIndigene(String token, String xzqhCode,
                              String userMobile, int serviceCategoryId, String
                                      serviceCode, String description, String userImgUrl, File file, Response.Listener<String> listener);

    /**
     * Creates a service from contact, address and description fields plus one File.
     */
    public void applyService(String token, String xzqhCode,
                             String mobileNum, String allAddress, String serviceDesc,
                             String serviceCategoryId, String description, File file, Response.Listener<String> listener);

    public void serviceDetail(String token, String serviceId, Response.Listener<String> listener);

    public void serviceList(String token, String cityCode, String mobileNum, String allAddress,
                            int currentIndex, int pageSize, Response.Listener<String> listener);

    /**
     * Same fields as applyService, with the serviceId of the existing service first.
     */
    public void updateService(String token, String serviceId, String xzqhCode,
                              String mobileNum, String allAddress, String serviceDesc,
                              String serviceCategoryId, String description, File file, Response.Listener<String> listener);

    /**
     * Sends three separate File arguments rather than a map, with the service's contact and
     * address fields.
     */
    public void postPicture(String token, String serviceId, String xzqhCode,
                            String mobileNum, String allAddress, File file1, File file2, File file3,
                            Response.Listener<String> listener);

    /**
     * Lists the caller's own services from the token alone, with no paging.
     */
    public void mineServiceList(String token, Response.Listener<String> listener);

    /**
     * Deletes by serviceId under the caller's token.
     */
    public void deleteService(String token, String serviceId, Response.Listener<String> listener);

}
