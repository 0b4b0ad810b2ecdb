package com.velnotro.env.config;

/**
 * Where the app's backend is.
 */
public class HttpClientConfig {

	/**
	 * Base URL of the backend; every service appends "v1/&lt;module&gt;/&lt;call&gt;". Set by the
	 * system property velnotro.server.
	 */
	public static final String SERVER_URL = System.getProperty("velnotro.server", "http://127.0.0.1:8765/");
}
