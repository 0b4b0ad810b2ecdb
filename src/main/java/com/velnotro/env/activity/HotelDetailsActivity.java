/*
 * Shows one hotel's details and its bookable rooms for a chosen stay, loading them from the hotel
 * service. onCreate binds the views and sets the default stay of today to tomorrow. It then
 * requests the details for the hotelId and source taken from the intent. The listener stores the
 * parsed Hotel in the shared hotel field, and bindData fills the header and the room list from it.
 * Picking new dates re-sends the same request with the new comeDate and leaveDate. Tapping a rate
 * plan orders the room and opens the returned page in a web view, while the navigation sheet and
 * the room click read the same hotel field.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Hotel;
import com.velnotro.env.bean.HotelRoom;
import com.velnotro.env.bean.RatePlanBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.custom.MyExpandableListView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DaoHangUtils;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnRefreshListener sends the pull gestures to onRefresh and onLoadMore. Both only
 * end the animation and never reload any data.
 */
public class HotelDetailsActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
	@Bind(R.id.wl_ly) LinearLayout wl_ly;
	@Bind(R.id.hotelName_tv) TextView	hotelName_tv;
	@Bind(R.id.refresh_view) PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.distance_tv) TextView	distance_tv;
	@Bind(R.id.head_ly) LinearLayout	head_ly;
	@Bind(R.id.left_tv)	TextView	left_tv;
	@Bind(R.id.start_date)	TextView	start_date;
	@Bind(R.id.address_tv)	TextView	address_tv;
	@Bind(R.id.listview_placemore)	PullableScrollView	scrollview;
	@Bind(R.id.right_tv)	TextView	right_tv;
	@Bind(R.id.count_day)	TextView	count_day;
	@Bind(R.id.expandableListView)	MyExpandableListView expandableListView;
	@Bind(R.id.hotel_details_ly) LinearLayout	hotel_details_ly;
	@Bind(R.id.center_tv) TextView center_tv;
	@Bind(R.id.end_date) TextView end_date;
	@Bind(R.id.image_iv)  ImageView image_iv;
	@Bind(R.id.starRated_tv)  TextView starRated_tv;
	/**
	 * The field starts as an empty Hotel rather than null. This lets the scroll listener and the
	 * action sheet call its getters before the first response arrives.
	 */
	private Hotel hotel=new Hotel();
	private RoomAdapter mAdatper;
	private String hotelId = "";
	private int source = 0;
	/**
	 * comeDate and leaveDate hold yyyy-MM-dd strings. initView sets them first, and
	 * onActivityResult replaces them; both the detail and order requests send them.
	 */
	private String comeDate = "";
	private String leaveDate = "";
	/**
	 * pageNo and pageSize are sent unchanged with every detail request, since nothing in this
	 * class changes them.
	 */
	private int pageNo = 1;
	private int pageSize = 100;
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog was shown before each hotelDetail call. It is hidden first so that it
			// closes even when no hotel is parsed.
			MyApplication.hideProgressDialog();
			// If the request fails or returns nothing, the current hotel is kept. Later handlers
			// such as the action sheet and the child click read hotel without a null
			// check.
			Hotel result= JSON.parseObject(FastJsonUtil.getResult(response, HotelDetailsActivity.this), Hotel.class);
			if(result!=null){
				hotel=result;
				bindData(hotel);
			}
		}
	};
	
	private Response.Listener<String> orderHotelListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The booking page address is read from the paged result and opened in
			// TCWebViewActivity with a fixed title. No dialog is hidden here, because orderHotel
			// is called without showing one.
			String   url=FastJsonUtil.getPageResult(response, HotelDetailsActivity.this);
			Intent intent = new Intent(HotelDetailsActivity.this, TCWebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", "酒店预订");
			startActivity(intent);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_details);
		// ButterKnife.bind must come before any use of the annotated fields. initView in turn must
		// run before initData, because it sets the dates that the first request sends.
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		initView();
		initData();
		bindListener();
	}

	@SuppressLint("SimpleDateFormat")
	private void initView() {
		// The stay defaults to tonight, with check-in today and check-out tomorrow.
		Date dNow = new Date(); // 当前时间
		Date dBefore = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dNow);
		// Calendar carries the extra day across month and year boundaries. For example, the last
		// day of a month rolls over to the 1st of the next.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date dAfter = calendar.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
		// The names are crossed. defaultStartDate holds tomorrow and is shown in end_date, while
		// defaultEndDate holds today and is shown in start_date.
		String defaultStartDate = sdf1.format(dAfter);
		String defaultEndDate = sdf1.format(dNow);
		// The yyyy-MM-dd values go to the server, and the MM-dd values are only labels.
		leaveDate = sdf.format(dAfter);
		comeDate = sdf.format(dNow);
		start_date.setText(defaultEndDate);
		end_date.setText(defaultStartDate);
		count_day.setText("共1晚");
		// mutate gives this view its own copy of the drawable state, so changing alpha does not
		// change other views sharing the drawable. The header starts fully transparent.
		head_ly.getBackground().mutate().setAlpha(0);
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			@Override
			public void isShow(boolean isShow) {
				// The header is hidden while the refresh layout shows its pull indicator, and
				// shown again once it is gone.
				if (isShow) {
					head_ly.setVisibility(View.GONE);
				} else {
					head_ly.setVisibility(View.VISIBLE);
				}
			}
		});
		scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {

			// Fades the header background in as the content scrolls under it
			@SuppressLint("UseValueOf")
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				// The height is 0 before layout, and this check also keeps the division below from
				// dividing by zero.
				if (head_ly != null && head_ly.getHeight() > 0) {
					int lHeight = head_ly.getHeight();
					if (t < lHeight) {
						// The fade scales with scroll distance. With a 100 px header and t = 50,
						// 50 / 100 * 200 gives an alpha of 100, so alpha climbs toward 200 while
						// the header is being crossed.
						int progress = (int) (new Float(t) / new Float(lHeight) * 200);
						head_ly.getBackground().mutate().setAlpha(progress);
						// Truncation gives 0 near the top, not only at t = 0. With a 300 px
						// header, t = 1 gives 0.67, which becomes 0, so the title is cleared.
						if (progress == 0) {
							left_tv.setBackgroundResource(R.drawable.ty_fh2);
							center_tv.setText("");
						}
					} else {
						// Once the content is scrolled past the header, the header turns almost
						// opaque and shows the hotel name held in the hotel field.
						left_tv.setBackgroundResource(R.drawable.ty_fh2);
						head_ly.getBackground().mutate().setAlpha(250);
						center_tv.setText(StringUtil.removeNull(hotel.getHotelName()));
					}
				}
			}
		});
	}

	private void initData() {
		// A missing hotelId becomes an empty string, and a missing source defaults to 0. Both are
		// kept for the date change and for ordering.
		hotelId = StringUtil.removeNull(getIntent().getStringExtra("hotelId"));
		source = getIntent().getIntExtra("source", 0);
		MyApplication.showProgressDialog(HotelDetailsActivity.this);
		// The request also passes the app's current lng and lat. The reply comes back on listener,
		// which hides the dialog shown here.
		RepositoryService.hotelService.hotelDetail(MyApplication.getTokenServer(),hotelId, comeDate, leaveDate,source,pageNo,pageSize,MyApplication.lng, MyApplication.lat, listener);
	}


	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		wl_ly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the sheet for choosing a navigation app to reach the hotel.
				showActionSheet();
			}
		});
		
		hotel_details_ly.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HotelDetailsActivity.this, JdSelectDateActivity.class);
				// The current dates are passed so the picker starts from them. Request code 3 is
				// the one onActivityResult checks for.
				intent.putExtra("start_date", comeDate);
				intent.putExtra("end_date", leaveDate);
				startActivityForResult(intent, 3);
			}
		});
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// A guest without a user is sent to the account screen instead of room details.
				if(MyApplication.user==null){
					Intent intent = new Intent(HotelDetailsActivity.this, PersonAccountsActivity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(HotelDetailsActivity.this, RoomDetailsActivity.class);
					// groupPosition indexes hotel.getRoomsList(), the same list bindData gave the
					// adapter. The room is sent as JSON, together with the rate plan's
					// childPosition.
					HotelRoom  room=hotel.getRoomsList().get(groupPosition);
					String roomJson=JSON.toJSONString(room);
					intent.putExtra("hotelId", StringUtil.removeNull(hotel.getHotelId()));
					intent.putExtra("comeDate", comeDate);
					intent.putExtra("leaveDate", leaveDate);
					intent.putExtra("roomJson", roomJson);
					intent.putExtra("childPosition", childPosition);
					intent.putExtra("source", hotel.getSource());
					startActivity(intent);
				}
				// Returning false reports the click as not handled by this listener.
				return false;
			}
		});
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only data is checked, not resultCode. When the picker closes without an intent, the
		// dates and labels stay as they were.
		if (data != null) {
			switch (requestCode) {
			case 3:
				// The request code 3 matches the startActivityForResult call in bindListener. The
				// new dates change the labels and the details are fetched again for them.
				comeDate = StringUtil.removeNull(data.getExtras().getString("comedate"));
				leaveDate = StringUtil.removeNull(data.getExtras().getString("leavedate"));
				String startdates = StringUtil.removeNull(data.getExtras().getString("startdates"));
				String enddates = StringUtil.removeNull(data.getExtras().getString("enddates"));
				String count = StringUtil.removeNull(data.getExtras().getString("count"));
				start_date.setText(startdates);
				end_date.setText(enddates);
				// The night count comes from the picker. For example, "2" shows 共2晚.
				count_day.setText("共" + count + "晚");
				MyApplication.showProgressDialog(HotelDetailsActivity.this);
				RepositoryService.hotelService.hotelDetail(MyApplication.getTokenServer(),hotelId, comeDate, leaveDate,source,pageNo,pageSize,MyApplication.lng, MyApplication.lat, listener);
				break;
			}
		}
	}
	
	private void bindData(Hotel obj){
		// Any exception thrown while starting the image load is ignored, so the text fields below
		// are still filled. Picasso shows the placeholder while loading and the error image if the
		// load fails.
		try {
			String url=StringUtil.removeNull(obj.getCoverPic());
			Picasso.with(this).load(url)
			.error(R.drawable.zwt_wlb_4_3)
			.placeholder(R.drawable.zwt_wlb_4_3)
			.into(image_iv);
		} catch (Exception e) {
			
		}
		hotelName_tv.setText(StringUtil.removeNull(obj.getHotelName()));
		starRated_tv.setText(StringUtil.removeNull(obj.getStarRated()));
		address_tv.setText(StringUtil.removeNull(obj.getAddress()));
		distance_tv.setText(StringUtil.removeNull(obj.getDistancedesc()));
		// The adapter is only attached when there is at least one room. With an empty or null
		// list, the room list stays empty.
		if(obj.getRoomsList()!=null&&obj.getRoomsList().size()>0){
			// The parent's data, layout and mapping arguments are null or 0. This works because
			// RoomAdapter overrides the counts, items and views itself.
			mAdatper = new RoomAdapter(this, null, 0, null, null, null, 0, null, null,obj.getRoomsList());
			expandableListView.setAdapter(mAdatper);
		}
	}
	
	
	public void showActionSheet() {
		// The theme is set before the sheet is created, so the sheet picks up that style.
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(this, false);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("百度导航", "高德导航", "滴滴出行");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

			@Override
			public void onItemClick(int itemPosition) {
				// Positions follow the order of addItems: 0, 1 and 2 select the three apps. Each
				// gets the hotel name, then latitude, then longitude.
				switch (itemPosition) {
				case 0:
					DaoHangUtils.navBaidu(HotelDetailsActivity.this, StringUtil.removeNull(hotel.getHotelName()), StringUtil.removeNull(hotel.getLatitude()), StringUtil.removeNull(hotel.getLongitude()));
					break;
				case 1:
					DaoHangUtils.navGaode(HotelDetailsActivity.this, StringUtil.removeNull(hotel.getHotelName()), StringUtil.removeNull(hotel.getLatitude()), StringUtil.removeNull(hotel.getLongitude()));
					break;
				case 2:
					DaoHangUtils.navDidi(HotelDetailsActivity.this, StringUtil.removeNull(hotel.getHotelName()), StringUtil.removeNull(hotel.getLatitude()), StringUtil.removeNull(hotel.getLongitude()));
					break;

				default:
					break;
				}
			}
		});
		// The sheet closes when the user touches outside the menu.
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}
	
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// Nothing is reloaded. After 2000 ms both the refresh and the load-more states are ended
		// with code 0.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// The layout that fired the callback is stored in the field before its animation is ended,
		// 2000 ms later.
		this.pullToRefreshLayout = pullToRefreshLayout;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	/**
	 * Each group is a HotelRoom and its children are that room's rate plans. child_list runs in
	 * parallel with grouplist, so index i in both lists refers to the same room.
	 */
	class RoomAdapter extends SimpleExpandableListAdapter {
		public List<HotelRoom> grouplist = new ArrayList<HotelRoom>();
		public List<List<RatePlanBean>> child_list = new ArrayList<List<RatePlanBean>>(); 
		public Context context;
		private Intent intent;
		
		public RoomAdapter(Context context, List<Map<String, Object>> groupData, int groupLayout, String[] groupFrom, int[] groupTo, List<List<Map<String, Object>>> childData, int childLayout, String[] childFrom, int[] childTo,
				List<HotelRoom> gList) {
			super(context, groupData, groupLayout, groupFrom, groupTo, childData,childLayout, childFrom, childTo);
			this.context = context;
			grouplist = gList;
			// gList must be non-null, and bindData only passes a non-empty list. A room with a
			// null rate plan list gets an empty one, so getChildrenCount returns 0 for it.
			for (int i = 0; i < grouplist.size(); i++) {
				HotelRoom sm = grouplist.get(i);
				List<RatePlanBean> l =sm.getRatePlanList();
				if(l==null){
					l=new ArrayList<RatePlanBean>();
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
			// Ids are just positions, and hasStableIds returns false to match.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// A recycled row is reused, and only a new one is inflated.
			if (convertView == null) {
				String infService = Context.LAYOUT_INFLATER_SERVICE;
				LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(infService);
				convertView = inflator.inflate(R.layout.item_group_room, parent, false);
			}
			HotelRoom obj = grouplist.get(groupPosition);
			ImageView coverPic_tv = ViewHolder.get(convertView, R.id.coverPic_tv);
			TextView room_name_tv = ViewHolder.get(convertView, R.id.room_name_tv);
			TextView area_tv = ViewHolder.get(convertView, R.id.area_tv);
			TextView bed_tv = ViewHolder.get(convertView, R.id.bed_tv);
			TextView price_tv = ViewHolder.get(convertView, R.id.price_tv);
			ImageView u_d_iv = ViewHolder.get(convertView, R.id.u_d_iv);
			try {
				String url=StringUtil.removeNull(obj.getCoverPic());
				Picasso.with(context).load(url)
				.error(R.drawable.zwt_wlb_1_1)
				.placeholder(R.drawable.zwt_wlb_1_1)
				.into(coverPic_tv);
			} catch (Exception e) {
				// If starting the load throws, any pending request on this recycled view is
				// cancelled, so an older image cannot land here. The placeholder is shown instead.
				Picasso.with(context).cancelRequest(coverPic_tv);
				coverPic_tv.setImageResource(R.drawable.zwt_wlb_1_1);
			}
			room_name_tv.setText(StringUtil.removeNull(obj.getName()));
			area_tv.setText(StringUtil.removeNull(obj.getArea())+context.getResources().getString(R.string.pfm));
			bed_tv.setText(StringUtil.removeNull(obj.getBed()));
			StringBuffer psb=new StringBuffer();
			// The price is drawn as HTML: a big orange amount followed by a grey suffix. For
			// example, a price of 299 shows as ¥299 起.
			psb.append("<font color='#FF8800'><big>¥"+StringUtil.removeNull(obj.getPrice())+"</big></font>");
			psb.append("<font color='#666666'> 起</font>");
			price_tv.setText(Html.fromHtml(psb.toString()));
			// The arrow icon shows whether the group is open.
			if(isExpanded){
				u_d_iv.setImageResource(R.drawable.ty_lb_xs);
			}else{
				u_d_iv.setImageResource(R.drawable.ty_lb_xx);
			}
			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				String infService = Context.LAYOUT_INFLATER_SERVICE;
				LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(infService);
				convertView = inflator.inflate(R.layout.item_child_room, parent, false);
			}
			 final RatePlanBean obj = child_list.get(groupPosition).get(childPosition);
			TextView ratePlanName_tv=ViewHolder.get(convertView, R.id.ratePlanName_tv);
			TextView roomAdviceAmount_tv=ViewHolder.get(convertView, R.id.roomAdviceAmount_tv);
			TextView check_tv=ViewHolder.get(convertView, R.id.check_tv);
			// A null or empty plan name shows the fixed text 无早餐.
			if(StringUtil.removeNull(obj.getRatePlanName()).equals("")){
				ratePlanName_tv.setText("无早餐");
			}else{
				ratePlanName_tv.setText(StringUtil.removeNull(obj.getRatePlanName()));
			}
			roomAdviceAmount_tv.setText("¥"+StringUtil.removeNull(obj.getRoomAdviceAmount()));
			// The listener is set again on every bind. This way a recycled row always orders using
			// its current group and child positions.
			check_tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(MyApplication.user==null){
						Intent intent = new Intent(HotelDetailsActivity.this, PersonAccountsActivity.class);
						startActivity(intent);
					}else{
						// The room and rate plan ids are looked up by position when the click
						// happens. They are sent with the current dates and source, and the reply
						// goes to orderHotelListener.
						String sRoomId=grouplist.get(groupPosition).getRoomId();
						String ratePlanId =child_list.get(groupPosition).get(childPosition).getRatePlanId();
						RepositoryService.hotelService.orderHotel(MyApplication.getTokenServer(), hotelId, sRoomId, ratePlanId, comeDate, leaveDate, source, orderHotelListener);
					}
				}
			});
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true makes children selectable, and ExpandableListView only passes
			// selectable child clicks to the OnChildClickListener.
			return true;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// An app action is posted each time the screen comes to the front. It carries the token,
		// device token, fixed codes, a timestamp and device details.
		RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()), StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "012", DateUtil.getDateSSSToString(), MyApplication.sys_version, Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
	}
}
