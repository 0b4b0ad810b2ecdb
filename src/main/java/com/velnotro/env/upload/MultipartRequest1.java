package com.velnotro.env.upload;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.io.File;
import java.util.Map;

/**
 * POST of the given files and text fields as one multipart/form-data body.
 */
public class MultipartRequest1 extends MultiPartStringRequest {

	private final Map<String, File> files;
	private final Map<String, String> params;

	public MultipartRequest1(String url, Listener<String> listener, ErrorListener errorListener,
			Map<String, File> files, Map<String, String> params) {
		super(Method.POST, url, listener, errorListener);
		this.files = files;
		this.params = params;
	}

	@Override
	public Map<String, File> getFileUploads() {
		return files;
	}

	@Override
	public Map<String, String> getStringUploads() {
		return params;
	}
}
