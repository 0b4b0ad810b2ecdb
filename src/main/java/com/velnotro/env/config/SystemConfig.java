package com.velnotro.env.config;

import com.android.volley.Response;

/**
 * App-wide settings.
 */
public class SystemConfig {

	/**
	 * Listener for the replies of the app action reports (postAppAction), which need no handling.
	 */
	public static Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
		}
	};
}
