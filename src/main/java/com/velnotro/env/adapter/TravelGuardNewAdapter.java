package com.velnotro.env.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.velnotro.env.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 行程装备: groups of equipment, each group row showing its "groupname", each child row the
 * item's "equipmentname" with a check box ticked when "ready" is "Y". The child row carries a
 * ViewHolder1 as its tag; the activity toggles the box from the row click, so the box itself
 * takes no touches.
 */
public class TravelGuardNewAdapter extends SimpleExpandableListAdapter {

	private List<Map<String, Object>> mGroupData;
	private List<List<Map<String, Object>>> mChildData;
	private int[] mGroupTo;
	private int[] mChildTo;

	public TravelGuardNewAdapter(Context context,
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

	public static class ViewHolder1 {
		public TextView childTextView;
		public CheckBox childCheckBox;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View v = convertView == null ? newGroupView(isExpanded, parent) : convertView;
		TextView groupTextView = (TextView) v.findViewById(mGroupTo[0]);
		// Groups read "groupname", not the "name" key used by the destination lists.
		groupTextView.setText(StringUtil.removeNull(mGroupData.get(groupPosition).get("groupname")));
		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder1 holder;
		if (convertView == null) {
			convertView = newChildView(isLastChild, parent);
			holder = new ViewHolder1();
			// childTo needs at least two ids: the text at index 0 and the check box at index 1.
			holder.childTextView = (TextView) convertView.findViewById(mChildTo[0]);
			holder.childCheckBox = (CheckBox) convertView.findViewById(mChildTo[1]);
			// A box that neither takes focus nor clicks lets the tap reach the row, where the
			// activity toggles it.
			holder.childCheckBox.setFocusable(false);
			holder.childCheckBox.setClickable(false);
			// The tag is set only when the view is built, so every view passed back in must come
			// from this adapter's newChildView.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		Map<String, Object> item = mChildData.get(groupPosition).get(childPosition);
		holder.childTextView.setText(StringUtil.removeNull(item.get("equipmentname")));
		// The box is ticked only when "ready" is exactly "Y"; "y", "N" or any other value leaves
		// it clear. It is set on every bind, so recycled rows never keep an old tick.
		holder.childCheckBox.setChecked(StringUtil.removeNull(item.get("ready")).equals("Y"));
		return convertView;
	}

}
