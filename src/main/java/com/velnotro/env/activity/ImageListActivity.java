/*
 * Shows a paged grid of image URLs for one scenic spot and opens a viewer when an image is tapped.
 * onCreate binds the views, sets up the grid, fetches page 1 and wires the back button. Each fetch
 * sends the intent's scenicId and source extras to RepositoryService, and listener appends the
 * parsed URLs to items. items is the same list the adapter reads, so notifyDataSetChanged makes
 * new pages appear. pageNo holds the last page requested.
 */
package com.velnotro.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.GsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageListActivity extends BaseActivity {

	@Bind(R.id.img_gv)
	PullToRefreshGridView img_gv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.no_value)
	TextView no_value;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.left_tv)
	TextView left_tv;
	private ImageAdapter imageAdapter;
	List<String> items = new ArrayList<String>();
	String name = "图片";
	private int pageNo = 1;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imglist);
		// Binding must come before initView, which uses the bound views straight away.
		ButterKnife.bind(this);

		initView();
		initHttp(pageNo);
		bindListener();
	}

	/**
	 * Shows the progress dialog that listener hides. source defaults to 0 when the extra is
	 * missing, and the parameter shadows the pageNo field.
	 */
	private void initHttp(int pageNo) {
		MyApplication.showProgressDialog(this);
		RepositoryService.scenicService.scenicImages(
				StringUtil.removeNull(getIntent().getStringExtra("scenicId")),
				getIntent().getIntExtra("source", 0), pageNo, pageSize,
				listener);
	}

	private void initView() {
		String title = StringUtil
				.removeNull(getIntent().getStringExtra("name"));
		if (!title.equals("")) {
			center_tv.setText(title);
		} else {
			center_tv.setText("图片");
		}
		// Only the pull-from-end gesture is enabled, so pulling up to load the next page is the
		// normal path.
		img_gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		imageAdapter = new ImageAdapter(this, items);
		img_gv.setAdapter(imageAdapter);
		img_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Passes the whole URL list as JSON plus the tapped index as a string, for example
				// position 3 becomes "3", so the viewer can start at that image.
				String jsonString = GsonUtil.getInstant().toJson(items);
				Intent intent = new Intent(ImageListActivity.this,
						ImageCheckActivity.class);
				intent.putExtra("urls", StringUtil.removeNull(jsonString));
				intent.putExtra("position", "" + position);
				startActivity(intent);
			}
		});
		img_gv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) 
			{
				// Restarts at page 1 and empties the grid before the request, so old and new pages
				// don't mix.
				pageNo = 1 ;
				items.clear();
				imageAdapter.notifyDataSetChanged();
				initHttp(pageNo);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// pageNo is raised before the reply arrives, whatever it holds, so the next
				// pull-up asks for the page after this one.
				pageNo=pageNo+1 ;
				initHttp(pageNo);
			}
		});
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			List<String> moreItems = JSON.parseArray(
					FastJsonUtil.getResult(response, ImageListActivity.this),
					String.class);
			// A null or empty page still ends the refresh animation and shows a "no more" toast.
			// Nothing is appended.
			if (moreItems != null && moreItems.size() > 0) {
				items.addAll(moreItems) ;
				imageAdapter.notifyDataSetChanged();
				img_gv.onRefreshComplete();
			} else {
				img_gv.onRefreshComplete();
				Toast.makeText(ImageListActivity.this, "暂无更多图片信息",
						Toast.LENGTH_SHORT).show();
			}
			// Visibility depends on the whole accumulated list, so an empty later page keeps the
			// grid shown. no_value replaces the grid only when nothing has loaded at all.
			if (items != null && items.size() > 0) {
				img_gv.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
			} else {
				img_gv.setVisibility(View.GONE);
				no_value.setVisibility(View.VISIBLE);
			}
			MyApplication.hideProgressDialog();
		}
	};

	class ImageAdapter extends BaseAdapter {

		/**
		 * The constructor's context argument is not stored, so Picasso always loads with the
		 * enclosing activity.
		 */
		private Context mContext = ImageListActivity.this;
		private List<String> mList = null;

		public ImageAdapter(Context context, List<String> list) {
			// mList is the activity's items list itself, so getCount follows every addAll and
			// clear.
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size() ;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_sj_image,
						parent, false);
			}

			String url = StringUtil.removeNull(mList.get(position));
			ImageView image_iv = ViewHolder.get(convertView, R.id.image_iv);
			// The same drawable serves as placeholder and error image. If the load call itself
			// throws, the pending request for this view is cancelled so it can't overwrite the
			// fallback image.
			try {
				Picasso.with(mContext).load(url)
						.placeholder(R.drawable.zwt_wlb_4_3)
						.error(R.drawable.zwt_wlb_4_3).into(image_iv);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(image_iv);
				image_iv.setImageResource(R.drawable.zwt_wlb_4_3);
			}
			return convertView;
		}

	}
}
