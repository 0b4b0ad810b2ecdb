/*
 * Shows a restaurant summary text taken from a RecommendOutputBean. The constructor parses the
 * bean from ppd's result or requests it asynchronously. onActivityCreated then calls initData once
 * the text view is bound, and an async response that arrives later calls initData itself.
 */
package com.velnotro.env.moduls.sp6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 餐馆介绍
 * */
public class RestaurantProfileModule extends BaseFragment {
	@Bind(R.id.summary_tv)
	TextView summary_tv;//描述文本

	PagePartData ppd;
	RecommendOutputBean rob;

	public RestaurantProfileModule() {

	}

	/**
	 * On the synchronous path an empty result is skipped, leaving rob null and the text as
	 * inflated.
	 */
	public RestaurantProfileModule(PagePartData ppd) {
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
								// summary_tv is null until onCreateView binds it; if the response
								// comes first, onActivityCreated shows rob instead.
								if (summary_tv != null) {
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
				R.layout.module_cgjs, null);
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

	}

	private void initData() {
		// When rob is null, the text is left as inflated.
		if (rob != null) {
			summary_tv.setText(StringUtil.removeNull(rob.summary));
		}
	}

	private void bindListener() {

	}
}
