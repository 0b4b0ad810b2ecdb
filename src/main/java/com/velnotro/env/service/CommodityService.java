/*
 * Declares commodity lookups: a paged list for one scenic id, sorted and filtered by integer type
 * ids, and a single commodity's detail. Both are answered as a String to a Volley listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface CommodityService {

	public void getCommodityListByScenic(String token, String scenicId, int sortTypeId, int filterTypeId,
										 int currentIndex, int pageSize,Response.Listener<String> listener);
    public void getCommodityDetail(String token, String commodityId,
    														Response.Listener<String> listener);
}
