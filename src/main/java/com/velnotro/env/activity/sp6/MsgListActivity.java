package com.velnotro.env.activity.sp6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.activity.MsgCenterActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.InfoBase;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表页面
 */
public class MsgListActivity extends BaseActivity{

	@Bind(R.id.msg_listview)
	PullToRefreshListView msg_listview;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.no_value)
	TextView no_value;
	
	
	ListView msglistview;
	Context context;
	List<InfoBase> info_list=new ArrayList<InfoBase>();
	MsgListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_list);
		// Views must be bound before initView touches them.
		ButterKnife.bind(this);
		context = this;
		// initData assigns msglistview, and bindListener uses it, so these calls must stay in this
		// order.
		initView();
		initData();
		bindListener();
	}

	private void bindListener() {
		
		left_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		msg_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// The position includes the PullToRefreshListView header row, so the list index is
				// one less. Position 1 maps to info_list index 0.
				InfoBase ib=info_list.get(position-1);
				Intent intent=new Intent(context,MsgCenterActivity.class);
				intent.putExtra("messageType", StringUtil.removeNull(ib.messageType));
				intent.putExtra("title", StringUtil.removeNull(ib.title));
				// The badge is cleared locally before leaving, so the row shows no unread count on
				// return without refetching.
				ib.unReadCnt=0;//修改未读标对应的value 为0
				mAdapter.notifyDataSetChanged();
				
				startActivity(intent);
			}
		});
		
		msglistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Same header offset as the click handler, so position 1 maps to index 0.
				InfoBase ib=info_list.get(position-1);
				String messageType=StringUtil.removeNull(ib.messageType);
				if(info_list!=null&&info_list.size()>0){
					deleteItem(false,messageType,(position-1));
				}
				return true;
			}
		});

		
		right_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(info_list!=null&&info_list.size()>0){
					// When isAll is true, deleteItem ignores the position argument.
					deleteItem(true,"",0);
				}
				
			}
		});
		
		
	}

	private void initView() {
		
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("消息中心");
		right_tv.setTextColor(getResources().getColor(R.color.main_color));
		right_tv.setText("清空");
		
		System.out.println("====ts==="+MyApplication.getTokenServer());
	}

	private void initData() {
		
		// 关闭下拉刷新
		msg_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		// Listeners and the adapter go on the inner ListView, not on the pull-to-refresh wrapper.
		msglistview = msg_listview.getRefreshableView();
		registerForContextMenu(msglistview);
		
		// The adapter shares the info_list instance, so adds and removes show after
		// notifyDataSetChanged.
		mAdapter = new MsgListAdapter(context, info_list);
		msglistview.setAdapter(mAdapter);
		
		// 获取消息推送统计
		MyApplication.showProgressDialog(context);
		RepositoryService.systemService.getMyPushMessageStatistics(MyApplication.getTokenServer(),MyApplication.deviceToken, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// A null parse result leaves info_list unchanged. isShowNoData still runs, so an
				// empty list shows the no-data hint.
				List<InfoBase> list=JSON.parseArray(FastJsonUtil.getResult(response, context), InfoBase.class);
				if(list!=null){
					info_list.addAll(list);
			    	mAdapter.notifyDataSetChanged();
				}
				
				isShowNoData();
				
				msg_listview.onRefreshComplete();
				MyApplication.hideProgressDialog();
			}
		});	
		
	}
	

	/***
	 * 删除选中的条目
	 * 
	 * @param isAll
	 *            是否清空全部
	 * @param messageType
	 *            选中的消息类型
	 * @param position
	 *            选中条目在列表中的位置
	 */
	public void deleteItem(final boolean isAll,final String messageType,final int position) {
		// The theme is set before the ActionSheet is built so the sheet picks up this style.
		context.setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(context,true);
		menuView.setCancelButtonTitle("取消");
		if(isAll){
			menuView.addItems("是否清空所有信息!", "清空");
		}else{
			menuView.addItems("是否该条信息!", "删除");
		}
		
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				
				MyApplication.showProgressDialog(context);
				RepositoryService.systemService.clearPushFlowMessage(MyApplication.getTokenServer(),MyApplication.deviceToken, messageType, new Response.Listener<String>() {
					public void onResponse(String response) {
						MyApplication.hideProgressDialog();
						BaseResult baseresult=JSON.parseObject(response,BaseResult.class);
						// Status is compared as the string "200". Any other status, or an
						// unparsable response, shows a toast and leaves the list untouched.
						if(baseresult!=null&&baseresult.getStatus().equals("200")){
							
							if(isAll){
								info_list.clear();
							}else{
								// This uses the index captured when the sheet opened, so the list
								// must not change while the sheet is shown.
								info_list.remove(position);
							}
							
							mAdapter.notifyDataSetChanged();
							isShowNoData();
							
						}else{
							Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
						}
						
					}
				});
				
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		
		menuView.showMenu();
	
	}
	
	/**
	 * Shows either the list or the no-data hint, never both, based on the current size of
	 * info_list.
	 */
	private void isShowNoData(){
		
		if(info_list.size()>0){
			msg_listview.setVisibility(View.VISIBLE);
			no_value.setVisibility(View.GONE);
		}else{
			msg_listview.setVisibility(View.GONE);
			no_value.setVisibility(View.VISIBLE);
		}
		
	}
	
	
	/**
	 * 适配器
	 * 
	 * 
	 */
	class MsgListAdapter extends BaseAdapter {
		private List<InfoBase> mList;

		public MsgListAdapter(Context mContext, List<InfoBase> mList) {
			super();
			this.mList = mList;
		}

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
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when one is given, so every field below must be set on every call
			// to avoid stale values.
			View view = null;
			if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) parent
						.getContext().getSystemService(
								Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.adapter_msg_yl, null);
			} else {
				view = convertView;
			}
			
			InfoBase obj = mList.get(position);
			ImageView icon=ViewHolder.get(view, R.id.icon);
			TextView title_tv=ViewHolder.get(view, R.id.title_tv);
			TextView time_tv =ViewHolder.get(view, R.id.time_tv);
			TextView content_tv =ViewHolder.get(view, R.id.content_tv);
			TextView unReadCnt_tv =ViewHolder.get(view, R.id.unReadCnt_tv);
			
			title_tv.setText(StringUtil.removeNull(obj.title));
			time_tv.setText(StringUtil.removeNull(obj.firstSendDateDesc));
			content_tv.setText(StringUtil.removeNull(obj.firstMessage));
			unReadCnt_tv.setText(StringUtil.removeNull(obj.unReadCnt));
			
			// The badge is hidden at zero, which is the state the item click sets.
			if(obj.unReadCnt==0){
				unReadCnt_tv.setVisibility(View.GONE);
			}else{
				unReadCnt_tv.setVisibility(View.VISIBLE);
			}
			
			String messageType=StringUtil.removeNull(obj.messageType);
			// Types outside "1" to "8", including an empty type, keep this default icon.
			int iconIntId=R.drawable.zwt_wlb_1_1;
			if(messageType.equals("1")){
				iconIntId=R.drawable.xx_dz;
			}else if(messageType.equals("2")){
				iconIntId=R.drawable.xx_pl;
			}else if(messageType.equals("3")){
				iconIntId=R.drawable.xx_xctx;
			}else if(messageType.equals("4")){
				iconIntId=R.drawable.xx_ddxx;
			}else if(messageType.equals("5")){
				iconIntId=R.drawable.xx_lhzm;
			}else if(messageType.equals("6")){
				iconIntId=R.drawable.xx_wnjx;
			}else if(messageType.equals("7")){
				iconIntId=R.drawable.xx_rmhd;
			}else if(messageType.equals("8")){
				iconIntId=R.drawable.xx_xtxx;
			}
			
			icon.setImageResource(iconIntId);
			
			return view;
		}

	}

}
