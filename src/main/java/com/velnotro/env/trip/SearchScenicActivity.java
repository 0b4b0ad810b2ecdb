/*
 * Search start screen that shows the user's previous search keys from the server, lets the user
 * clear that history, and sends a typed or tapped key to SelectSearchActivity. onResume reloads
 * the defaults each time; listener stores routes and keys and rebinds the history list through
 * HisAdapter, and deletelistener empties the list once the server reports success. The text
 * watcher swaps the search and cancel buttons depending on whether the field has text.
 */
package com.velnotro.env.trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.SearchMoreActivity;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.searchbean.RoutesBean;
import com.velnotro.env.searchbean.SearchBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 *
 */
public class SearchScenicActivity extends BaseActivity{
	@Bind(R.id.his_listview)
	PullToRefreshListView his_listview;
	@Bind(R.id.search_tv)
	TextView search_tv;
	@Bind(R.id.sh)
	EditText sh;
	@Bind(R.id.delete_his)
	TextView delete_his;
	@Bind(R.id.cancle_tv)
	TextView cancle_tv;
	private HisAdapter hisAdapter;
	SearchBean searchbean=new SearchBean();
	List<RoutesBean> routesBeanList;
	/**
	 * Each rebind creates the adapter over this same list, so the item click handler can index it
	 * directly.
	 */
	List<String> hiskeyList;
	/**
	 * Static reference to the last created instance, set in initview.
	 */
	static SearchScenicActivity searchActivity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchscenic);
		ButterKnife.bind(this);
		initview();
		bindlister();
	}
	@Override
	protected void onResume() {
		// Loading here rather than in onCreate refreshes the history each time the screen comes
		// back to the foreground; the lists are reset and a progress dialog is shown first.
		initdata();
		super.onResume();
	}
	
	private void initdata() {
		routesBeanList=new ArrayList<RoutesBean>();
		hiskeyList=new ArrayList<String>();
		MyApplication.showProgressDialog(this);
		RepositoryService.searchService.findUserSearchDefault(MyApplication.getTokenServer(), MyApplication.deviceToken, "", listener);
	}
	private void initview() {
		searchActivity=this;
		// Pulling is turned off, so the view works as a plain list.
		his_listview.setMode(PullToRefreshBase.Mode.DISABLED);
	}
	private void bindlister() {
		delete_his.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyApplication.showProgressDialog(SearchScenicActivity.this);
				// The list is cleared only in deletelistener after the server confirms; the dialog
				// stays up until then.
				RepositoryService.searchService.clearUserSearchHistory(MyApplication.getTokenServer(), MyApplication.deviceToken, deletelistener);
			}
		});
		cancle_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sh.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A non-empty field shows the search button and hides cancel; clearing the field
				// reverses this.
				if(s.toString()!=null && !"".equals(s.toString())){
					search_tv.setVisibility(View.VISIBLE);
					cancle_tv.setVisibility(View.GONE);
				}else{
					search_tv.setVisibility(View.GONE);
					cancle_tv.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		search_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empty input shows a toast and stays here; otherwise the key and the fixed type
				// value 90 go to SelectSearchActivity, and this screen stays open below it.
				final String searchkey = sh.getText().toString();
				if (StringUtil.isEmpty(searchkey)) {
					StringUtil.ToastMessage(SearchScenicActivity.this, "请输入搜索关键字");
					return;
				}else{
					Intent intent = new Intent(SearchScenicActivity.this, SelectSearchActivity.class);
					intent.putExtra("searchkey", searchkey);
					intent.putExtra("type", 90);
					startActivity(intent);
				}
			}
		});
		
		his_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(SearchScenicActivity.this, SelectSearchActivity.class);
				// Position runs one ahead of the key index, so a tap at position 1 opens
				// hiskeyList.get(0); unlike the search button, this path also finishes the screen.
				intent.putExtra("searchkey", StringUtil.removeNull(hiskeyList.get(position-1)));
				intent.putExtra("type", 90);
				startActivity(intent);
				finish();
			}
		});
	}
	
	/**
	 * Shows each key string in a row from adapter_his, reusing convertView and its ViewHolder
	 * lookups.
	 */
	class HisAdapter extends BaseAdapter {
		private List<String> mList;

		public HisAdapter(Context context, List<String> list) {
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

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView=((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_his, parent, false);
			}
			TextView his=(TextView) ViewHolder.get(convertView, R.id.tv);
			his.setText(StringUtil.removeNull(mList.get(position)));
			return convertView;
		}

	}

	/******************************* start 网络接口 ***************************************/
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The body goes through FastJsonUtil.getResult before parsing; a null result skips the
			// rebind, but the progress dialog is hidden either way.
			searchbean = JSON.parseObject(FastJsonUtil.getResult(response, SearchScenicActivity.this), SearchBean.class);
			if(searchbean!=null){
				routesBeanList=searchbean.getRoutes();
				hiskeyList=searchbean.getSearchKeys();
				// The adapter is replaced with the returned keys; an empty result binds an empty
				// list.
				if(hiskeyList!=null && !hiskeyList.equals("") && hiskeyList.size()>0){
					hisAdapter=new HisAdapter(SearchScenicActivity.this, hiskeyList);
					his_listview.setAdapter(hisAdapter);
				}else{
					hiskeyList=new ArrayList<String>();
					hisAdapter=new HisAdapter(SearchScenicActivity.this, hiskeyList);
					his_listview.setAdapter(hisAdapter);
				}
			}
			MyApplication.hideProgressDialog();
		}
	};
	
	private Response.Listener<String> deletelistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// Unlike listener, this parses the raw response as a BaseResult; only the string
			// status 200 clears the list, and anything else shows the server message passed
			// through removeNull, with null passed in when parsing failed.
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if(baseresult!=null && baseresult.getStatus().equals("200")){
				hiskeyList=new ArrayList<String>();
				hisAdapter=new HisAdapter(SearchScenicActivity.this, hiskeyList);
				his_listview.setAdapter(hisAdapter);
				Toast.makeText(SearchScenicActivity.this, "清除成功!", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(SearchScenicActivity.this, StringUtil.removeNull(baseresult == null ? null : baseresult.getMessage()), Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};
	
	/******************************* end 网络接口 *****************************************/
	
}
