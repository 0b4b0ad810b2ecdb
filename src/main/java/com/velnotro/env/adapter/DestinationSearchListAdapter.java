package com.velnotro.env.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.velnotro.env.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Destinations grouped by area: each group row shows the group's "name", each child row the
 * "name" of one of its sub-destinations. The key arrays given by the callers name no entry of the
 * server maps, so the rows are filled here from "name" into the first view id of each id array.
 */
public class DestinationSearchListAdapter extends SimpleExpandableListAdapter {

	private List<Map<String, Object>> mGroupData;
	private List<List<Map<String, Object>>> mChildData;
	private int[] mGroupTo;
	private int[] mChildTo;

	public DestinationSearchListAdapter(Context context,
			List<Map<String, Object>> groupData, int groupLayout,
			String[] groupFrom, int[] groupTo,
			List<List<Map<String, Object>>> childData, int childLayout,
			String[] childFrom, int[] childTo) {
		super(context, groupData, groupLayout, groupFrom, groupTo, childData,
				childLayout, childFrom, childTo);
		this.mGroupData = groupData;
		this.mChildData = childData;
		this.mGroupTo = groupTo;
		this.mChildTo = childTo;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A recycled view is reused as it is. Only a missing one is built from groupLayout through
		// newGroupView.
		View v = convertView == null ? newGroupView(isExpanded, parent) : convertView;
		// Only the first id of groupTo is filled. Any other ids in the layout keep whatever the
		// layout or a recycled view had.
		TextView name_tv = (TextView) v.findViewById(mGroupTo[0]);
		name_tv.setText(StringUtil.removeNull(mGroupData.get(groupPosition).get("name")));
		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView == null ? newChildView(isLastChild, parent) : convertView;
		TextView name_tv = (TextView) v.findViewById(mChildTo[0]);
		// childData must hold one list per group, in group order, or this lookup goes out of
		// range.
		name_tv.setText(StringUtil.removeNull(mChildData.get(groupPosition)
				.get(childPosition).get("name")));
		return v;
	}

}
