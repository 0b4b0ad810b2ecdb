/*
 * Declares the points calls: all rules, the caller's points, a paged points flow, signing, and
 * achievements, each keyed by token and answered as a String.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface IntegralService {

    public void getAllIntegralRule(String token, Response.Listener<String> listener);

    public void getMyIntegral(String token, Response.Listener<String> listener);

    /**
     * Pages with page and size.
     */
    public void getMyIntegralFlow(String token, int page, int size, Response.Listener<String> listener);

    public void sign(String token, Response.Listener<String> listener);

    public void getMyAchieve(String token, Response.Listener<String> listener);
}
