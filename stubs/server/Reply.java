package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * The JSON envelope the app parses (util/FastJsonUtil, util/JsonUtil):
 * {"status":"200","message":"...","result": ...}. "200" and "806" are success to the app.
 */
public class Reply {

	public static final String OK = "200";
	/** Input that is missing or wrong. */
	public static final String BAD_INPUT = "400";
	/** No user for the given tokenServer. */
	public static final String BAD_TOKEN = "401";
	/** The thing asked for is not held. */
	public static final String NOT_FOUND = "404";

	final String status;
	final String message;
	final Object result;

	private Reply(String status, String message, Object result) {
		this.status = status;
		this.message = message;
		this.result = result;
	}

	public static Reply ok(Object result) {
		return new Reply(OK, "success", result);
	}

	public static Reply ok(Object result, String message) {
		return new Reply(OK, message, result);
	}

	public static Reply fail(String status, String message) {
		return new Reply(status, message, null);
	}

	public static Reply badInput(String message) {
		return fail(BAD_INPUT, message);
	}

	public static Reply badToken() {
		return fail(BAD_TOKEN, "Please log in first");
	}

	public static Reply notFound(String what) {
		return fail(NOT_FOUND, what + " not found");
	}

	String toJson() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("status", status);
		map.put("message", message);
		map.put("result", result);
		return JSON.toJSONString(map, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
	}

	/** Page pageNo (from 1) of pageSize items; the whole list when pageSize is not given. */
	public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
		if (pageSize <= 0) {
			return new ArrayList<T>(list);
		}
		if (pageNo < 1) {
			pageNo = 1;
		}
		int from = (pageNo - 1) * pageSize;
		if (from >= list.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + pageSize)));
	}

	public static <T> List<T> page(List<T> list, Request req) {
		return page(list, req.getInt("pageNo", 1), req.getInt("pageSize", 0));
	}
}
