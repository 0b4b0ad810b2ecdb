/*
 * Holds the request helpers that the service classes build on: a shared error listener, plus
 * methods that queue a Volley string request to a full address, a GET whose query string is built
 * from a map, and multipart uploads of files with text fields. String requests go to the
 * application's mQueue and uploads go to its separate uQueue. Each upload has a long timeout and
 * no retries.
 */
package com.velnotro.env.dao;

import android.annotation.SuppressLint;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.upload.MultiPartStringRequest;
import com.velnotro.env.upload.MultipartRequest1;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class BaseDao {
	/**
	 * Shared by every request made here except callFunctionUploads2; on a failure it logs the
	 * error and hides the application's progress dialog.
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			error.printStackTrace();
			MyApplication.hideProgressDialog();
		}
	};
	
    @SuppressLint("NewApi")
	public void callFunction(final Map<String,String> data, Response.Listener<String> listener,String M_F_Name,int mothed){
    	// M_F_Name is the complete address, and the map goes out through getParams as the body
    	// fields.
    	StringRequest stringRequest = new StringRequest(mothed,M_F_Name,
				listener,
				errorListener) {
			@Override
			protected Map<String, String> getParams() {
				return data;
			}
		};
		MyApplication.mQueue.add(stringRequest);
	}
	
	public void callFunctionGet(final Map<String,String> data, Response.Listener<String> listener,String M_F_Name,int mothed){
    	StringBuffer sb = new StringBuffer();
		sb.append(M_F_Name + "?");
		for (Iterator<Map.Entry<String, String>> it = data.entrySet()
				.iterator(); it.hasNext();) {
			Map.Entry<String, String> e = it
					.next();
			// Null keys or values go through removeNull before they are appended.
			String key = StringUtil.removeNull(e.getKey());
			String value = StringUtil.removeNull(e.getValue());
			sb.append(key + "="
					+ value + "&");
		}
		String getPath = sb.toString();
		if (getPath.length() > 0) {
			// Example: address u with entries a=1 and b=2 gives "u?a=1&b=2&", and cutting the last
			// character leaves "u?a=1&b=2". An empty map gives "u?", which is cut to "u". The
			// pairs come in the map's iteration order.
			getPath = getPath.substring(0, getPath.length() - 1);
		}
    	StringRequest stringRequest = new StringRequest(mothed,getPath,
				listener,
				errorListener);
    	// 9-second timeout with one retry.
    	stringRequest.setRetryPolicy(new DefaultRetryPolicy(9000,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		MyApplication.mQueue.add(stringRequest);
	}
    
    @SuppressLint("NewApi")
	public void callFunctionUpload(final Map<String,File> files, final Map<String,String> params, Response.Listener<String> listener,String M_F_Name,int mothed){
    	MultiPartStringRequest multiPartRequest = new MultiPartStringRequest(mothed, M_F_Name, listener, errorListener) {

            @Override
            public Map<String, File> getFileUploads() {
                return files;
            }

            @Override
            public Map<String, String> getStringUploads() {
                return params;
            }
        };
        // 50-second timeout with no retries.
        multiPartRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        /* Add your Requests to the RequestQueue to execute */
        MyApplication.uQueue.add(multiPartRequest);
	}
    @SuppressLint("NewApi")
	public void callFunctionUploads(final Map<String,File> files, final Map<String,String> params, Response.Listener<String> listener,String M_F_Name,int mothed){
    	MultipartRequest1 request = new MultipartRequest1(M_F_Name, listener, errorListener, files, params);
        // 1,000,000 ms timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.uQueue.add(request);
	}
    
    public void callFunctionUploads2(Map<String,File> files, Map<String,String> params, Response.Listener<String> listener,Response.ErrorListener errorListener1,String M_F_Name,int mothed){
    	// Same as callFunctionUploads except that failures go to the caller's listener, so the
    	// shared listener that hides the progress dialog is not called.
    	MultipartRequest1 request = new MultipartRequest1(M_F_Name, listener, errorListener1, files, params);
        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.uQueue.add(request);
	}
}
