package com.velnotro.env.util;

import com.google.gson.Gson;

/**
 * One shared Gson instance.
 */
public class GsonUtil {

	private static Gson gson;

	public static synchronized Gson getInstant() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}
}
