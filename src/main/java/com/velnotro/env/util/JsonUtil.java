/*
 * Parses server replies with Gson into generic envelope beans such as BaseJsonList<cls> or
 * BaseResultBean<cls>, building the parameterized type at runtime. fromJson does the parsing, and
 * the filter and convert methods check the envelope's status. Both filter methods copy message and
 * status into static fields, and convert and convertListMap also update them because they call
 * BaseJsonBeanFilter. convertList leaves them unchanged. The convert methods accept "200" or "806"
 * and report any other status by toast.
 */
package com.velnotro.env.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velnotro.env.base.BaseJsonList;
import com.velnotro.env.base.BaseResultBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson helpers for parsing server responses with generic result types.
 */
public class JsonUtil {
	
	/**
	 * These fields are shared by all callers and hold whatever the most recent filter call parsed.
	 */
	public static String message;
	public static String status;
	
	/**
	 * Parses a list response; returns an empty list unless the status is 200.
	 */
	public static List<?> BaseJsonListFilter(String json, Class<?> cls) {
		BaseJsonList<?> jsonBean = (BaseJsonList<?>) fromJson(json,
				BaseJsonList.class, cls);
		if (jsonBean == null) {
			return new ArrayList<>();
		}
		List<?> list = jsonBean.getResult();
		message = jsonBean.getMessage();
		status = jsonBean.getStatus();
		// Only "200" keeps the list here; unlike convert, "806" yields an empty list.
		if (!"200".equals(status)) {
			list = new ArrayList<>();
		}
		return list;
	}
	
	/**
	 * Parses a single-object response and records its message and status.
	 */
	public static BaseResultBean<?> BaseJsonBeanFilter(String json, Class<?> cls) {
		BaseResultBean<?> jsonBean = (BaseResultBean<?>) fromJson(json,
				BaseResultBean.class, cls);
		if (jsonBean != null) {
			message = jsonBean.getMessage();
			status = jsonBean.getStatus();
		}
		return jsonBean;
	}

	
	/**
	 * jsonString must be non-null because it is trimmed. Gson returns null for blank input, and a
	 * JsonParseException is also turned into null, so callers see a single null case. For example,
	 * fromJson(s, BaseJsonList.class, Foo.class) parses s as BaseJsonList<Foo>.
	 */
	public static Object fromJson(String jsonString, Class<?> class1,
			Class<?> class2) {
		Gson gson = new Gson();
		Type type2 = type(class1, class2);
		try {
			return gson.fromJson(jsonString.trim(), type2);
		} catch (JsonParseException e) {
			return null;
		}
	}

	public String toJson(Class<?> class1, Class<?> class2) {
		Gson gson = new Gson();
		Type type = type(class1, class2);
		return gson.toJson(class1, type);
	}

	/**
	 * Builds the parameterized type cls&lt;args&gt; for Gson.
	 */
	public static ParameterizedType type(final Class<?> cls,
			final Type... args) {
		// The owner type is null because the raw type is treated as a top-level class.
		return new ParameterizedType() {
			@Override
			public Type getRawType() {
				return cls;
			}

			@Override
			public Type[] getActualTypeArguments() {
				return args;
			}

			@Override
			public Type getOwnerType() {
				return null;
			}
		};
	}

	/**
	 * Returns the parsed result, or null after showing a toast when parsing
	 * fails or the status is not 200/806.
	 */
	public static Object convert(String json, Class<?> cls,
			Context context) {
		BaseResultBean<?> baseJsonBean = BaseJsonBeanFilter(json, cls);
		if (baseJsonBean == null) {
			Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			return null;
		}
		if ("200".equals(baseJsonBean.getStatus()) ||"806".equals(baseJsonBean.getStatus())) {
			return baseJsonBean.getResult();
		} else {
			Toast.makeText(context, StringUtil.removeNull(baseJsonBean.getMessage()), Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	public static <T> List<T> convertList(String json, Class<?> cls, Context context) {
		BaseJsonList<?> baseJsonBean = (BaseJsonList<?>) fromJson(json, BaseJsonList.class, cls);
		List<T> s = new ArrayList<>();
		if (baseJsonBean == null) {
			Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			// Failures return an empty list rather than null, so callers can iterate the result
			// directly.
			return s;
		}
		if ("200".equals(baseJsonBean.getStatus()) ||"806".equals(baseJsonBean.getStatus())) {
			return (List<T>) baseJsonBean.getResult();
		} else {
			Toast.makeText(context, StringUtil.removeNull(baseJsonBean.getMessage()), Toast.LENGTH_SHORT).show();
			return s;
		}
	}
	
	public static BaseResultBean<List<Map<String, Object>>> convertListMap(String json, Class<?> cls, Context context) {
		// With List.class and no element type, Gson builds each JSON object as a map and each JSON
		// number as a Double.
		BaseResultBean<List<Map<String, Object>>> bjb = (BaseResultBean<List<Map<String, Object>>>) BaseJsonBeanFilter(json, List.class);
		if (bjb == null) {
			Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			return null;
		}
		if ("200".equals(bjb.getStatus()) ||"806".equals(bjb.getStatus())) {
			return  bjb;
		} else {
			Toast.makeText(context, StringUtil.removeNull(bjb.getMessage()), Toast.LENGTH_SHORT).show();
			return null;
		}
	
	}
}
