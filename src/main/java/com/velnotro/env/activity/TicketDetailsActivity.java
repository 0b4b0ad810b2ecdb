/*
 * Shows the details of one scenic spot and its ticket products, loaded from a remote service using
 * the scenery ID and source passed in the starting Intent. onCreate binds the views, sets up the
 * fading header, starts the request, and attaches click handlers; the response listener then fills
 * the text, cover image and product list. The shared ticket field is replaced by each parsed
 * response and read by the click handlers and the navigation menu. Each product row can open a
 * booking-info screen or, for a logged-in user, request an order URL that opens in a web view.
 * Pull-to-refresh and load-more only finish their animations after a two-second delay.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.velnotro.env.bean.Ticket;
import com.velnotro.env.bean.TicketInfo;
import com.velnotro.env.bean.TicketProduct;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DaoHangUtils;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailsActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener  {

	@Bind(R.id.right_tv) TextView right_tv;
	@Bind(R.id.listview_placemore)  PullableScrollView scrollview;
	@Bind(R.id.dh_img) ImageView dh_img;
	@Bind(R.id.listview)  MyListView listview;
	@Bind(R.id.head_ly) LinearLayout head_ly;
	@Bind(R.id.refresh_view) PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.left_tv) TextView left_tv;
	@Bind(R.id.center_tv) TextView center_tv;
	@Bind(R.id.image_iv) ImageView image_iv;
	@Bind(R.id.sceneryName_tv) TextView sceneryName_tv;
	@Bind(R.id.imgCnt_tv) TextView imgCnt_tv; 
	@Bind(R.id.summary_tv) TextView summary_tv;
	@Bind(R.id.address_tv) TextView address_tv; 
	@Bind(R.id.right1_tv) TextView right1_tv;
	
	/**
	 * The adapter is given this same list object, so the activity field and the adapter's mList
	 * refer to one list.
	 */
	List<TicketProduct> list = new ArrayList<TicketProduct>();
	TicketPlanListAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_list);
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		initView();
		initData();
		bindListener();
	}
	private void initView() {
		// mutate gives this header its own copy of the background drawable, so the alpha change
		// does not affect other views sharing that drawable; the header starts fully transparent.
		head_ly.getBackground().mutate().setAlpha(0);// 0~255透明度值
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		right_tv.setVisibility(View.GONE);
		right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy);
		right1_tv.setVisibility(View.GONE);
		right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);

		pullToRefreshLayout.isSlideDown = false;
		pullToRefreshLayout.isSlideUp = false;
		
		// The layout reports through isShow whether its header area should be hidden: true hides
		// the title bar, false shows it again.
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {

			@Override
			public void isShow(boolean flag) {
			  if(flag){
				  head_ly.setVisibility(View.GONE);
			  }else{
				  head_ly.setVisibility(View.VISIBLE);
			  }
				
			}
		});

		scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
			@Override
			@SuppressLint("UseValueOf")
			public void onScrollChanged(
					ScrollView who, int l,
					int t, int oldl, int oldt) {
				// Returns early before the header has been measured, which also avoids dividing by
				// a zero height below.
				if (head_ly == null || head_ly.getHeight() <= 0)
					return;
				int lHeight = head_ly.getHeight();// 头部高度
				if (t < lHeight) {
					// Alpha grows linearly with scroll offset up to 200 while the offset is less
					// than the header height. For example, with a 400-pixel header, t = 100 gives
					// 100/400*200 = 50, and t = 1 gives 0.5, which truncates to 0 and so restores
					// the transparent-state icons.
					int progress = (int) ((new Float(t) / new Float(lHeight)) * 200);
					head_ly.getBackground().mutate().setAlpha(progress);
					if (progress == 0) {
						left_tv.setBackgroundResource(R.drawable.ty_fh2);
						center_tv.setText("");
						right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
					}

				} else {
					// Once the scroll offset reaches the header height, the header becomes almost
					// opaque (250), the scenery name appears as the title, and the alternate share
					// icon is shown.
					center_tv.setTextColor(getResources().getColor(R.color.word6_color));
					center_tv.setText(StringUtil.removeNull(ticket.getSceneryName()));
					left_tv.setBackgroundResource(R.drawable.ty_fh2);
					head_ly.getBackground().mutate().setAlpha(250);
					right1_tv.setBackgroundResource(R.drawable.ty_fx_hs);
				}
			}
		});
	}
	
	/**
	 * source defaults to 0 when the Intent has no "source" extra. It is sent with the detail
	 * request and decides which gallery screen the cover image opens.
	 */
	int source = 0;
	String sceneryId = "";
	private void initData() {
		try{
			Intent intent = getIntent();
			sceneryId = StringUtil.removeNull(intent.getStringExtra("sceneryId"));
			source = intent.getIntExtra("source", 0);
			// The progress dialog shown here is hidden at the start of getDatalistener.onResponse.
			MyApplication.showProgressDialog(this);
			RepositoryService.scenicService.scenicTicketDetail(sceneryId, MyApplication.lng, MyApplication.lat, source, getDatalistener);
		}catch (Exception e) {
		}
	}
    /**
     * Starts as an empty Ticket so that the click handlers and the scroll listener have an object
     * to read before the first response arrives.
     */
    Ticket ticket = new Ticket();
	private Response.Listener<String> getDatalistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			System.out.println("----response-------" + response);
			MyApplication.hideProgressDialog();
			try {
				// The parsed Ticket replaces the shared field, so every later click and navigation
				// uses data from the most recent response.
				ticket = JSON.parseObject(FastJsonUtil.getResult(response, TicketDetailsActivity.this),Ticket.class);
				String url = StringUtil.removeNull(ticket.getCoverPic());
				
				// Picasso shows the placeholder drawable if the cover URL fails to load.
				Picasso.with(TicketDetailsActivity.this).load(url).error(R.drawable.zwt_wlb_4_3).into(image_iv);
				sceneryName_tv.setText(StringUtil.removeNull(ticket.getSceneryName()));
				imgCnt_tv.setText(StringUtil.removeNull(ticket.getImageCnt()));
				summary_tv.setText(StringUtil.removeNull(ticket.getDescription()));
				// The listener keeps its own flag. The first click clears the ellipsis and turns
				// off single-line mode so the full summary shows, and the next click restores a
				// three-line summary ending in an ellipsis; the clicks keep alternating.
				summary_tv.setOnClickListener(new OnClickListener() {
					boolean flag=true;
					@Override
					public void onClick(View v) {
						if(flag == true){
							flag = false;
							summary_tv.setEllipsize(null);
							summary_tv.setSingleLine(flag);
						}else{
							flag = true;
							summary_tv.setEllipsize(TextUtils.TruncateAt.END);
							summary_tv.setSingleLine(false);
							summary_tv.setLines(3);
						}
						
					}
				});
				address_tv.setText(StringUtil.removeNull(ticket.getSceneryAddress()));
				
				list = ticket.getTicketProducts();
				// The adapter is created only when the response holds at least one product, so an
				// empty or absent list leaves the list view without an adapter.
				if (list != null && list.size() > 0) {
					mAdapter = new TicketPlanListAdapter(TicketDetailsActivity.this,
							list);
					listview.setAdapter(mAdapter);
				}
			} catch (Exception e) {
			}
		}

	};
	
	private void bindListener() {
		left_tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Both branches pass the scenery ID and name, but the target screen and its extra keys
		// differ by source: with source 0 it opens FoodARantsActivity with type 1, and otherwise
		// ImageListActivity with the source forwarded.
		image_iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String scenicId = StringUtil.removeNull(ticket.getSceneryId());
				String name = StringUtil.removeNull(ticket.getSceneryName());
				if(source == 0){
					Intent intent = new Intent(TicketDetailsActivity.this,FoodARantsActivity.class);
					intent.putExtra("poino", scenicId);
					intent.putExtra("name", name);
					intent.putExtra("type", 1);
					startActivity(intent);
				}else {
					Intent intent = new Intent(TicketDetailsActivity.this,ImageListActivity.class);
					intent.putExtra("scenicId", scenicId);
					intent.putExtra("name", name);
					intent.putExtra("source", source);
					startActivity(intent);
				}
				
				
			}
		});
		dh_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showActionSheet();
			}
		});
	}

	/**
	 * Item positions 0, 1 and 2 follow the order of the three labels added below, and each calls a
	 * different DaoHangUtils method with the current ticket's address, latitude and longitude.
	 * Touching outside the menu dismisses it.
	 */
	public void showActionSheet() {
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(this, false);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("百度导航", "高德导航","滴滴出行");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

			@Override
			public void onItemClick(int itemPosition) {
				switch (itemPosition) {
				case 0:
					DaoHangUtils.navBaidu(TicketDetailsActivity.this,StringUtil.removeNull(ticket.getSceneryAddress()),StringUtil.removeNull(ticket.getLat()),StringUtil.removeNull(ticket.getLng()));
					break;
				case 1:
					DaoHangUtils.navGaode(TicketDetailsActivity.this,StringUtil.removeNull(ticket.getSceneryAddress()),StringUtil.removeNull(ticket.getLat()),StringUtil.removeNull(ticket.getLng()));
					break;
				case 2:
					DaoHangUtils.navDidi(TicketDetailsActivity.this,StringUtil.removeNull(ticket.getSceneryAddress()),StringUtil.removeNull(ticket.getLat()),StringUtil.removeNull(ticket.getLng()));
					break;
				}
			}
		});

		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}
	/**
	 * Builds one row per TicketProduct, and each row's clicks capture that row's product through
	 * the final obj.
	 */
	class TicketPlanListAdapter extends BaseAdapter {

		private Context mContext;
		private List<TicketProduct> mList = new ArrayList<TicketProduct>();

		public TicketPlanListAdapter(Context context,
				List<TicketProduct> list) {
			mContext = context;
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when no recycled view is supplied, so every field below must be
			// set on each call to overwrite values left by an earlier row.
			if (convertView == null) {
				LayoutInflater inflator = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflator.inflate(R.layout.adapter_ticketplan_item, parent,
						false);
			}
			final TicketProduct obj = mList.get(position);
			// 初始化控件
			ImageView icon_iv = (ImageView) ViewHolder.get(convertView, R.id.icon_iv);
			TextView name_tv = (TextView) ViewHolder.get(convertView, R.id.name_tv);
			TextView source_tv = (TextView) ViewHolder.get(convertView, R.id.source_tv);
			TextView remark_tv = (TextView) ViewHolder.get(convertView, R.id.remark_tv);
			TextView tcPrice_tv = (TextView) ViewHolder.get(convertView, R.id.tcPrice_tv);
			TextView price_tv = (TextView) ViewHolder.get(convertView, R.id.price_tv);
			// Draws the market price struck through so it reads as the original price next to the
			// sell price.
			price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			TextView aheadInfo_tv = (TextView) ViewHolder.get(convertView, R.id.aheadInfo_tv);

			name_tv
					.setText(StringUtil.removeNull(obj.getTicketName()));
			// Source code 2 selects a second label, while code 1 and any other value keep the
			// first label.
			String sourceStr = "同程旅游";
			if(obj.getSource() == 1){
				sourceStr = "同程旅游";
			}else if(obj.getSource() == 2){
				sourceStr = "驴妈妈";
			}
			source_tv.setText(sourceStr);
			// Pay type 0 or 1 selects the icon; no other pay type sets one here.
			if(obj.getPayType() == 0){
				Picasso.with(mContext).load(R.drawable.mp_xq_jqxf).into(icon_iv);
			}else if(obj.getPayType() == 1){
				Picasso.with(mContext).load(R.drawable.mp_xq_zxzf).into(icon_iv);
			}
			tcPrice_tv.setText("¥"+StringUtil.removeNull(obj.getSellPrice()));
			price_tv.setText("¥"+StringUtil.removeNull(obj.getMarketPrice()));
			aheadInfo_tv.setText(StringUtil.removeNull(obj.aheadInfo));
			icon_iv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Without a logged-in user, a tap opens the accounts screen instead of placing
					// the order request. Otherwise the order response goes to listener, which
					// opens the returned URL.
					if(MyApplication.user == null){
						Intent intent = new Intent(TicketDetailsActivity.this,PersonAccountsActivity.class);
						startActivity(intent);
					}else {
						RepositoryService.scenicService.scenicTicketOrder(MyApplication.getTokenServer(), StringUtil.removeNull(obj.getOutsideId()), StringUtil.removeNull(obj.getTicketId()), obj.getSource(), listener);
					}
					
				}
			});
			remark_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,TicketInfoActivity.class);
					// Builds one HTML string from the booking info, with each entry's title as a
					// grey h3 heading followed by its content in lighter grey. The result is
					// passed to TicketInfoActivity together with the identifiers needed for
					// booking.
					StringBuffer sb = new StringBuffer();
					List<TicketInfo> tList = obj.getBookingInfo();
					for (int i = 0; i < tList.size(); i++) {
						TicketInfo o = tList.get(i);
						sb.append("<h3><font color='#333333'>"+StringUtil.removeNull(o.getTitle())+"</font></h3>");
						sb.append("<font color='#888888'>"+StringUtil.removeNull(o.getContent())+"</font>");
					}
					intent.putExtra("remark", sb.toString());
					intent.putExtra("outsideId", StringUtil.removeNull(obj.getOutsideId()));
					intent.putExtra("ticketId", StringUtil.removeNull(obj.getTicketId()));   //商品编号
					intent.putExtra("sellPrice", StringUtil.removeNull(obj.getSellPrice()));
					intent.putExtra("source", obj.getSource());
					startActivity(intent);
				}
			});

			return convertView;
		}
	}
	/**
	 * Waits two seconds on the main thread, then calls refreshData and ends both the refresh and
	 * the load-more states, passing 0 to each.
	 */
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

		// 下拉刷新操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件刷新完毕了哦！
				refreshData();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

		// Keeps the layout passed in by the callback in the field, and after the same two-second
		// delay ends both states.
		this.pullToRefreshLayout = pullToRefreshLayout;
		// 加载操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件加载完毕了哦！
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
	private void refreshData() {
		
	}
	
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// Takes the booking page URL from the order response and opens it in TCWebViewActivity
			// under a fixed title.
			String url = FastJsonUtil.getPageResult(response, TicketDetailsActivity.this);
			System.out.println("=====url====="+url);
			Intent intent = new Intent(TicketDetailsActivity.this,TCWebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", "门票预订");
			startActivity(intent);
		}
	};
	@Override
	public void onResume() {
		super.onResume();
		// Posts an app-action record on each resume, with this screen's fixed codes, the current
		// timestamp, the system version, the device model and the network type.
		RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()), StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "014", DateUtil.getDateSSSToString(), MyApplication.sys_version, Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
	}

}
