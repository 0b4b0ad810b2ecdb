/*
 * Shows a route as an expandable list in which each group is a RouteDay and each child is one of
 * that day's RoutePoi stops. The constructor takes the days from routeBean and builds child_list
 * beside them, and the count and getter overrides read these two lists rather than the groupData
 * and childData handed to the superclass. Both view methods inflate a layout only when no recycled
 * view is supplied, then fetch child views through ViewHolder.get. A child row also shows the
 * travel leg from the previous stop, and its traffic block opens an ActionSheet that passes the
 * stop's name and coordinates to one of three DaoHangUtils navigation calls.
 */
package com.velnotro.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.RouteBean;
import com.velnotro.env.bean.RouteDay;
import com.velnotro.env.bean.RoutePoi;
import com.velnotro.env.util.DaoHangUtils;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RouteAdapter extends SimpleExpandableListAdapter {
	/**
	 * Replaced in the constructor by the route's day list; group positions index into it.
	 */
	public List<RouteDay> grouplist = new ArrayList<RouteDay>();
	/**
	 * Parallel to grouplist: entry i holds the stops of day i and is never null.
	 */
	public List<List<RoutePoi>> child_list = new ArrayList<List<RoutePoi>>();
	public Context context;

	public RouteBean routeBean;

	public RouteAdapter(Context context,
			List<Map<String, Object>> groupData, int groupLayout,
			String[] groupFrom, int[] groupTo, List<List<Map<String, Object>>> childData,
			int childLayout, String[] childFrom, int[] childTo,RouteBean routeBean) {
		super(context, groupData, groupLayout, groupFrom, groupTo, childData,
				childLayout, childFrom, childTo);
		this.routeBean = routeBean;
		this.context = context;
		grouplist = routeBean.getRouteDayList();
		for (int i = 0; i < grouplist.size(); i++) {
			RouteDay sm = grouplist.get(i);
			List<RoutePoi> l = sm.pois;
			// A day without pois gets an empty list, so getChildrenCount returns 0 for it instead
			// of throwing.
			if(l==null){
				l = new ArrayList<RoutePoi>();
			}
			child_list.add(l);
		}
	}

	@Override
	public int getGroupCount() {
		return grouplist.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return child_list.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return grouplist.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return child_list.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Only the child index is used, so stops at the same index on different days share an id;
		// hasStableIds reports false accordingly.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	/**
	 * Collapses a TextView with GONE when its text is empty, so it takes no space; it must run
	 * after setText to see the current row's text.
	 */
	private void isshow(TextView tv){
		if(tv.getText().toString().length()>0){
			tv.setVisibility(View.VISIBLE);
		}else{
			tv.setVisibility(View.GONE);
		}
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_group_route, parent, false);
		}
		RouteDay gMap = grouplist.get(groupPosition);
		TextView daynum_tv = (TextView) ViewHolder.get(convertView,
				R.id.daynum_tv);
		TextView title_tv = (TextView) ViewHolder.get(convertView,
				R.id.title_tv);
		// Set on every bind, so recycled views also get the fake bold paint.
		daynum_tv.getPaint().setFakeBoldText(true);
		title_tv.getPaint().setFakeBoldText(true);
		TextView description_tv = (TextView) ViewHolder.get(convertView,
				R.id.description_tv);
		// The day number gets a "D" prefix; a daynum of 3 shows as "D3".
		daynum_tv.setText("D" + StringUtil.removeNull(gMap.daynum));
		title_tv.setText(StringUtil.removeNull(gMap.title));
		description_tv.setText(StringUtil.removeNull(gMap.description));
		// Visibility is recomputed on each bind, so a recycled row that hid an empty title is
		// shown again for a day that has one.
		isshow(title_tv);
		isshow(description_tv);
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator
					.inflate(R.layout.item_child_route, parent, false);
		}
		RouteDay gMap = grouplist.get(groupPosition);
		LinearLayout ly_traffic = (LinearLayout) ViewHolder.get(convertView,
				R.id.ly_traffic);

		TextView scenicname_tv = (TextView) ViewHolder.get(convertView,
				R.id.scenicname_tv);
		TextView description_tv = (TextView) ViewHolder.get(convertView,
				R.id.description_tv);
		ImageView coverpic_iv = (ImageView) ViewHolder.get(convertView,
				R.id.coverpic_iv);
		ImageView img_type = (ImageView) ViewHolder.get(convertView,
				R.id.img_type);

		ImageView img_tools = (ImageView) ViewHolder.get(convertView,
				R.id.img_tools);
		TextView traffic_m_d_tv = (TextView) ViewHolder.get(convertView,
				R.id.traffic_m_d_tv);

		TextView traffic_d_tv = (TextView) ViewHolder.get(convertView,
				R.id.traffic_d_tv);
		TextView weather_tv = (TextView) ViewHolder.get(convertView,
				R.id.weather_tv);
		TextView triptime_tv = (TextView) ViewHolder.get(convertView,
				R.id.triptime_tv);
		RelativeLayout traffic_m_d_ly = (RelativeLayout) ViewHolder.get(convertView,R.id.traffic_m_d_ly);
		if (gMap != null) {
			List<RoutePoi> cList = gMap.pois;
			// childPosition indexes the day's pois list, the same list child_list holds for this
			// group.
			RoutePoi map = cList.get(childPosition);

			scenicname_tv.setText(StringUtil.removeNull(map.poiname));
			description_tv.setText(StringUtil.removeNull(map.description));
			// If building the Picasso request throws, the pending request on the view is cancelled
			// and the placeholder set, so a recycled row does not keep the previous stop's cover.
			try {
				String url = StringUtil.removeNull(map.coverpic);
				Picasso.with(context)
						.load(url)
						.placeholder(R.drawable.zwt_wlb_16_9)
						.error(R.drawable.zwt_wlb_16_9)
						.into(coverpic_iv);
			} catch (Exception e) {
				Picasso.with(context).cancelRequest(coverpic_iv);
				coverpic_iv.setImageResource(R.drawable.zwt_wlb_16_9);
			}
			String poitype = StringUtil.removeNull(map.poitype);
			// Only these two poitype values set an icon; any other value leaves img_type as it
			// was.
			if (poitype.equals("Scenic")) {
				img_type.setImageResource(R.drawable.xc_xq_jd_green);
			} else if (poitype.equals("Restaurant")) {
				img_type.setImageResource(R.drawable.xc_xq_fd_orange);
			}

			// The first stop of a day has no preceding leg, so its traffic block is hidden.
			if(childPosition==0){
				ly_traffic.setVisibility(View.GONE);
			}else{
				ly_traffic.setVisibility(View.VISIBLE);
			}

			// traffictool is used only when traffictype matches no case below; cases 0 to 7 each
			// overwrite it and set the matching icon.
			String tool = StringUtil.removeNull(map.traffictool);

			String min = StringUtil.removeNull(map.trafficmins);
			// trafficdistance is turned into text by concatenation; a distance of 2.5 later shows
			// as "距离2.5km".
			String distance = map.trafficdistance+"";
			switch (map.traffictype) {
			case 0:
				img_tools.setImageResource(R.drawable.xc_xq_walk);
				tool = "步行";
				break;
			case 1:
				img_tools.setImageResource(R.drawable.xc_xq_bybus);
				tool = "乘车";
				break;
			case 2:
				tool = "步行";
				img_tools.setImageResource(R.drawable.xc_xq_walk);
				break;
			case 3:
				tool = "乘公交车";
				img_tools.setImageResource(R.drawable.xc_xq_bybus);
				break;
			case 4:
				tool = "打车";
				img_tools.setImageResource(R.drawable.xc_xq_taxi);
				break;
			case 5:
				tool = "自驾";
				img_tools.setImageResource(R.drawable.xc_xq_selfdrive);
				break;
			case 6:
				tool = "乘火车";
				img_tools.setImageResource(R.drawable.xc_xq_bytrain);
				break;
			case 7:
				tool = "乘船";
				img_tools.setImageResource(R.drawable.xc_xq_byship);
				break;
			}

			String weather = StringUtil.removeNull(map.weather);

			// For example, traffictype 4 with trafficmins "15" gives "打车约15分钟".
			traffic_m_d_tv.setText(tool + "约" + min + "分钟");
			traffic_d_tv.setText("距离" + distance + "km");
			weather_tv.setText(weather);

			String triptime = StringUtil.removeNull(map.triptime);
			// An empty trip time hides its view so the row does not show a blank line.
			if(triptime.equals("")){
				triptime_tv.setVisibility(View.GONE);
			}else{
				triptime_tv.setVisibility(View.VISIBLE);
				triptime_tv.setText(triptime);
			}
			// A new listener is attached on each bind, replacing the one from the row's previous
			// use, so a recycled view navigates to the stop it now shows.
			traffic_m_d_ly.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The theme is set on the adapter's context before the ActionSheet is built,
					// so the sheet picks up that style.
					context.setTheme(R.style.ActionSheetStyleIOS7);
					ActionSheet menuView = new ActionSheet(context, false);
					menuView.setCancelButtonTitle("取消");
					menuView.addItems("百度导航", "高德导航","滴滴出行");
					menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

						@Override
						public void onItemClick(int itemPosition) {
							// Positions follow the addItems order, and each case reads the stop
							// again from grouplist at click time using the captured group and
							// child positions.
							switch (itemPosition) {
							case 0:
								DaoHangUtils.navBaidu(context,StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).poiname),
										StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).lat),
										StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).lng));
								break;
							case 1:
								DaoHangUtils.navGaode(context, StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).poiname),
										StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).lat),
										StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).lng));
								break;
							case 2:
								DaoHangUtils.navDidi(context, StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).poiname),
										StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).lat),
										StringUtil.removeNull(grouplist.get(groupPosition).pois.get(childPosition).lng));
								break;
								default:
									break;
							}
						}
					});
					menuView.setCancelableOnTouchMenuOutside(true);
					menuView.showMenu();
				}

			});

		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list report clicks on stop rows.
		return true;
	}

}
