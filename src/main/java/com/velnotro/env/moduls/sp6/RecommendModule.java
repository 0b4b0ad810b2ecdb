/*
 * Shows a titled grid of recommended items from a RecommendOutputBean, which the constructor
 * either parses from ppd's result or fetches asynchronously. onActivityCreated builds the adapter
 * over dataList, then initData copies rob's title and items in and shows or hides the layout; an
 * async response that arrives late reruns initData. The adapter holds the same list object as
 * dataList, so the grid changes only through clear, addAll and notifyDataSetChanged. Tapping an
 * item opens DrrecommendActivity for that item's id.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.DrrecommendActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人推荐
 * */
public class RecommendModule extends BaseFragment {

	@Bind(R.id.hotel_title)
	ModuleTitle hotel_title;// 主标题栏目控件
	@Bind(R.id.hotel_gv)
	MyGridView hotel_gv;// 推荐GridView
	@Bind(R.id.hotel_rl)
	RelativeLayout hotel_rl;//布局

	RecommendAdapter mAdapter;// 适配器
	/**
	 * This list is shared with the adapter, so replace its contents, never the reference, or the
	 * grid keeps showing the old list.
	 */
	List<RecommendItemBean> dataList = new ArrayList<RecommendItemBean>();// 数据源
	String scenicid="";//景区id
	String cityCode="";//城市id
	
	/**
	 * Kept so initData can read the request parameters after construction.
	 */
	PagePartData ppd;
	RecommendOutputBean rob;

	public RecommendModule() {

	}

	/**
	 * A null ppd, or an empty synchronous result, leaves rob null and the grid empty.
	 */
	public RecommendModule(PagePartData ppd) {
		if (ppd != null) {
			this.ppd = ppd;

			if (ppd.isAsyncLoad()) {
				RepositoryService.pagepartService.getPagePartData(
						MyApplication.getTokenServer(),
						MyApplication.deviceToken, ppd.getPartCd(),
						MyApplication.lng, MyApplication.lat, ppd
								.getPagePartLoadConfig().getReqParams(),
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								rob = JSON.parseObject(
										FastJsonUtil.getResult(response,getActivity()),
										RecommendOutputBean.class);
								// Views are used here, so initData only runs once onActivityCreated
								// has bound them; otherwise onActivityCreated picks up rob later.
								if (getView() != null && mAdapter != null) {
									initData();
								}
							}
						});
			} else {
				if (!StringUtil.removeNull(ppd.getResult())
						.equals("")) {
					rob = JSON.parseObject(
							StringUtil.removeNull(ppd.getResult()),
							RecommendOutputBean.class);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = android.view.View.inflate(getActivity(),
				R.layout.module_hotel, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		// The adapter gets dataList itself, not a copy.
		mAdapter = new RecommendAdapter(getActivity(), dataList);
		hotel_gv.setAdapter(mAdapter);
	}

	private void initData() {
		// 先设置标题数据
		hotel_title.title_iv.setVisibility(View.GONE);
		// When rob is null, the title and the layout's visibility are left as inflated.
		if (rob != null) {
			hotel_title.setTitle(StringUtil.removeNull(rob.title),
					StringUtil.removeNull(rob.titleDesc));
			if(rob.items!=null){
				// Clearing first means a repeat call replaces the items rather than appending to
				// them.
				dataList.clear();
				dataList.addAll(rob.items);
				mAdapter.notifyDataSetChanged();
				hotel_rl.setVisibility(View.VISIBLE);
			}else{
				// Null items hide the whole block, but an empty items list still shows it.
				hotel_rl.setVisibility(View.GONE);
			}
		}
		if(ppd!=null){
			// Read with the lowercase key "scenicid", unlike the "scenicId" key in
			// NearByPoiModule.
			scenicid = StringUtil.removeNull(ppd.getPagePartLoadConfig()
					.getReqParams().get("scenicid"));
			cityCode=StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("cityCode")) ;
		}
	}

	private void bindListener() {
		hotel_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						DrrecommendActivity.class);
				intent.putExtra("module", "达人推荐");
				// position indexes dataList directly, which matches the grid because the adapter
				// shows that same list.
				intent.putExtra("itemId", StringUtil.removeNull(dataList.get(position).itemId));
				intent.putExtra("formactivity", "DR");
				startActivity(intent);
			}
		});
	}

	/**
	 * 适配器
	 * */
	class RecommendAdapter extends BaseAdapter {
		private List<RecommendItemBean> mList;
		private Context mContext;

		public RecommendAdapter(Context context, List<RecommendItemBean> list) {
			this.mContext = context;
			this.mList = list;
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
			// The position doubles as the id, since the items carry no stable ids here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when no recycled row is offered; a reused row keeps its
			// old contents until they are overwritten below.
			if (convertView == null) {
				convertView = ((LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.adapter_module_recommend, parent,
								false);
			}
			RecommendItemBean obj = mList.get(position);
			ImageView r_image_iv = (ImageView) ViewHolder.get(convertView,
					R.id.r_image_iv);
			TextView r_title_tv = (TextView) ViewHolder.get(convertView,
					R.id.r_title_tv);
			// An error in the image load resets the image to the placeholder, so one bad item does
			// not crash the grid; the title is set first.
			try {
				r_title_tv.setText(StringUtil.removeNull(obj.name));
				String url = StringUtil.removeNull(obj.coverpic);
				Picasso.with(mContext).load(url)
						.placeholder(R.drawable.zwt_wlb_16_9)
						.error(R.drawable.zwt_wlb_16_9).into(r_image_iv);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(r_image_iv);
				r_image_iv.setImageResource(R.drawable.zwt_wlb_16_9);
			}
			return convertView;
		}
	}
}
