/*
 * Shows a list of trips fetched from the trip service and lets the user open a trip, pick its
 * date, rename it or delete it. onCreate binds the views, then initView wires the refresh layout
 * and builds the adapter over the shared list. Next, initData fetches one page and refills that
 * list, and bindListener hooks the back button and item clicks. A swiped row exposes a delete
 * button that opens an action sheet, and a successful delete calls initData again. The refresh and
 * load-more callbacks only change pageNo after a delay and stop the indicators; they fetch
 * nothing.
 */
package com.velnotro.env.activity.sp6;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.DateSelectActivity;
import com.velnotro.env.activity.EditTripNameActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.RouteBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;
import com.velnotro.env.widget.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class TripPlanListActivity extends Activity implements PullToRefreshLayout.OnRefreshListener{
	Context context;
	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.swipelistview)
	SwipeListView swipelistview;
	@Bind(R.id.listview_placemore)
	PullableScrollView scrollview;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.right_tv)
	TextView right_tv;

	TripAdapter mAdapter;

	/**
	 * The adapter keeps this same list instance, so the list is changed in place and
	 * notifyDataSetChanged redraws it; assigning a new list here would leave the adapter showing
	 * the old one.
	 */
	List<RouteBean> list = new ArrayList<RouteBean>();

	/**
	 * initData clears the list only while pageNo is 1, so a fetch with any other page number
	 * appends to what is shown.
	 */
	int pageNo = 1;
	int pageSize = 20;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_tripmain);
		// Binding has to follow setContentView so the ids resolve, and it has to precede initView,
		// which uses the bound fields.
		ButterKnife.bind(this);
		context = this;
		initView();
		initData();
		bindListener();
	}
	private void initView(){
		pullToRefreshLayout.setOnRefreshListener(this);
		pullToRefreshLayout.isSlideDown = false;
		pullToRefreshLayout.isSlideUp = false;
		center_tv.setText("行程");
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			@Override
			public void isShow(boolean show) {
			}
		});
		// The list's right-view width is handed to the adapter, which sizes every row's right pane
		// to exactly that width.
		mAdapter = new TripAdapter(context, list, swipelistview.getRightViewWidth());
		swipelistview.setAdapter(mAdapter);
	}
	private void initData(){
		MyApplication.showProgressDialog(context);
		// Requests page pageNo with pageSize entries, so the first call asks for entries 1 to 20.
		RepositoryService.tripService.getMyTour(MyApplication.getTokenServer(), pageNo, pageSize, 0, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The dialog is hidden before parsing, so a parse failure still leaves it closed.
				MyApplication.hideProgressDialog();
				// tlist can be null, for example when FastJsonUtil.getResult yields nothing to
				// parse, and the null check below keeps the list as it is in that case.
				List<RouteBean> tlist = JSON.parseArray(FastJsonUtil.getResult(response, context),RouteBean.class);
				// With pageNo 1 the list is replaced by the fetched page; with pageNo 2 the next
				// 20 entries would be added after the first 20.
				if(pageNo==1){
					list.clear();
				}
				if(tlist!=null){
					list.addAll(tlist);
				}
				mAdapter.notifyDataSetChanged();
				// Closes whichever row was last swiped open, such as the row whose delete
				// triggered this reload.
				swipelistview.hiddenRight(swipelistview.getmCurrentItemView());
			}
		});
	}
	private void bindListener(){
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		swipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the clicked position and is used directly as the index into list.
				RouteBean trip = list.get(arg2);
				Intent intent = new Intent(context,TravelDetailsActivity.class);

				intent.putExtra("routeid", StringUtil.removeNull(trip.getRouteid()));
				intent.putExtra("tourid", StringUtil.removeNull(trip.getTourid()));
				intent.putExtra("fromactivity", "private");
				startActivity(intent);
			}
		});
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout){
		// After 2000 ms this resets pageNo to 1 and finishes both indicators with 0; no request is
		// sent, so the rows stay as they were.
		new Handler().postDelayed(new Runnable() { 
			@Override
			public void run() {
				pageNo = 1;
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout){
		// Stores the layout passed by the callback into the field before the delayed finish runs.
		this.pullToRefreshLayout = pullToRefreshLayout;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件加载完毕了哦！
				pageNo = pageNo+1;
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
	public void showActionSheet(final String tourid){  
		// The theme is set before the ActionSheet is built so the sheet is created under that
		// style.
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(context, true);
		menuView.setCancelButtonTitle("取消");// before add items  
		menuView.addItems("确定要删除记录？","删除");  
		// itemPosition is not checked, so choosing any added item sends the delete request for
		// tourid.
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {  
			@Override  
			public void onItemClick(int itemPosition) {
				MyApplication.showProgressDialog(context);
				RepositoryService.tripService.deleteMyTour(MyApplication.getTokenServer(), tourid, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The status is compared as the string "200". If parsing yields null, no
						// toast appears, but the dialog is still hidden below.
						BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
						if(baseresult!=null){
							if(baseresult.getStatus().equals("200")){
								MyApplication.isupdate=true;
								Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
								MyApplication.isupdate=true;
								// Reloads with the current pageNo; initData shows its own progress
								// dialog and redraws the list when the new page arrives.
								initData();
							}else{
								Toast.makeText(context, "删除失败!", Toast.LENGTH_SHORT).show();
							}
						}
						MyApplication.hideProgressDialog();
					}
				});
			}  
		});  
		menuView.setCancelableOnTouchMenuOutside(true);  
		menuView.showMenu();  
	}  
	//adapter
	class TripAdapter extends BaseAdapter{
		private Context mContext;
		/**
		 * Holds the list and the right-pane width used to lay out each row.
		 */
		public TripAdapter(Context mContext,List<RouteBean> mList,int rightWidth) {
			this.mContext = mContext;
			this.mList = mList;
			mRightWidth = rightWidth;
		}
		private int mRightWidth = 0;
		private List<RouteBean> mList;
		public int getCount() {
			return mList.size();
		}
		public Object getItem(int position) {
			return mList.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		@SuppressLint("InflateParams") 
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as it is; the row layout is inflated only when there is no
			// view to recycle.
			if(convertView == null){
				convertView = ((LayoutInflater)parent.getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE)).inflate(
								R.layout.adapter_trip_main, null);
			}
			final RouteBean obj = mList.get(position);
			ImageView l_img_iv= ViewHolder.get(convertView,R.id.l_img_iv);
			TextView l_name_tv = ViewHolder.get(convertView,R.id.l_name_tv);
			TextView startdate_tv = ViewHolder.get(convertView,R.id.startdate_tv);
			ImageView edit_iv=ViewHolder.get(convertView, R.id.edit_iv);

			final TextView item_right_txt  = (TextView) convertView.findViewById(R.id.item_right_txt); 
			RelativeLayout item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
			RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);

			// Both layout params are reapplied on every call, so a recycled row always gets a
			// full-size left pane and a right pane exactly mRightWidth wide.
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
			item_left.setLayoutParams(lp1);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,LinearLayout.LayoutParams.MATCH_PARENT);
			item_right.setLayoutParams(lp2);

			// If building or starting the image load throws, any pending request for this reused
			// ImageView is cancelled and the placeholder is set directly.
			try {
				String url =StringUtil.removeNull(obj.getCoverpic());
				Picasso.with(mContext).load(url).error(R.drawable.zwt_wlb_16_9).placeholder(R.drawable.zwt_wlb_16_9).into(l_img_iv);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(l_img_iv);
				l_img_iv.setImageResource(R.drawable.zwt_wlb_16_9);
			}
			l_name_tv.setText(StringUtil.removeNull(obj.getRoutename()));
			// An empty start date shows the day count followed by the prompt to choose a date, for
			// example 3 followed by that prompt; otherwise the day count is followed by the stored
			// date.
			if(StringUtil.removeNull(obj.getStartdate()).equals("")){
				startdate_tv.setText(obj.getDays()+"天  选择出发日期");
			}else{
				startdate_tv.setText(obj.getDays()+"天  "+StringUtil.removeNull(obj.getStartdate()));
			}
			if(obj.getDiffType()==1||obj.getDiffType()==2){
				
			}else{
				
			}
			
			// Listeners are reassigned on every call, so a recycled row acts on the trip now at
			// this position.
			startdate_tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,DateSelectActivity.class);
					intent.putExtra("tourid", StringUtil.removeNull(obj.getTourid()));
					intent.putExtra("date", StringUtil.removeNull(obj.getStartdate()));
					mContext.startActivity(intent);
				}
			});
			item_right_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The id passed to the action sheet goes through removeNull first, like the
					// other extras built from this trip.
					final String tourid = StringUtil.removeNull(obj.getTourid());
					showActionSheet(tourid);
				}
			});
			edit_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent editIntent = new Intent(mContext, EditTripNameActivity.class);
					editIntent.putExtra("tourid", StringUtil.removeNull(obj.getTourid()));
					editIntent.putExtra("tripname", StringUtil.removeNull(obj.getRoutename()));
					startActivity(editIntent);
				}
			});
			return convertView;
		}
	}
}
