/*
 * Static helpers over the flattened list of MyTripRouteDayOrPoi rows, where dayOrPoi 0 marks a day
 * label and 1 a destination. They count and collect day rows, find a day's destinations by
 * pDaynum, and remove destinations by day or by id through an iterator the caller supplies. They
 * also compute a day's date from the start date.
 */
package com.velnotro.env.trip.helper;

import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 专门处理地点和ItemList的操作
 *
 */
public class TripHepler {
	/**
	 * Mutable static state shared by every caller of the class; the methods below take their lists
	 * as arguments instead of reading these fields.
	 */
	public static List<MyTripRouteDayOrPoi> selectPoiList = new ArrayList<MyTripRouteDayOrPoi>();
	public static int daynum = 0;

	// 算出天数
	public static int getDayCount(List<MyTripRouteDayOrPoi> etList) {
		// Only day rows are counted, so [day1, poiA, day2] gives 2 and an empty list gives 0.
		int count = 0;
		for (int i = 0; i < etList.size(); i++) {
			MyTripRouteDayOrPoi obj = etList.get(i);
			if (obj.getDayOrPoi() == 0) {
				count++;
			}
		}
		return count;
	}

	// 根据目的地数据源返回天数集合
	public static List<MyTripRouteDayOrPoi> getDayNumList(List<MyTripRouteDayOrPoi> list) {
		// Returns the same row objects, not copies, so a change made to one also shows in the
		// source list.
		List<MyTripRouteDayOrPoi> rList = new ArrayList<MyTripRouteDayOrPoi>();
		for (int i = 0; i < list.size(); i++) {
			MyTripRouteDayOrPoi obj = list.get(i);
			if (obj.getDayOrPoi() == 0) {
				rList.add(obj);
			}
		}
		return rList;
	}

	// 根据天数集合的一个天数删除它对应的全部目的地
	public static void iteratorDelete(Iterator<MyTripRouteDayOrPoi> it,
			int dayNum) {
		// Drains the iterator and removes through it.remove, which edits the underlying collection
		// during iteration. Day rows are never removed, only destinations whose pDaynum equals
		// dayNum.
		while (it.hasNext()) {
			MyTripRouteDayOrPoi o = it.next();
			if (o.getpDaynum() == dayNum && o.getDayOrPoi() == 1) {
				it.remove();
			}

		}
	}

	// 通过删除的poi的id删除该poi.
	public static void iteratorDeleteByPoino(Iterator<MyTripRouteDayOrPoi> it,
			String poino) {
		// Removes every matching destination, not just the first; day rows are skipped even if
		// their poino matches.
		while (it.hasNext()) {
			MyTripRouteDayOrPoi o = it.next();
			if (StringUtil.removeNull(o.getPoino()).equals(poino)
					&& o.getDayOrPoi() == 1) {
				it.remove();
			}

		}
	}

	// 根据开始日期算出之后每天的日期
	public static String getRouteDay(String sDate, int num) {
		// Parses sDate, moves it num steps with DateUtil.getNextDay, then formats it back, so the
		// result uses DateUtil's string format.
		Date rDate = DateUtil.getNextDay(DateUtil.convertStrToDate(sDate), num);
		return DateUtil.getDateString(rDate);
	}

	// 根据要delete的daynum找到所有的poi
	public static List<MyTripRouteDayOrPoi> getPoiByDay(
			List<MyTripRouteDayOrPoi> list, int daynum) {
		List<MyTripRouteDayOrPoi> mlist = new ArrayList<MyTripRouteDayOrPoi>();
		for (int i = 0; i < list.size(); i++) {
			MyTripRouteDayOrPoi obj = list.get(i);
			if (obj.getpDaynum() == daynum && obj.getDayOrPoi() == 1) {
				// The index counts day rows too: for [day1, poiA(p1), day2, poiB(p2)] and daynum
				// 2, poiB is returned with index 3. The shared row object itself is modified.
				obj.setIndex(i);//***标识位置
				mlist.add(obj);
	
			} 
		}
		return mlist;
	}

}
