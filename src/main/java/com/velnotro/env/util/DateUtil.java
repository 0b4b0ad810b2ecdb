/*
 * Static helpers that turn dates into strings and strings into java.util.Date, java.sql.Date or
 * Timestamp values, and shift or compare dates. Most parsing goes through convertStrToDate(String,
 * String) and most formatting goes through getDateString(Date, String), and each builds a new
 * SimpleDateFormat per call. A parse failure prints the stack trace and returns null, and
 * formatting a null date returns null. formatDate overwrites the public field df. getYearList(int)
 * and getpPeriodIndex read the static field date rather than the clock. The timeUtil methods do
 * day arithmetic by hand from a table of month lengths instead of using Calendar.
 */
package com.velnotro.env.util;

import android.annotation.SuppressLint;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every pattern below is a SimpleDateFormat pattern in which HH is the 0–23 hour and SSS is
 * milliseconds.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
	/**
	 * Reassigned by each formatDate call, so it holds only the formatter of the most recent call.
	 */
	public static SimpleDateFormat df;
	private static String FILE_NAME = "yyyyMMddHHmmss";
	private static String SHORT_FILENAME = "yyyyMMddHHmm";
	private static SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Created once when the class loads, so methods that read it see that moment and not the
	 * current time, unless some caller reassigns it.
	 */
	public static Date date = new Date();
	private static String ANAME = "yyyy-MM-dd HH:mm:ss";
	private static String AN = "yyyy-MM-dd";

	/**
	 * 
	 * @descrip 格式化时间字符串，改格式时需要
	 * @param @param date 需要修改的时间字符串
	 * @param @param pattern 需要格式化成什么样式（如：YYYY-MM-dd HH）
	 * @param @return
	 * 
	 */
	public static String formatDate(String date, String pattern) {

		// The input is parsed as yyyy-MM-dd first, so any time part in the string is not carried
		// into the output.
		df = new SimpleDateFormat(pattern);
		return df.format(convertStrToDate(date));
	}

	public static String formatDate(Date date, String pattern) {

		df = new SimpleDateFormat(pattern);
		return df.format(date);
	}

	/**
	 * 
	 * @descrip 获取当前时分秒
	 * @param @return
	 * 
	 */
	public static String getDateToString() {
		Calendar c = Calendar.getInstance();
		return getDateString(c.getTime(), ANAME);
	}

	/**
	 * 
	 * @descrip 当前时分秒毫秒
	 * @param @return
	 * 
	 */
	public static String getDateSSSToString() {
		Calendar c = Calendar.getInstance();
		// The ",SSS" suffix adds milliseconds after a comma, giving seconds plus three digits.
		return getDateString(c.getTime(), ANAME + ",SSS");
	}

	/**
	 * 
	 * @descrip 获取time
	 * @param @return
	 * 
	 */
	public static String getTime() {
		Calendar c = Calendar.getInstance();
		Date d = c.getTime();
		return getDateString(d, FILE_NAME);
	}

	// 将字符串转换为java.util.Date 和java.sql.Date的方法
	public static Date convertStrToDate(String s) {
		// Parsing with yyyy-MM-dd gives a Date at local midnight of that day.
		return convertStrToDate(s, AN);
	}

	public static Date convertStrToTime(String s) {
		return convertStrToDate(s, "HH:mm:ss");
	}

	public static Date getDateByStr(String s) {
		return convertStrToDate(s, ANAME);
	}

	/**
	 * SimpleDateFormat is lenient by default and parse reads from the start of the string.
	 * Unpadded fields such as "5-1" are therefore accepted, out-of-range values roll over, and
	 * trailing text is ignored.
	 */
	public static Date convertStrToDate(String s, String pattern) {
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			date = sdf.parse(s);
		} catch (ParseException pe) {
			pe.printStackTrace();
		}
		return date;
	}

	public static Timestamp convertStrToTimestamp(String s, String pattern) {
		Timestamp time = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			// Same contract as convertStrToDate: the result is null if the text does not match the
			// pattern.
			time = new Timestamp(sdf.parse(s).getTime());
		} catch (ParseException pe) {
			pe.printStackTrace();
		}
		return time;
	}

	public static java.sql.Date convertStrToSQLDate(String s) {
		// Input that StringUtil.removeNull turns into the empty string gives null. Anything else
		// is parsed as yyyy-MM-dd and must match that pattern.
		return StringUtil.removeNull(s).equals("") ? null
				: new java.sql.Date(convertStrToDate(s).getTime());
	}

	/**
	 * 
	 * @descrip 获取系统当前时间
	 * @param @return
	 * 
	 */
	public static java.sql.Date convertStrToSQLDate() {
		// The value keeps the current time of day, not just the date.
		return new java.sql.Date(new Date().getTime());
	}

	/**
	 * 
	 * @descrip 转换为java.sql.Date
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static java.sql.Date convertStrToSQLDate(Date date) {
		return new java.sql.Date(date.getTime());
	}

	public static Timestamp convertStrToTimestamp(String s) {
		// The text is parsed as yyyy-MM-dd, so the Timestamp is always at local midnight.
		return StringUtil.removeNull(s).equals("") ? null : new Timestamp(
				convertStrToDate(s).getTime());
	}

	public static Timestamp convertStrToTimestamp(Date d) {
		return d == null ? null : new Timestamp(d.getTime());
	}

	/**
	 * 
	 * @descrip 获取日期
	 * @param @return
	 * 
	 */
	public static String getDateString() {
		Calendar c = Calendar.getInstance();
		return getDateString(c.getTime(), AN);
	}

	public static String getDateString(Date d) {
		return getDateString(d, AN);
	}

	public static String getGeneralDateString(Date d) {
		return getDateString(d, ANAME);
	}

	/**
	 * Returns null for a null date instead of formatting it.
	 */
	public static String getDateString(Date d, String pattern) {
		String s = null;
		if (d == null) {
			return s;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		s = sdf.format(d);
		return s;
	}

	public static boolean equals(Date d) {
		return equals(d, new Date());
	}

	public static boolean equals(Date d1, Date d2) {
		// Two moments are equal when they fall on the same local calendar day, because only their
		// yyyy-MM-dd strings are compared. d1 must not be null.
		return getDateString(d1).equals(getDateString(d2));
	}

	/**
	 * 
	 * @descrip 按年月日时分秒生成日期
	 * @param @param year
	 * @param @param month
	 * @param @param date
	 * @param @param hour
	 * @param @param minute
	 * @param @param second
	 * @param @return
	 * 
	 */
	public static java.sql.Date getSQLDate(int year, int month, int date,
			int hour, int minute, int second) {
		return new java.sql.Date(getDate(year, month, date, hour, minute,
				second).getTime());
	}

	/**
	 * month is zero-based as in Calendar (0 is January), while getMonth returns 1–12. Milliseconds
	 * are not reset, so they come from the current time.
	 */
	public static Date getDate(int year, int month, int date, int hour,
			int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, date, hour, minute, second);
		return c.getTime();
	}

	// 从日期类中分别取出年、月、日、时、分、秒
	public static int getYear(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.YEAR);
	}

	public static int getMonth(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// Calendar.MONTH is zero-based, so one is added to return 1–12.
		return c.get(Calendar.MONTH) + 1;
	}

	public static int getDay(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.DATE);
	}

	public static int getHour(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinute(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.MINUTE);
	}

	public static int getSecond(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.SECOND);
	}

	/**
	 * 
	 * @descrip java.util.Date类型转换为Timestamp
	 * @param @param d
	 * @param @return
	 * 
	 */
	public static Timestamp convertDateToTimestamp(Date d) {
		// Unlike convertStrToTimestamp(Date), there is no null check here.
		return new Timestamp(d.getTime());
	}

	/**
	 * 
	 * @descrip 获取下个月的第一天
	 * @param @param year
	 * @param @param month
	 * @param @return
	 * 
	 */
	public static java.sql.Date getNextMonStartDate(String year, String month) {
		int yearInt = Integer.parseInt(year);
		int monthInt = Integer.parseInt(month);
		// December rolls over to January of the next year. Otherwise the month is incremented:
		// year Y and month "5" build "Y-6-1", which the lenient parser accepts without zero
		// padding.
		if (monthInt == 12)
			return convertStrToSQLDate(Integer.toString(yearInt + 1) + "-1-1");
		else
			return convertStrToSQLDate(year + "-"
					+ Integer.toString(monthInt + 1) + "-1");
	}

	public static java.sql.Date getMonStartDate(String year, String month) {
		return convertStrToSQLDate(year + "-" + month + "-1");
	}

	public static java.sql.Date getYearStartDate(String year) {
		return convertStrToSQLDate(year + "-1-1");
	}

	/**
	 * 
	 * @descrip date加上hour小时后的日期
	 * @param @param date
	 * @param @param hour
	 * @param @return
	 * 
	 */
	public static Date getDateAddHour(Date date, int hour) {
		long l = date.getTime();
		// The cast to long comes before the multiply because hour * 3,600,000 exceeds the int
		// range above about 596 hours.
		long n = l + (long) hour * 60 * 60 * 1000;
		Date dateAddHour = new Date(n);
		return dateAddHour;
	}

	/**
	 * 
	 * @descrip 下一天日期
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static Date getNextDate(Date date) {
		// This adds exactly 24 hours, not one calendar day. The local clock time can therefore
		// shift across a daylight-saving change.
		return getDateAddHour(date, 24);
	}

	/**
	 * 
	 * @descrip 昨天日期
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static Date getPreviousDate(Date date) {
		return getDateAddHour(date, -24);
	}

	/**
	 * 
	 * @descrip date加上hour小时后的日期
	 * @param @param date
	 * @param @param hour
	 * @param @return
	 * 
	 */
	public static Date getSQLDateAddHour(java.sql.Date date, int hour) {
		long l = date.getTime();
		long n = l + (long) hour * 60 * 60 * 1000;
		java.sql.Date dateAddHour = new java.sql.Date(n);
		return dateAddHour;
	}

	/**
	 * 
	 * @descrip 增加年份
	 * @param @param date
	 * @param @param year
	 * @param @return
	 * 
	 */
	public static java.sql.Date getSQLDateAddYear(java.sql.Date date, int year) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// This goes through Calendar rather than adding milliseconds. Day 29 of February moved
		// into a non-leap year rolls over to March 1 under the default lenient Calendar.
		c.set(Calendar.YEAR, c.get(Calendar.YEAR) + year);
		return new java.sql.Date(c.getTime().getTime());
	}

	/**
	 * 
	 * @descrip 获取下一天
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static Date getNextSQLDate(java.sql.Date date) {
		// Like getNextDate, this is a fixed 24-hour step.
		return getSQLDateAddHour(date, 24);
	}

	/**
	 * 
	 * @descrip 获取上一天
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static Date getPreviousSQLDate(java.sql.Date date) {
		return getSQLDateAddHour(date, -24);
	}

	/**
	 * 
	 * @descrip 获取该年第weekCount周的起始日期
	 * @param @param year
	 * @param @param weekCount
	 * @param @return
	 * 
	 */
	public static String getStartByAllWeek(String year, int weekCount) {
		Calendar cal = Calendar.getInstance();
		// Month 0 is January, so the calendar starts on the first day of the year.
		cal.set(Integer.parseInt(year), 0, 1);
		int week = cal.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the step lands on the first Monday
		// after the first day of the year. If that day is a Wednesday (4), 9 - 4 = 5 days later;
		// if it is a Monday (2), 7 days later; if it is a Sunday, 1 day later. Each later week
		// adds 7 days.
		cal.add(Calendar.DATE, (week == 1 ? 1 : 9 - week) + (weekCount - 1) * 7);
		// The result is not zero padded, for example "Y-1-6".
		return new String(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE));
	}

	public static String getStartByFirstDay(String year, int weekCount) {
		// This requests one week earlier than getStartByAllWeek would for the same count.
		// weekCount 1 gives an offset of -7 days and can land in the previous December.
		return getStartByAllWeek(year, weekCount - 1);
	}

	/**
	 * 
	 * @descrip 获取季度的起始日期
	 * @param @param year
	 * @param @param quarter
	 * @param @return
	 * 
	 */
	public static java.sql.Date getDateByYearQuarter(String year, String quarter) {
		// Quarter must be exactly "1" to "4". Any other string, including padded forms, returns
		// null.
		if (quarter.equals("1")) {
			return convertStrToSQLDate(year + "-01-01");
		} else if (quarter.equals("2")) {
			return convertStrToSQLDate(year + "-04-01");
		} else if (quarter.equals("3")) {
			return convertStrToSQLDate(year + "-07-01");
		} else if (quarter.equals("4")) {
			return convertStrToSQLDate(year + "-10-01");
		} else {
			return null;
		}
	}

	public static String[] getYearlist(int yearCount) {
		return getYearlist(yearCount, 0);
	}

	/**
	 * 
	 * @descrip 获取yearCount年内的年份
	 * @param @param yearCount
	 * @param @param addCount
	 * @param @return
	 * 
	 */
	public static String[] getYearlist(int yearCount, int addCount) {
		String[] yearList = new String[yearCount];
		Date date = new Date();
		String select = "";
		// The list is centred on the current year. With yearCount 5 it runs from the current year
		// minus 2 to plus 2.
		int year = getYear(date) - yearCount / 2;
		for (int i = 0; i < yearCount; i++) {
			// The current year sits at index yearCount / 2, and addCount moves the selected marker
			// from there. An index outside the list leaves no option selected.
			if (i == yearCount / 2 + addCount)
				select = "selected";
			yearList[i] = "<option " + select + ">" + year + "</option>";
			// select is cleared each time so that only one option carries the marker.
			select = "";
			year++;
		}
		return yearList;
	}

	/**
	 * 
	 * @descrip 获取当前年份前后的年份
	 * @param @param param
	 * @param @return
	 * 
	 */
	public static List<Integer> getYearList(int param) {
		List<Integer> list = new ArrayList<Integer>();
		// i runs from -param up to 2 * param, so param 2 gives seven years, from two before to
		// four after the year of the static date.
		for (int i = -param; i < param * 2 + 1; i++) {
			list.add(getYear(date) + i);
		}
		return list;
	}

	/**
	 * 
	 * @descrip 季度名称
	 * @param @param quarterId
	 * @param @return
	 * 
	 */
	public static String getQuarterName(String quarterId) {
		// "0" maps to the whole-year label. Unrecognised ids give the empty string.
		if (quarterId.equals("1"))
			return "一季度";
		else if (quarterId.equals("2"))
			return "二季度";
		else if (quarterId.equals("3"))
			return "三季度";
		else if (quarterId.equals("4"))
			return "四季度";
		else if (quarterId.equals("0"))
			return "全年";
		else
			return "";
	}

	/**
	 * 
	 * @descrip 获取当前所在季度
	 * @param @return
	 * 
	 */
	public static int getpPeriodIndex() {
		int index = 0;
		int month = 0;
		// The month comes from the static date, and the result is a zero-based quarter index:
		// months 1–3 give 0 and months 10–12 give 3.
		month = getMonth(date);
		if (month == 1 || month == 2 || month == 3) {
			index = 0;
		}
		if (month == 4 || month == 5 || month == 6) {
			index = 1;
		}
		if (month == 7 || month == 8 || month == 9) {
			index = 2;
		}
		if (month == 10 || month == 11 || month == 12) {
			index = 3;
		}
		return index;
	}

	/**
	 * 
	 * @descrip date是星期几
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static String getWeekName(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK uses 1 for Sunday through 7 for Saturday, and that numbering drives the
		// chain below.
		int i = c.get(Calendar.DAY_OF_WEEK);
		return (i == 1) ? "周日" : ((i == 2) ? "周一" : ((i == 3) ? "周二"
				: ((i == 4) ? "周三" : ((i == 5) ? "周四"
						: ((i == 6) ? "周五" : ((i == 7) ? "周六" : ""))))));
	}

	public static String getWeekName() {
		return getWeekName(new Date());
	}

	/**
	 * 
	 * @descrip ts是否在最近hour小时内
	 * @param @param ts
	 * @param @param hour
	 * @param @return
	 * 
	 */
	public static boolean isInTime(Timestamp ts, int hour) {
		long todayTime = new Date().getTime();
		// Both bounds are inclusive, so a timestamp in the future returns false.
		return ts.getTime() >= todayTime - (long) hour * 60 * 60 * 1000
				&& ts.getTime() <= todayTime;
	}

	/**
	 * 
	 * @descrip 获取month月的最后一天
	 * @param @param month
	 * @param @return
	 * 
	 */
	public static String getMonthLastDate(String month) {
		// The month is matched as text with or without a leading zero. February always gives 28
		// here, and any unmatched string falls back to "31".
		String lastDate = "31";
		if (month.equals("2") || month.equals("02"))
			lastDate = "28";
		if (month.equals("4") || month.equals("04"))
			lastDate = "30";
		if (month.equals("6") || month.equals("06"))
			lastDate = "30";
		if (month.equals("9") || month.equals("09"))
			lastDate = "30";
		if (month.equals("11"))
			lastDate = "30";
		return lastDate;
	}

	/**
	 * 
	 * @descrip java.sql.Date类型转换为 "yyyy-MM-dd" 格式日期
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static final String toDateString(Object date) {
		String theDate = null;
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// java.sql.Date and Timestamp both extend java.util.Date, so every Date-typed argument
			// is formatted by this first check. Other types leave the result null.
			if (date instanceof java.util.Date)
				theDate = sdf.format((java.util.Date) date);
			else if (date instanceof java.sql.Date) {
				java.util.Date d = new java.util.Date(
						((java.sql.Date) date).getTime());
				theDate = sdf.format(d);
			} else if (date instanceof java.sql.Timestamp) {
				java.util.Date d = new java.util.Date(
						((java.sql.Timestamp) date).getTime());
				theDate = sdf.format(d);
			}
		}
		return theDate;
	}

	public static final String toDateString(Object date, String def) {
		// The default is returned both for null and for an argument that toDateString cannot
		// format.
		String theValue = null;
		if (date != null)
			theValue = toDateString(date);
		if (theValue == null)
			theValue = def;
		return theValue;
	}

	public static void main(String[] args) {
		// Prints a sample parse that uses hyphens in the time part of the pattern.
		System.out.println(DateUtil.convertStrToTimestamp(
				"2005-06-06 14-05-06", "yyyy-MM-dd HH-mm-ss"));
	}

	/**
	 * 
	 * @descrip 求date之后num天的日期
	 * @param @param date
	 * @param @param num
	 * @param @return
	 * 
	 */
	public static Date getNextDay(Date date, int num) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Unlike getNextDate, this moves by calendar days. A negative num moves backwards.
		calendar.add(Calendar.DAY_OF_MONTH, +num);
		return calendar.getTime();
	}

	/**
	 * 
	 * @descrip 获取当前年
	 * @param @return
	 * 
	 */
	public static int getCurYear() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * 
	 * @descrip 获取当前月
	 * @param @return
	 * 
	 */
	public static int getCurMonth() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * 
	 * @descrip 获取当前日
	 * @param @return
	 * 
	 */
	public static int getCurDay() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 
	 * @descrip 以年月日时分命名文件
	 * @param @return
	 * 
	 */
	public static String getFileName() {
		Date date = new Date();
		// Precision is to the minute, so two calls within the same minute return the same name.
		String nowTime = new SimpleDateFormat(SHORT_FILENAME).format(date);
		return nowTime;
	}

	/**
	 * 
	 * @descrip 以年月日时分秒命名文件
	 * @param @return
	 * 
	 */
	public static String getMFileName() {
		Date date = new Date();
		String nowTime = new SimpleDateFormat(FILE_NAME).format(date);
		return nowTime;
	}

	/**
	 * 
	 * @descrip 当前时间是否在指定时间段内
	 * @param @param begin
	 * @param @param end
	 * @param @param curTime
	 * @param @return
	 * 
	 */
	public boolean compareTime(Timestamp begin, Timestamp end, Timestamp curTime) {
		// Both ends are exclusive, so a curTime equal to begin or end returns false. This method
		// is not static, unlike the rest of the class.
		return curTime.after(begin) && curTime.before(end);
	}

	public static String dateConvert(String sdate) {
		StringBuffer sd = new StringBuffer(25);
		// Expects at least 10 characters, in the order year(4), month(2), day(2), hour(2).
		// Everything after the tenth character is appended after the colon as is, so
		// "YYYYMMDDhhmm" becomes "YYYY-MM-DD hh:mm".
		return sd.append(sdate.substring(0, 4)).append("-").append(sdate.substring(4, 6))
				.append("-").append(sdate.substring(6, 8)).append(" ")
				.append(sdate.substring(8, 10)).append(":")
				.append(sdate.substring(10)).toString();
	}

	/**
	 * 
	 * @descrip 转换日期
	 * @param @param sdate
	 * @param @return
	 * 
	 */
	public static String dateConverttoStr(String sdate) {
		StringBuffer sd = new StringBuffer(25);
		// Requires at least 12 characters. Anything after the twelfth is dropped, and the seconds
		// are always ":00".
		return sd.append(sdate.substring(0, 4)).append("-")
				.append(sdate.substring(4, 6)).append("-")
				.append(sdate.substring(6, 8)).append(" ")
				.append(sdate.substring(8, 10)).append(":")
				.append(sdate.substring(10, 12)).append(":00").toString();
	}

	/**
	 * 
	 * @descrip 获取cal的前一天，返回格式：'1988-04-21 8:00:00'
	 * @param @param cal
	 * @param @return
	 * 
	 */
	public static String timeUtil(Calendar cal) {
		int y = 0;
		int m = 0;
		int d = 0;
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		// Day 1 takes the length of the previous month from the table. For example, day 1 of month
		// 3 in a year divisible by 400 gives 02-29, and day 1 of month 1 gives December 31 of the
		// year before.
		if (day > 1) {
			d = day - 1;
			m = month;
			y = year;
		} else if (day == 1) {
			if (month == 5 || month == 7 || month == 10
					|| month == 12) {
				d = 30;
				m = month - 1;
				y = year;
			} else if (month == 2 || month == 4 || month == 6 || month == 8
					|| month == 9 || month == 11) {
				d = 31;
				m = month - 1;
				y = year;
			} else if (month == 3) {
				// This is the Gregorian leap rule: divisible by 4 but not by 100, or divisible by
				// 400.
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					d = 29;
					m = 2;
					y = year;
				} else {
					d = 28;
					m = 2;
					y = year;
				}
			} else if (month == 1) {
				d = 31;
				m = 12;
				y = year - 1;
			}
		}
		String dd = null;
		String mm = null;
		if (d < 10) {
			dd = "0" + d;
		} else {
			dd = d + "";
		}

		if (m < 10) {
			mm = "0" + m;
		} else {
			mm = m + "";
		}
		String yy = y + "";
		// Month and day are zero padded, but the hour is the fixed text "8:00:00" without padding.
		return yy + "-" + mm + "-" + dd + " " + "8:00:00";
	}

	/**
	 * 
	 * @descrip 获取cal的前n天，返回格式：'1988-04-21'
	 * @param @param cal
	 * @param @param n
	 * @param @return
	 * 
	 */
	public static String timeUtil2(Calendar cal, int n) {
		int y = 0;
		int m = 0;
		int d = 0;
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		// The three branches cover: n within the current month, n equal to the day (the last day
		// of the previous month), and n past the start of the month.
		if (day > n) {
			d = day - n;
			m = month;
			y = year;
		} else if (day == n) {
			if (month == 5 || month == 7 || month == 10
					|| month == 12) {
				d = 30;
				m = month - 1;
				y = year;
			} else if (month == 2 || month == 4 || month == 6 || month == 8
					|| month == 9 || month == 11) {
				d = 31;
				m = month - 1;
				y = year;
			} else if (month == 3) {
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					d = 29;
					m = 2;
					y = year;
				} else {
					d = 28;
					m = 2;
					y = year;
				}
			} else if (month == 1) {
				d = 31;
				m = 12;
				y = year - 1;
			}
		} else if (day < n) {
			// The shortfall is taken from the previous month's length. For example, day 3 of month
			// 5 with n = 5 gives newd = 2, so 30 - 2 = 28 in month 4. Only one month back is
			// reached, so n must not exceed the day plus the previous month's length.
			int newd = n - day;
			if (month == 5 || month == 7 || month == 10
					|| month == 12) {
				d = 30 - newd;
				m = month - 1;
				y = year;
			} else if (month == 2 || month == 4 || month == 6 || month == 8
					|| month == 9 || month == 11) {
				d = 31 - newd;
				m = month - 1;
				y = year;
			} else if (month == 3) {
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					d = 29 - newd;
					m = 2;
					y = year;
				} else {
					d = 28 - newd;
					m = 2;
					y = year;
				}
			} else if (month == 1) {
				d = 31 - newd;
				m = 12;
				y = year - 1;
			}
		}
		String dd = null;
		String mm = null;
		if (d < 10) {
			dd = "0" + d;
		} else {
			dd = d + "";
		}

		if (m < 10) {
			mm = "0" + m;
		} else {
			mm = m + "";
		}
		String yy = y + "";
		return yy + "-" + mm + "-" + dd;
	}

	/**
	 * 
	 * @descrip 获取time的前10天，入参为 '1988-04-01'
	 * @param @param time
	 * @param @return
	 * 
	 */
	public static String timeUtil3(String time) {
		int Y = 0;
		int M = 0;
		int D = 0;
		// Input must be yyyy-MM-dd with hyphens. Leading zeros on month and day are stripped by
		// hand before parsing.
		String[] times = time.split("-");
		String year = times[0];
		String month = times[1];
		String day = times[2];
		int y = Integer.parseInt(year);
		String oneM = month.charAt(0) + "";
		int m;
		if (oneM.equals("0")) {
			m = Integer.parseInt(month.charAt(1) + "");
		} else {
			m = Integer.parseInt(month);
		}
		String oneD = day.charAt(0) + "";
		int d;
		if (oneD.equals("0")) {
			d = Integer.parseInt(day.charAt(1) + "");
		} else {
			d = Integer.parseInt(day);
		}
		if (d > 10) {
			Y = y;
			M = m;
			D = d - 10;
		} else if (d <= 10) {
			// When d is 10 or less, n days are taken from the end of the previous month. For
			// example, day 4 of month 7 gives n = 6 and 30 - 6 = 24 in month 6, and day 10 gives
			// that month's last day.
			int n = 10 - d;
			if (m == 2 || m == 4 || m == 6 || m == 8 || m == 9 || m == 11) {
				M = m - 1;
				D = 31 - n;
				Y = y;
			} else if (m == 5 || m == 7 || m == 10 || m == 12) {
				M = m - 1;
				D = 30 - n;
				Y = y;
			} else if (m == 3) {
				if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) {
					M = 2;
					D = 29 - n;
					Y = y;
				} else {
					M = 2;
					D = 28 - n;
					Y = y;
				}
			} else if (m == 1) {
				M = 12;
				D = 31 - n;
				Y = y - 1;
			}
		}
		String strM;
		if (M >= 10) {
			strM = M + "";
		} else {
			strM = "0" + M;
		}
		String strD;
		if (D >= 10) {
			strD = D + "";
		} else {
			strD = "0" + D;
		}
		return Y + "-" + strM + "-" + strD;
	}

	/**
	 * 
	 * @descrip 获取往前推10年的所有年份
	 * @param @return
	 * 
	 */
	public static List<HashMap<String, String>> getYears() {
		// Builds ten single-entry maps from the current year downwards, each mapping the year text
		// to its labelled form.
		List<HashMap<String, String>> _list = new ArrayList<HashMap<String, String>>();
		int year = getCurYear();
		for (int i = 0; i < 10; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put(String.valueOf(year), year + "年");
			year--;
			_list.add(hm);
		}
		return _list;
	}

	/**
	 * 
	 * @descrip 获取往前推10年的所有年份
	 * @param @return
	 * 
	 */
	public static List<String> getYearList() {
		// Returns the same ten labelled years as getYears, newest first, without the keys.
		List<String> _list = new ArrayList<String>();
		int year = getCurYear();
		for (int i = 0; i < 10; i++) {
			_list.add(year + "年");
			year--;
		}
		return _list;
	}

	/**
	 * 
	 * @descrip 将 yyyyMMdd 格式化为 yyyy-MM-dd
	 * @param @param date
	 * @param @return
	 * 
	 */
	public static String formatJYDate(String date) {
		// Requires at least 8 characters. Characters after the eighth are ignored.
		return date.substring(0, 4) + "-" + date.substring(4, 6) + "-"
				+ date.substring(6, 8);
	}

	/**
	 * 
	 * @descrip 将 HHmmss 格式化为 HH:mm:ss
	 * @param @param time
	 * @param @return
	 * 
	 */
	public static String formatJYTime(String time) {
		// Requires at least 6 characters, read as two-digit hour, minute and second.
		return time.substring(0, 2) + ":" + time.substring(2, 4) + ":"
				+ time.substring(4, 6);
	}

	/**
	 * 
	 * @descrip 获取距现在的相对时间描述
	 * @param @param time
	 * @param @return
	 * 
	 */
	public static String getPDateString(String time) {
		String t = "";
		if (!StringUtil.removeNull(time).equals("")) {
			// time must match yyyy-MM-dd HH:mm:ss. Otherwise convertStrToDate returns null and
			// getTime cannot be called on it.
			Date d = convertStrToDate(time, ANAME);
			long a = System.currentTimeMillis();
			long b = d.getTime();
			// Both values are truncated to whole seconds before subtracting. The buckets then use
			// integer division, so 7300 seconds gives 7300 / 3600 = 2 hours.
			long num = a / 1000 - b / 1000;
			// Differences of three days (259200 s) or more, and future times with a negative num,
			// keep the original string.
			t = time;
			if (num >= 0 && num < 60)
				t = num + "秒前";
			if (num >= 60 && num < 3600)
				t = num / 60 + "分钟前";
			if (num >= 3600 && num < 86400)
				t = num / 3600 + "小时前";
			if (num >= 86400 && num < 259200)
				t = num / 86400 + "天前";
		}
		return t;
	}

	/**
	 * 
	 * @descrip 获取日期（今天、昨天、前天）
	 * @param @param time
	 * @param @return
	 * 
	 */
	public static String getReDate(String time) {
		String t = "";
		if (!StringUtil.removeNull(time).equals("")) {
			// The day is parsed at local midnight, so num counts seconds since the start of that
			// day. Today's date falls below 86400, yesterday's falls between 86400 and 172800, and
			// a future date keeps the original string.
			Date d = convertStrToDate(time, AN);
			long a = System.currentTimeMillis();
			long b = d.getTime();
			long num = a / 1000 - b / 1000;
			t = time;
			if (num >= 0 && num < 86400)
				t = "今天";
			if (num >= 86400 && num < 172800)
				t = "昨天";
			if (num >= 172800 && num < 259200)
				t = "前天";
		}
		return t;
	}

	/**
	 * 
	 * @descrip指定第几月的第一天
	 * @param @param month
	 * @param @return
	 * 
	 */
	public static String getCurrentMonthFirstDay(String cTime, int month) {
		// A non-empty cTime must be in yyyy-MM-dd HH:mm:ss form. An empty one starts from the
		// current time. A negative month moves backwards, so -1 gives the previous month's first
		// day at 00:00:00.
		Calendar c = Calendar.getInstance();
		if (!StringUtil.removeNull(cTime).equals(""))
			c.setTime(getDateByStr(cTime));
		// 设置月份
		c.add(Calendar.MONTH, month);
		// 将本月的第一天设置为该月的第一天
		c.set(Calendar.DAY_OF_MONTH, 1);
		// 把小时设置为0
		c.set(Calendar.HOUR_OF_DAY, 0);
		// 把分钟设置为0
		c.set(Calendar.MINUTE, 0);
		// 把秒设置为0
		c.set(Calendar.SECOND, 0);
		return getGeneralDateString(c.getTime());
	}

	/**
	 * 
	 * @descrip 指定第几月的最后一天
	 * @param @param month
	 * @param @return
	 * 
	 */
	public static String getCurrentMonthLastDay(String cTime, int month) {
		// The month is added before the day is set, so getActualMaximum measures the target month.
		// Starting from the 31st and adding one month first clamps to that month's end, then the
		// day is set to its true last day, 28 to 31.
		Calendar ca = Calendar.getInstance();
		if (!StringUtil.removeNull(cTime).equals(""))
			ca.setTime(getDateByStr(cTime));
		// 设置月份
		ca.add(Calendar.MONTH, month);
		// 将本月重新设置为月末
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
		// 把小时设置为23
		ca.set(Calendar.HOUR_OF_DAY, 23);
		// 把分钟设置为59
		ca.set(Calendar.MINUTE, 59);
		// 把秒设置为59
		ca.set(Calendar.SECOND, 59);
		return getGeneralDateString(ca.getTime());
	}
}
