/*
 * Shows a ranking screen in one of two modes chosen by intent extras: a contribution ranking for a
 * scenic area or, when the light extra is set, a rank list for one point. onCreate binds the
 * views, then initView sets the title, list and a three-slot header, bindlistenet wires the back
 * button and refresh callbacks, and initData sends the request. Both requests report to one
 * listener, which appends the parsed records to mlist and splits them into the header's top three
 * and the adapter's rows. The last record is treated as the viewer's own entry, shown in the
 * footer unless it already appears among the others.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.adapter.ConChartsAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.SjImgBean;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区贡献榜activity
 * 
 */
public class ConChartsActivity extends BaseActivity {
	/** 左边的按钮 */
	@Bind(R.id.left_tv)
	TextView left_tv;
	/** 引入的layout */
	View convertView = null;
	/** 标题 */
	@Bind(R.id.center_tv)
	TextView center_tv;

	/**
	 * Visible in point mode only when a point number was passed; hidden in point mode otherwise.
	 */
	@Bind(R.id.head_ly)
	LinearLayout head_ly;

	private ListView chartslistview;

	/**
	 * PullToRefreshListView
	 */
	@Bind(R.id.charts_listview)
	PullToRefreshListView charts_listview;
	/**
	 * Reads sjimglist by reference, so rows change by editing that list in place and calling
	 * notifyDataSetChanged.
	 */
	private ConChartsAdapter conChartsAdapter;
	@Bind(R.id.lv)
	TextView lv;
	/** 头部头像 */
	private CircleImageView photo_icontop1;
	private CircleImageView photo_icontop2;
	private CircleImageView photo_icontop3;
	/** 头部名称 */
	private TextView usertop1;
	private TextView usertop2;
	private TextView usertop3;
	/** 头部等级 */
	private TextView lvtop1;
	private TextView lvtop2;
	private TextView lvtop3;
	/** 头部图片积分 */
	private TextView p_num1;
	private TextView p_num2;
	private TextView p_num3;

	/**
	 * Footer views from the activity layout; they describe the viewer's own record, the last
	 * element of mlist.
	 */
	@Bind(R.id.sortnum)
	TextView sortnum;
	@Bind(R.id.photo_icon)
	CircleImageView photo_icon;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.foot_ly)
	LinearLayout foot_ly;
	@Bind(R.id.inte_num)
	TextView inte_num;
	@Bind(R.id.username)
	TextView username;
	@Bind(R.id.pic_num)
	TextView pic_num;
	/** 新的list */
	private List<SjImgBean> mlist = new ArrayList<SjImgBean>();
	/** 新的list */
	private List<SjImgBean> sjimglist = new ArrayList<SjImgBean>();
	/** 新的list */
	private List<SjImgBean> sjimglisttop3 = new ArrayList<SjImgBean>();
	/**
	 * initView replaces this with the scenicno extra, so the default only matters before initView
	 * runs.
	 */
	private String scenicno = "J3410210001";

	private String poino = "";
	/**
	 * Selects the request in initData and the value labels shown by the listener.
	 */
	private boolean ispoi = false;
	/**
	 * Set when the viewer's open_id matches another record; this class never sets it back to
	 * false, so it keeps its value across later responses.
	 */
	private boolean ishaveme;

	/** 第一页 */
	private int pageNo = 1;
	/**
	 * pageNo and pageSize are sent only with the point-mode request.
	 */
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_concharts);
		// Must run before initView, which uses bound fields, and before the header is inflated, so
		// the same-id header views are not the ones bound.
		ButterKnife.bind(this);
		initView();
		bindlistenet();
		initData();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		if (!StringUtil.removeNull(getIntent().getStringExtra("light"))
				.equals("")) {
			ispoi = true;
			poino = StringUtil.removeNull(getIntent().getStringExtra("poino"));
			String poiname = StringUtil.removeNull(getIntent().getStringExtra(
					"poiname"));
			if (!poino.equals("")) {
				head_ly.setVisibility(View.VISIBLE);
				center_tv.setText(poiname);
			} else {
				head_ly.setVisibility(View.GONE);
			}
			// Pull gestures are off in both modes, so the refresh callbacks in bindlistenet are
			// not reached by pulling while this mode stays.
			charts_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			center_tv.setText("排行榜");
			charts_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		scenicno = StringUtil.removeNull(getIntent().getStringExtra("scenicno"));
		System.out.println("============scenicno===========" + scenicno);
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		chartslistview = charts_listview.getRefreshableView();
		registerForContextMenu(chartslistview);
		conChartsAdapter = new ConChartsAdapter(this, sjimglist, ispoi);

		charts_listview.setAdapter(conChartsAdapter);

		// 添加头部
		convertView = LayoutInflater.from(this).inflate(
				R.layout.charts_headeritem, null);
		// The header is added to the inner ListView, above the adapter's rows.
		chartslistview.addHeaderView(convertView);
		/** 头部头像 */
		photo_icontop1 = (CircleImageView) convertView
				.findViewById(R.id.photo_icon);
		photo_icontop2 = (CircleImageView) convertView
				.findViewById(R.id.photo_icon2);
		photo_icontop3 = (CircleImageView) convertView
				.findViewById(R.id.photo_icon3);
		/** 头部名称 */
		usertop1 = (TextView) convertView.findViewById(R.id.username);
		usertop2 = (TextView) convertView.findViewById(R.id.username2);
		usertop3 = (TextView) convertView.findViewById(R.id.username3);
		/** 头部等级 */
		lvtop1 = (TextView) convertView.findViewById(R.id.lv);
		lvtop2 = (TextView) convertView.findViewById(R.id.lv2);
		lvtop3 = (TextView) convertView.findViewById(R.id.lv3);
		/** 头部图片积分 */
		p_num1 = (TextView) convertView.findViewById(R.id.p_num);
		p_num2 = (TextView) convertView.findViewById(R.id.p_num2);
		p_num3 = (TextView) convertView.findViewById(R.id.p_num3);
	}

	private void initData() {
		// The dialog is hidden at the end of the listener; both branches share that listener and
		// differ there only through the ispoi checks.
		MyApplication.showProgressDialog(ConChartsActivity.this);
		if (ispoi) {
			RepositoryService.taskService.getMyLightRankList(
					MyApplication.getTokenServer(), poino, pageNo, pageSize,
					listener);
		} else {
			// 贡献排行
			RepositoryService.scenicService.getContributeRank(
					MyApplication.getTokenServer(), scenicno, listener);
		}

	}

	private void bindlistenet() {
		charts_listview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Restarts at page 1 with an empty row list.
						sjimglist.clear();
						pageNo = 1;
						initData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The listener appends the next page's records to mlist and re-splits the
						// whole accumulated list.
						pageNo++;
						initData();
					}

				});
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
			// The result string is parsed as an array of SjImgBean; a null list adds nothing, and
			// records are appended, so mlist keeps earlier responses.
			List<SjImgBean> list = JSON.parseArray(
					FastJsonUtil.getResult(response, ConChartsActivity.this),
					SjImgBean.class);
			if (list != null) {
				mlist.addAll(list);
			}
			if (mlist != null && mlist.size() > 0) {
				sjimglisttop3.clear();
				sjimglist.clear();
				// The last record is the viewer's and goes into neither list. With 5 records,
				// indices 0 to 2 fill the header and index 3 the rows; with 3 records count is 2,
				// so indices 0 and 1 fill the header; with 1 record the header stays empty.
				if (mlist.size() > 3) {
					for (int i = 0; i < 3; i++) {
						sjimglisttop3.add(mlist.get(i));
					}
					for (int i = 3; i < mlist.size() - 1; i++) {
						sjimglist.add(mlist.get(i));
					}
				} else {
					int count = mlist.size() - 1;
					for (int i = 0; i < count; i++) {
						sjimglisttop3.add(mlist.get(i));
					}
				}
				// 处理头部三个数据
				switch (sjimglisttop3.size()) {
				// Each case fills only as many slots as there are leaders; unused slots keep their
				// earlier content. The foot_ly visibility set here is always overridden by the
				// ishaveme check below.
				case 0:
					foot_ly.setVisibility(View.GONE);
					break;
				case 1:
					foot_ly.setVisibility(View.VISIBLE);
					usertop1.setText(StringUtil.removeNull(sjimglisttop3.get(0).username));
					lvtop1.setText(StringUtil.removeNull(sjimglisttop3.get(0).userlevelname));
					// Scenic mode shows each leader's image count, point mode the rank value.
					if (!ispoi) {
						p_num1.setText(StringUtil.removeNull(sjimglisttop3.get(0).imagecnt)
								+ "张");
					} else {
						p_num1.setText(StringUtil.removeNull(sjimglisttop3.get(0).rankValue)
								+ "荣誉值");
					}
					// A failure loading one portrait is swallowed so the rest of the response
					// still renders; the placeholder also serves as the error image.
					try {
						Picasso.with(ConChartsActivity.this)
								.load(sjimglisttop3.get(0).portrait)
								.placeholder(R.drawable.zwt_wlb_16_9)
								.error(R.drawable.zwt_wlb_16_9)
								.into(photo_icontop1);
					} catch (Exception e) {

					}

					break;
				case 2:
					foot_ly.setVisibility(View.VISIBLE);
					usertop1.setText(StringUtil.removeNull(sjimglisttop3.get(0).username));
					usertop2.setText(StringUtil.removeNull(sjimglisttop3.get(1).username));
					lvtop1.setText(StringUtil.removeNull(sjimglisttop3.get(0).userlevelname));
					lvtop2.setText(StringUtil.removeNull(sjimglisttop3.get(1).userlevelname));
					if (!ispoi) {
						p_num1.setText(StringUtil.removeNull(sjimglisttop3.get(0).imagecnt)
								+ "张");
						p_num2.setText(StringUtil.removeNull(sjimglisttop3.get(1).imagecnt)
								+ "张");
					} else {
						p_num1.setText(StringUtil.removeNull(sjimglisttop3.get(0).rankValue)
								+ "荣誉值");
						p_num2.setText(StringUtil.removeNull(sjimglisttop3.get(1).rankValue)
								+ "荣誉值");
					}
					try {
						Picasso.with(ConChartsActivity.this)
								.load(sjimglisttop3.get(0).portrait)
								.placeholder(R.drawable.zwt_wlb_16_9)
								.error(R.drawable.zwt_wlb_16_9)
								.into(photo_icontop1);
					} catch (Exception e) {

					}

					try {
						Picasso.with(ConChartsActivity.this)
								.load(sjimglisttop3.get(1).portrait)
								.placeholder(R.drawable.zwt_wlb_16_9)
								.error(R.drawable.zwt_wlb_16_9)
								.into(photo_icontop2);
					} catch (Exception e) {

					}
					break;
				case 3:
					foot_ly.setVisibility(View.VISIBLE);
					usertop1.setText(StringUtil.removeNull(sjimglisttop3.get(0).username));
					usertop2.setText(StringUtil.removeNull(sjimglisttop3.get(1).username));
					usertop3.setText(StringUtil.removeNull(sjimglisttop3.get(2).username));
					lvtop1.setText(StringUtil.removeNull(sjimglisttop3.get(0).userlevelname));
					lvtop2.setText(StringUtil.removeNull(sjimglisttop3.get(1).userlevelname));
					lvtop3.setText(StringUtil.removeNull(sjimglisttop3.get(2).userlevelname));
					if (!ispoi) {
						p_num1.setText(StringUtil.removeNull(sjimglisttop3.get(0).imagecnt)
								+ "张");
						p_num2.setText(StringUtil.removeNull(sjimglisttop3.get(1).imagecnt)
								+ "张");
						p_num3.setText(StringUtil.removeNull(sjimglisttop3.get(2).imagecnt)
								+ "张");
					} else {
						p_num1.setText(StringUtil.removeNull(sjimglisttop3.get(0).rankValue)
								+ "荣誉值");
						p_num2.setText(StringUtil.removeNull(sjimglisttop3.get(1).rankValue)
								+ "荣誉值");
						p_num3.setText(StringUtil.removeNull(sjimglisttop3.get(2).rankValue)
								+ "荣誉值");
					}
					try {
						Picasso.with(ConChartsActivity.this)
								.load(sjimglisttop3.get(0).portrait)
								.placeholder(R.drawable.zwt_wlb_16_9)
								.error(R.drawable.zwt_wlb_16_9)
								.into(photo_icontop1);
					} catch (Exception e) {

					}

					try {
						Picasso.with(ConChartsActivity.this)
								.load(sjimglisttop3.get(1).portrait)
								.placeholder(R.drawable.zwt_wlb_16_9)
								.error(R.drawable.zwt_wlb_16_9)
								.into(photo_icontop2);
					} catch (Exception e) {

					}

					try {
						Picasso.with(ConChartsActivity.this)
								.load(sjimglisttop3.get(2).portrait)
								.placeholder(R.drawable.zwt_wlb_16_9)
								.error(R.drawable.zwt_wlb_16_9)
								.into(photo_icontop3);
					} catch (Exception e) {

					}

					break;

				}
				// Needed because sjimglist was refilled in place under the adapter.
				charts_listview.setVisibility(View.VISIBLE);
				conChartsAdapter.notifyDataSetChanged();
				charts_listview.onRefreshComplete();
				// The viewer's open_id, from the last record, is compared with every other record,
				// and an empty id never matches. If the last record and index 1 share an open_id,
				// ishaveme becomes true and the footer is hidden.
				String ss1 = StringUtil.removeNull(mlist.get(mlist.size() - 1).open_id);
				for (int i = 0; i < mlist.size() - 1; i++) {
					if (!ss1.equals("")
							&& ss1.equals(StringUtil.removeNull(mlist.get(i).open_id))) {
						ishaveme = true;
					}
				}
				if (ishaveme == true) {
					foot_ly.setVisibility(View.GONE);
				} else {
					foot_ly.setVisibility(View.VISIBLE);
					// Scenic mode shows total points, an unranked label in smaller text and the
					// image count; point mode shows the rank value and the record's rank, leaving
					// the image count blank.
					if (!ispoi) {
						inte_num.setText("累计获得"+ StringUtil.removeNull(mlist.get(mlist.size() - 1).integralcnt) + "积分");
						sortnum.setTextSize(13);
						sortnum.setText("未入榜");
						pic_num.setText(StringUtil.removeNull(mlist.get(mlist.size() - 1).imagecnt)+"张");
					} else {
						inte_num.setText("累计获得"+ StringUtil.removeNull(mlist.get(mlist.size() - 1).rankValue) + "荣誉值");
						sortnum.setText(StringUtil.removeNull(mlist.get(mlist.size() - 1).rank));
						pic_num.setText("");
					}

					username.setText(StringUtil.removeNull(mlist.get(mlist.size() - 1).username));
					lv.setText(StringUtil.removeNull(mlist.get(mlist.size() - 1).userlevelname));
					// The footer uses the square placeholder, unlike the header's wide one.
					try {
						Picasso.with(ConChartsActivity.this)
								.load(mlist.get(mlist.size() - 1).portrait)
								.placeholder(R.drawable.zwt_wlb_1_1)
								.error(R.drawable.zwt_wlb_1_1)
								.into(photo_icon);
					} catch (Exception e) {

					}
				}
			} else {
				foot_ly.setVisibility(View.GONE);
			}
			// Runs on both branches, so the refresh indicator and the dialog opened in initData
			// are dismissed even when no records arrived.
			charts_listview.onRefreshComplete();
			MyApplication.hideProgressDialog();
		}
	};

}
