/*
 * Declares a praise operation on a target, given by id, integer type and integer status, and a
 * feedback statistics query keyed by xzqhCode, user id and poi id, both answered through a String
 * listener.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface GamService {
    public void praiseOperate(String token, String targetId,int tartgetType,int operateStatus,String userId,Response.Listener<String> listener);
    public void getMyFeedbackStatistics(String xzqhCode, int userId,int poiId, Response.Listener<String> listener);
}
