package com.velnotro.env.dao.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.dao.SysDao;

import java.util.Map;

/**
 * Sends account requests under the "v1/account" path of HttpClientConfig.SERVER_URL through the
 * shared Volley queue.
 */
public class SysDaoImpl implements SysDao{
	
	private final String moduleNameSys = "v1/account";

    /**
     * Posts vals as form fields and delivers the raw response string to listener; on failure a log
     * line is printed and the progress dialog is hidden, as BaseDao does, and listener is not
     * called.
     */
    public void loginByPhoneNum(final Map<String,String> vals,Response.Listener<String> listener){
        String url = HttpClientConfig.SERVER_URL+moduleNameSys+"/loginByPhoneNum";
        StringRequest stringRequest = new StringRequest(Request.Method.POST,url,listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("---TAG--E--" + error.getMessage());
                        MyApplication.hideProgressDialog();
                    }
                }){
            @Override
            protected Map<String, String> getParams(){return vals;}
        };
        MyApplication.mQueue.add(stringRequest);
    }

}
