/*
 * Builds a two-level expandable list of Foot footprints from the footlist passed to the
 * constructor. The constructor parses each footprint's time, keeps one footprint per year as a
 * group, and gathers each group's children. The overridden count, item and view methods read only
 * mgroupData and mchildData, not the map data given to the SimpleExpandableListAdapter superclass.
 * childlist is shared state, reassigned from mchildData before each read in getChildrenCount and
 * getChildView.
 */
package com.velnotro.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.Foot;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFootAdapter extends SimpleExpandableListAdapter {

	/**
	 * Holds the constructor's footlist by reference. It may be null, in which case no groups are
	 * built and the list is empty.
	 */
	List<Foot> mfootlist = new ArrayList<>();
	List<String> datelist = new ArrayList<>();
	List<String> yearlist = new ArrayList<>();
	List<String> daylist = new ArrayList<>();
	List<Foot> datefootlist = new ArrayList<>();

	private List<Foot> mgroupData = new ArrayList<>();
	private List<Foot> mgrouplist2 = new ArrayList<>();
	private List<List<Foot>> mchildData = new ArrayList<>();
	/**
	 * Scratch reference to the current group's children; it is overwritten on each call that reads
	 * it.
	 */
	public List<Foot> childlist = new ArrayList<Foot>();

	public Context context;

	/**
	 * The superclass still receives the group and child maps and layouts, but the overrides below
	 * never consult them.
	 */
	public MyFootAdapter(Context context, List<Map<String, Object>> groupData, int groupLayout, String[] groupFrom, int[] groupTo,
			List<List<Map<String, Object>>> childData, int childLayout, String[] childFrom, int[] childTo, List<Foot> footlist) {
		super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
		this.mfootlist = footlist;

		this.context = context;

		if (mfootlist != null) {

			for (int i = 0; i < mfootlist.size(); i++) {
				String data = StringUtil.removeNull(mfootlist.get(i).time);

				// Only time strings longer than ten characters are parsed. Shorter or empty times
				// are skipped and produce no group.
				if (!data.equals("") && data.length() > 10) {
					// The formatted date must be at least seven characters long, or the substring
					// calls throw. The year is its first four characters and the day key its first
					// seven.
					String ss = DateUtil.getDateString(DateUtil.convertStrToDate(data));
					String year = ss.substring(0, 4);
					String day = ss.substring(0, 7);
					datelist.add(data);
					yearlist.add(year);
					daylist.add(day);
					datefootlist.add(mfootlist.get(i));

				}
			}
			// one representative footprint per year
			Map<String, Foot> map = new HashMap<>();
			for (int i = 0; i < yearlist.size(); i++) {

				String g_name = StringUtil.removeNull(yearlist.get(i));
				
				if (!g_name.equals("")) {
					
					// Later footprints overwrite earlier ones, so each year keeps the last
					// footprint seen for it in list order.
					map.put(g_name, datefootlist.get(i));
				}

			}
			
			
			// HashMap iteration order is unspecified, so groups are not guaranteed to appear
			// sorted by year.
			for (Foot foot : map.values()) {
				
				mgroupData.add(foot);
				
			}
			
			
			
			
			// Children are the footprints whose full time string equals the group footprint's
			// time. Each entry in mchildData is its own list.
			if (mgroupData != null) {
				for (int j = 0; j < mgroupData.size(); j++) {
					// A fresh list per group keeps each mchildData entry separate instead of
					// sharing one list.
					mgrouplist2 = new ArrayList<>();
					String gname1 = StringUtil.removeNull(mgroupData.get(j).time);

					for (int i = 0; i < mfootlist.size(); i++) {
						String gname2 = StringUtil.removeNull(mfootlist.get(i).time);

						if (gname1.equals(gname2)) {
							mgrouplist2.add(mfootlist.get(i));
						}
					}

					mchildData.add(mgrouplist2);
				}
			}

		}

	}

	@Override
	public int getGroupCount() {
		return mgroupData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Also stores the group's list in childlist as a side effect; a groupPosition outside
		// mgroupData throws IndexOutOfBoundsException.
		childlist = mchildData.get(groupPosition);

		return childlist.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mgroupData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mchildData.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which change whenever the groups are rebuilt, hence false.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_group_foot, parent, false);
		}

		TextView year_tv = ViewHolder.get(convertView, R.id.year_tv);

		// The group header shows the representative footprint's full time string after the literal
		// prefix "D", not the year key.
		year_tv.setText("D" + StringUtil.removeNull(mgroupData.get(groupPosition).time));

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_child_foot, parent, false);
		}

		// Re-read on every call because getChildrenCount may have pointed childlist at another
		// group.
		childlist = mchildData.get(groupPosition);

		TextView day_tv = ViewHolder.get(convertView, R.id.day_tv);
		TextView city_name_tv = ViewHolder.get(convertView, R.id.city_name_tv);
		ImageView img = ViewHolder.get(convertView, R.id.img);

		TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
		TextView type_tv = ViewHolder.get(convertView, R.id.type_tv);

		city_name_tv.setText(StringUtil.removeNull(childlist.get(childPosition).cityName));
		day_tv.setText(StringUtil.removeNull(childlist.get(childPosition).time));

		name_tv.setText(StringUtil.removeNull(childlist.get(childPosition).scenicname));

		type_tv.setText(StringUtil.removeNull(childlist.get(childPosition).traceType));

		try {
			String url = StringUtil.removeNull(childlist.get(childPosition).coverpic);

			// Picasso rejects an empty path string but accepts null, which just shows the
			// placeholder, so an empty cover URL is turned into null. Other exceptions are
			// swallowed and leave the image as it was.
			Picasso.with(context).load(url.equals("") ? null : url).placeholder(R.drawable.zwt_wlb_16_9)
					.error(R.drawable.zwt_wlb_16_9)
					.into(img);
		} catch (Exception e) {
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
