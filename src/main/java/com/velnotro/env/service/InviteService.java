/*
 * Fetches the caller's invite code and a page-and-size paged list of invite records.
 */
package com.velnotro.env.service;

import com.android.volley.Response;

public interface InviteService {
    public void getMyInviteCode(String token, Response.Listener<String> listener);
    public void getMyInviteFlow(String token, int page, int size, Response.Listener<String> listener);
}
