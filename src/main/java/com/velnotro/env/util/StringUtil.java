package com.velnotro.env.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String helpers shared by the whole app.
 */
public class StringUtil {

	/**
	 * Turns any value into a String; null becomes "".
	 */
	public static String removeNull(Object obj) {
		if (obj == null) {
			return "";
		}
		return obj.toString();
	}

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Shows msg as a short toast.
	 */
	public static void ToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Two-decimal format used for prices and sizes, e.g. 19.99.
	 */
	public static DecimalFormat getDoubleFormat() {
		return new DecimalFormat("0.00");
	}

	/**
	 * Parses str as an int; defValue when it is not a number.
	 */
	public static int StringToInt(String str, int defValue) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return defValue;
		}
	}

	/**
	 * True when str is made of digits with at most one decimal point, e.g. "4" or "4.5".
	 */
	public static boolean isNumeric(String str) {
		if (str == null) {
			return false;
		}
		return Pattern.matches("\\d+(\\.\\d+)?", str);
	}

	/**
	 * True for an 11-digit mainland mobile number starting with 1.
	 */
	public static boolean isPhone(String str) {
		if (str == null) {
			return false;
		}
		return Pattern.matches("^1[3-9]\\d{9}$", str);
	}

	/**
	 * Shows a number kept as text without a useless fraction: "120.0" becomes "120",
	 * "12.50" becomes "12.5"; text that is not a number is returned as it is ("" for null).
	 */
	public static String changeStringToNumber(String str) {
		String s = removeNull(str).trim();
		try {
			return new DecimalFormat("0.##").format(Double.parseDouble(s));
		} catch (NumberFormatException e) {
			return s;
		}
	}

	/**
	 * Date part of a server date-time: "2016-05-01 12:00:00" becomes "2016-05-01"; a time in
	 * milliseconds is formatted the same way; other text is returned as it is.
	 */
	public static String strToDate(String str) {
		String s = removeNull(str).trim();
		SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		if (s.matches("\\d{9,}")) {
			return out.format(new Date(Long.parseLong(s)));
		}
		try {
			return out.format(out.parse(s));
		} catch (ParseException e) {
			return s;
		}
	}

	/**
	 * Writes every entry of a request's parameter map to the log.
	 */
	public static void iteStrMap(Map<String, String> map) {
		for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> e = it.next();
			Log.d("StringUtil", e.getKey() + "=" + e.getValue());
		}
	}

	/**
	 * File path of a picked content or file Uri; null when it cannot be resolved.
	 */
	public static String getFilePath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}
}
