/*
 * Declares the growth and membership queries: growth info, level, a paged growth flow, invite
 * info, member privileges and member commodities. It also declares the invite-apply calls for
 * sending and acknowledging. Every result is the response body delivered as a String to the
 * listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface GrowthService {
    public void getMyGrowthInfo(String token, Response.Listener<String> listener);

    public void getMyGrowthLevelInfo(String token, Response.Listener<String> listener);

    /**
     * Pages with page and size, as IntegralService and InviteService do, not currentIndex and
     * pageSize.
     */
    public void getMyGrowthFlow(String token, int page, int size, Response.Listener<String> listener);

    public void getMyInviteInfo(String token, Response.Listener<String> listener);

    public void getMermberPrivilegey(String token, int userId, Response.Listener<String> listener);

    public void getMermberComodity(String token, Response.Listener<String> listener);
    public void getGrowthInfoByPhoneNumber(String token, String message, Response.Listener<String> listener);
    public void sendInviteApply(String token, String msg, Response.Listener<String> listener);
    /**
     * Acknowledges an invite apply for an xzqhCode with an integer type.
     */
    public void ackInviteApply(String token, String xzqhCode, int type, Response.Listener<String> listener);
}
