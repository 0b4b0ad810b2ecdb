package com.velnotro.env.pay;

import android.text.TextUtils;

/**
 * The result string of the Alipay SDK, in the form
 * resultStatus={9000};memo={...};result={...}; the status and the result are kept.
 */
public class PayResult {

	private String resultStatus;
	private String result;

	/**
	 * A null or empty raw string leaves both the status and the result null. The memo part is
	 * never kept.
	 */
	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result={")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	/**
	 * The text between the braces of key={...}.
	 */
	private String getValue(String content, String key) {
		String prefix = key + "={";
		// Reads up to the last "}" of the part, so braces inside the value are kept. A part with
		// no "}" at all makes substring throw.
		return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
