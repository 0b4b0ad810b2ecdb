/*
 * Shows the description of one scenic spot, identified by the "scenicId" and "scenicName" intent
 * extras. onCreate binds the views and then calls initView, which sets the title and issues the
 * description request to RepositoryService with listener as the callback. initData fills the
 * screen from data twice. It runs once right away with the freshly constructed PART_SCENIC_DESC,
 * and again after listener has parsed the response into data. Each detail row is visible only when
 * its field is non-empty, and other_ly is hidden when all five detail texts are empty.
 */
package com.velnotro.env.activity.sp6;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.moduls.bean.PART_SCENIC_DESC;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 景区介绍
 */
public class ScenicIntroductionActivity extends BaseActivity {

	@Bind(R.id.openTime_tv)
	TextView openTime_tv;
	@Bind(R.id.good_ly)
	LinearLayout good_ly;

	@Bind(R.id.summary_tv)
	TextView summary_tv;
	@Bind(R.id.address_ly1)
	LinearLayout address_ly1;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.preferredMonth_tv)
	TextView preferredMonth_tv;
	@Bind(R.id.level_tv)
	TextView level_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.stately)
	LinearLayout stately;
	@Bind(R.id.open_ly)
	LinearLayout open_ly;
	@Bind(R.id.preferredTime_tv)
	TextView preferredTime_tv;
	@Bind(R.id.other_ly)
	LinearLayout other_ly;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.address_tv)
	TextView address_tv;
	@Bind(R.id.play_ly)
	LinearLayout play_ly;

	/**
	 * Both ids start as "" and are overwritten in initView with the extras after they pass through
	 * StringUtil.removeNull.
	 */
	String scenicId = "";
	String scenicName = "";
	/**
	 * Starts as a new object so the first initData call, made before any response arrives, has
	 * something to read; listener replaces it with the parsed result.
	 */
	PART_SCENIC_DESC data = new PART_SCENIC_DESC();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenic_intor);

		// Binding has to come before initView, because initView uses left_tv and center_tv, which
		// stay null until they are bound.
		ButterKnife.bind(this);
		initView();
		// This first call renders from the initial data, so the screen reflects that object until
		// the network response triggers a second call.
		initData();
		bindListener();
	}

	private void initView() {

		left_tv.setBackgroundResource(R.drawable.ty_fh2);

		scenicId = StringUtil.removeNull(getIntent().getStringExtra("scenicId"));
		scenicName = StringUtil.removeNull(getIntent().getStringExtra("scenicName"));

		center_tv.setText(scenicName);
		
		// listener is a field initialized at construction, so it already exists when the request
		// is made here.
		RepositoryService.scenicService.getScenicDescInfo(scenicId, listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			// The response is unwrapped by FastJsonUtil.getResult and mapped onto
			// PART_SCENIC_DESC; if the parse gives null, the null check in initData skips every
			// update.
			data = JSON.parseObject(FastJsonUtil.getResult(response, ScenicIntroductionActivity.this),
					PART_SCENIC_DESC.class);

			initData();
		}
	};

	private void initData() {

		if (data != null) {
			// The same pattern repeats for five rows: a row is shown when its field is non-empty
			// after removeNull. For example, an openTime of "" hides open_ly.
			if (!StringUtil.removeNull(data.getOpenTime()).equals("")) {
				open_ly.setVisibility(View.VISIBLE);
			} else {
				open_ly.setVisibility(View.GONE);
			}

			if (!StringUtil.removeNull(data.getLevel()).equals("")) {
				stately.setVisibility(View.VISIBLE);
			} else {
				stately.setVisibility(View.GONE);
			}

			if (!StringUtil.removeNull(data.getPreferredMonth()).equals("")) {
				good_ly.setVisibility(View.VISIBLE);
			} else {
				good_ly.setVisibility(View.GONE);
			}

			if (!StringUtil.removeNull(data.getPreferredTime()).equals("")) {
				play_ly.setVisibility(View.VISIBLE);
			} else {
				play_ly.setVisibility(View.GONE);
			}

			if (!StringUtil.removeNull(data.getAddress()).equals("")) {
				address_ly1.setVisibility(View.VISIBLE);
			} else {
				address_ly1.setVisibility(View.GONE);
			}

			// The summary is always written, but it has no row toggle and is not passed to
			// isOtherShow.
			summary_tv.setText(StringUtil.removeNull(data.getSummary()));
			address_tv.setText(StringUtil.removeNull(data.getAddress()));
			openTime_tv.setText(StringUtil.removeNull(data.getOpenTime()));
			level_tv.setText(StringUtil.removeNull(data.getLevel()));
			preferredMonth_tv.setText(StringUtil.removeNull(data.getPreferredMonth()));
			preferredTime_tv.setText(StringUtil.removeNull(data.getPreferredTime()));

			// The check reads back the texts just set rather than data. For example, if only level
			// is non-empty, b is true and other_ly stays visible.
			boolean b = isOtherShow(address_tv, openTime_tv, level_tv, preferredMonth_tv, preferredTime_tv);

			if (b) {
				other_ly.setVisibility(View.VISIBLE);
			} else {
				other_ly.setVisibility(View.GONE);
			}
		}

	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Returns true at the first text view whose text is non-empty after removeNull. It returns
	 * false when every text is empty or when no views are passed.
	 */
	private boolean isOtherShow(TextView... tv) {

		boolean bool = false;

		for (int i = 0; i < tv.length; i++) {

			String tx = StringUtil.removeNull(tv[i].getText().toString());

			if (!tx.equals("")) {

				bool = true;
				break;
			}
		}

		return bool;
	}

}
