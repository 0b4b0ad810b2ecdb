/*
 * Shows one food item, chosen by the foodno intent extra: its name, picture count, cover image,
 * description and a list of restaurants. onCreate binds the views, sets up the header and list in
 * initView, sends the detail request in initHttp, then attaches click handlers. The detail
 * response fills the views, sets iscollect and installs the favourite handler. The collect and
 * cancel responses flip iscollect and the icon, while the scroll listener reads iscollect to pick
 * icons as the header fades. Sharing first fetches a URL, then opens a share panel built from
 * foodBean. Pull-to-refresh and load-more only end their animation after two seconds and fetch
 * nothing.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.PullToRefreshLayout.OnRefreshListener;
import com.ptrfal.pulltorefresh.PullToRefreshLayout.OnReflushListener;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView.OnScrollChangedListener;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.adapter.FoodDetailsAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.Food;
import com.velnotro.env.bean.Restaurant;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.WLBUtils;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailsActivity extends BaseActivity implements
		OnRefreshListener {

	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.right1_tv)
	TextView right1_tv;

	@Bind(R.id.listview_placemore)
	PullableScrollView scrollview;

	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.image_iv)
	ImageView image_iv;// 图片
	@Bind(R.id.name_tv)
	TextView name_tv;// 名称
	@Bind(R.id.summary_tv)
	TextView summary_tv;// 简介
	@Bind(R.id.tj_list)
	ListView tj_list;// 推荐列表
	@Bind(R.id.tj_ly)
	LinearLayout tj_ly;
	@Bind(R.id.imgCnt_tv)
	TextView imgCnt_tv;// 图片数量

	/**
	 * Replaced by the parsed detail response and may become null there. The share listener and the
	 * image tap handler read it later.
	 */
	private Food foodBean = new Food();// 美食详情
	/**
	 * Shown in the header once the page is scrolled past the header height. It becomes the food
	 * name once details arrive.
	 */
	String title = "美食";
	/**
	 * Shared by the scroll listener and the favourite handler to choose between the selected and
	 * unselected favourite icons.
	 */
	boolean iscollect = false;// 是否收藏
	/**
	 * The same list instance is held by the adapter, so appending to it and calling
	 * notifyDataSetChanged is enough to refresh the list.
	 */
	private List<Restaurant> restaurantlist = new ArrayList<Restaurant>();
	FoodDetailsAdapter fooddetailsAdapter;
	/**
	 * Used by the favourite calls, the share request and the image gallery. The favourite handler
	 * treats an empty value as an error.
	 */
	String foodno = "";// 美食no

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be bound before anything below touches them, since initView and bindListener
		// dereference the bound fields.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fooddetails);
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		initView();
		initHttp();
		bindListener();
	}

	@Override
	protected void onResume() {
		// Reports an app action each time the screen resumes, sending the tokens, the fixed code
		// string, a timestamp and device details.
		super.onResume();
		RepositoryService.systemService.postAppAction(
				StringUtil.removeNull(MyApplication.getTokenServer()),
				StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "017",
				DateUtil.getDateSSSToString(), MyApplication.sys_version,
				Build.MODEL, MyApplication.network_Type,
				SystemConfig.listener);
	}

	private void initHttp() {
		// The dialog opened here is hidden at the end of the detail listener's onResponse.
		MyApplication.showProgressDialog(this);
		foodno = StringUtil.removeNull(getIntent().getStringExtra("foodno"));// 美食no
		RepositoryService.foodService.foodDetail(MyApplication.getTokenServer(),
				foodno, MyApplication.lng, MyApplication.lat, listener);
	}

	private void initView() {
		// The header starts fully transparent. mutate gives this view its own drawable state, so
		// the alpha change does not spread to other users of the same background.
		head_ly.getBackground().mutate().setAlpha(0);
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
		right1_tv.setVisibility(View.VISIBLE);
		right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);

		fooddetailsAdapter = new FoodDetailsAdapter(this, restaurantlist);
		tj_list.setAdapter(fooddetailsAdapter);

		// Hides the header while the pull indicator reports it is shown, and brings it back
		// otherwise.
		pullToRefreshLayout.setOnReflushListener(new OnReflushListener() {
			@Override
			public void isShow(boolean b) {
				if (b) {
					head_ly.setVisibility(View.GONE);
				} else {
					head_ly.setVisibility(View.VISIBLE);
				}
			}
		});
		scrollview.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			@SuppressLint("UseValueOf")
			public void onScrollChanged(ScrollView who, int l, int t, int oldl,
					int oldt) {
				// The height check skips events before the header is measured, which also prevents
				// dividing by zero below.
				if (head_ly != null && head_ly.getHeight() > 0) {
					int lHeight = head_ly.getHeight();
					// Below the header height, alpha = t / height * 200. For example, with height
					// 150 and t 75, progress is 100. Values stay under 200 and only reach 250 in
					// the else branch.
					if (t < lHeight) {
						float fT = (float) t;
						fT = new Float(fT);
						float fheight = (float) lHeight;
						fheight = new Float(fheight);
						int progress = (int) (fT / fheight * 200);
						head_ly.getBackground().mutate().setAlpha(progress);
						// Progress becomes 0 at the top, and also at small offsets when the header
						// is taller than 200 px (height 300, t 1 gives 0.66, truncated to 0). The
						// light icon set and empty title are then restored.
						if (progress == 0) {
							left_tv.setBackgroundResource(R.drawable.ty_fh);
							right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
							if (iscollect) {
								right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
							} else {
								right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
							}
							center_tv.setText("");
						}
					} else {
						// Once scrolled past the header, the background becomes nearly opaque, the
						// title appears and the dark or orange icon variants are used.
						center_tv.setTextColor(getResources().getColor(
								R.color.word6_color));
						center_tv.setText(title);
						right1_tv.setBackgroundResource(R.drawable.ty_fx_hs);
						if (iscollect) {
							right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
						} else {
							right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
						}
						left_tv.setBackgroundResource(R.drawable.ty_fh2);
						head_ly.getBackground().mutate().setAlpha(250);
					}
				}
			}
		});
	}

	private void bindListener() {
		left_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		right1_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The share URL is requested with the type string shown and foodno, and the
					// reply goes to shearelistener. If issuing the request throws, a toast is
					// shown instead.
					RepositoryService.systemService.getShareUrl(
							MyApplication.getTokenServer(), "MSXQ", foodno,
							shearelistener);
				} catch (Exception e) {
					Toast.makeText(FoodDetailsActivity.this, "无法分享！",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		summary_tv.setOnClickListener(new OnClickListener() {

			// This flag belongs to this one listener instance and starts true. Each tap flips it
			// and passes it to setSingleLine.
			Boolean flag = true;

			@Override
			public void onClick(View v) {
				// The first tap removes the ellipsis and allows several lines. The next tap
				// restores end ellipsis, and so on alternately.
				if (flag) {
					flag = false;
					summary_tv.setEllipsize(null);
					summary_tv.setSingleLine(flag);
				} else {
					flag = true;
					summary_tv.setEllipsize(TextUtils.TruncateAt.END);
					summary_tv.setLines(3);
					summary_tv.setSingleLine(flag);
				}
			}
		});

	}

	// 美食详情
	private Response.Listener<String> listener = new Response.Listener<String>() {
		// All view filling sits inside the null check, but the favourite state and its click
		// handler are set even when parsing yields null. The progress dialog is hidden last in
		// every case.
		@Override
		public void onResponse(String response) {
			foodBean = JSON.parseObject(
					FastJsonUtil.getResult(response, FoodDetailsActivity.this),
					Food.class);
			if (null != foodBean) {
				title = StringUtil.removeNull(foodBean.getFoodname());
				name_tv.setText(StringUtil.removeNull(foodBean.getFoodname()));
				imgCnt_tv.setText(StringUtil.removeNull(foodBean
						.getPictureCount()));
				// The gallery screen receives foodno under the key "scenicno", along with the food
				// name read from foodBean at tap time.
				image_iv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(FoodDetailsActivity.this,
								ScencImgActivity.class);
						intent.putExtra("scenicno",
								StringUtil.removeNull(foodno));
						intent.putExtra("name",
								StringUtil.removeNull(foodBean.getFoodname()));
						startActivity(intent);
					}
				});
				// Exceptions from Picasso are swallowed, so an image failure does not stop the
				// rest of the views from being filled.
				try {
					Picasso.with(FoodDetailsActivity.this)
							.load(foodBean.getCoverpic())
							.placeholder(R.drawable.zwt_wlb_4_3)
							.error(R.drawable.zwt_wlb_4_3).into(image_iv);
				} catch (Exception e) {
				}
				summary_tv.setText(StringUtil.removeNull(foodBean
						.getDescription()));
				// The restaurant section is shown only when the list is present and has at least
				// one entry; otherwise it is hidden.
				if (foodBean.getRestaurantList() != null
						&& !foodBean.getRestaurantList().equals("")) {
					List<Restaurant> list = new ArrayList<>();
					list = foodBean.getRestaurantList();
					if (list.size() > 0) {
						restaurantlist.addAll(list);
						fooddetailsAdapter.notifyDataSetChanged();
						// Called after notifyDataSetChanged, so it runs against the newly added
						// rows.
						WLBUtils.setListViewHeightBasedOnChildren(tj_list);
						tj_ly.setVisibility(View.VISIBLE);
					} else {
						tj_ly.setVisibility(View.GONE);
					}
				} else {
					tj_ly.setVisibility(View.GONE);
				}
			}
			// A value of 1 marks the item as favourited; any other value, or a null bean, shows
			// the unselected icon.
			if (foodBean != null && foodBean.getIsCollect() == 1) {// 是否收藏
				iscollect = true;
				right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
			} else {
				iscollect = false;
				right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
			}
			// The favourite handler exists only after the detail response arrives, so taps before
			// then do nothing. Each response installs it again.
			right_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!foodno.equals("")) {
						// Without a server token, the handler opens PersonAccountsActivity instead
						// of calling the service. With a token, it shows a dialog that the
						// matching collect listener hides.
						if (!MyApplication.getTokenServer().equals("")) {
							if (iscollect) {
								MyApplication
										.showProgressDialog(FoodDetailsActivity.this);
								RepositoryService.systemService.cancelCollect(
										MyApplication.getTokenServer(), foodno,
										canclecollectlistener);
							} else {
								MyApplication
										.showProgressDialog(FoodDetailsActivity.this);
								RepositoryService.systemService.collect(
										MyApplication.getTokenServer(), foodno,
										2, collectlistener);
							}
						} else {
							Intent intent = new Intent(FoodDetailsActivity.this,
									PersonAccountsActivity.class);
							startActivity(intent);
						}
					} else {
						StringUtil.ToastMessage(FoodDetailsActivity.this, "网络错误");
					}
				}
			});
			MyApplication.hideProgressDialog();
		}
	};

	// 取消收藏
	private Response.Listener<String> canclecollectlistener = new Response.Listener<String>() {
		// The raw string is parsed directly, unlike the detail reply, which goes through
		// FastJsonUtil.getResult. Status "200" clears iscollect and shows the orange unselected
		// icon. Other statuses show the server message, and a null parse shows a generic failure
		// toast.
		@Override
		public void onResponse(String s) {
			BaseResult baseresult = JSON.parseObject(s, BaseResult.class);
			if (baseresult != null) {
				if (baseresult.getStatus().equals("200")) {
					iscollect = false;
					right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
					Toast.makeText(FoodDetailsActivity.this, "取消收藏",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(FoodDetailsActivity.this,
							baseresult.getMessage() + "", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(FoodDetailsActivity.this, "失败!",
						Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};

	// 收藏
	private Response.Listener<String> collectlistener = new Response.Listener<String>() {
		// Mirrors the cancel listener: status "200" sets iscollect and the selected icon. In every
		// branch the progress dialog is hidden at the end.
		@Override
		public void onResponse(String s) {
			BaseResult baseresult = JSON.parseObject(s, BaseResult.class);
			if (baseresult != null) {
				if (baseresult.getStatus().equals("200")) {
					iscollect = true;
					right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
					Toast.makeText(FoodDetailsActivity.this, "收藏成功",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(FoodDetailsActivity.this,
							baseresult.getMessage() + "", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(FoodDetailsActivity.this, "失败!",
						Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};

	// 分享
	private Response.Listener<String> shearelistener = new Response.Listener<String>() {
		// The share text is UMConfig.msNameShare with "*" replaced by the food name, and the cover
		// picture is used as media. Building the action sits in a try block, so a null ShareBean
		// or foodBean silently skips the share panel.
		@Override
		public void onResponse(String response) {
			ShareBean sb = JSON.parseObject(
					FastJsonUtil.getResult(response, FoodDetailsActivity.this),
					ShareBean.class);
			try {
				new ShareAction(FoodDetailsActivity.this)
						.setDisplayList(UMConfig.displaylist)
						.withText(
								UMConfig.msNameShare.replace(
										"*",
										StringUtil.removeNull(foodBean
												.getFoodname())))
						.withTitle(
								StringUtil.removeNull(foodBean.getFoodname()))
						.withTargetUrl(sb.getShareUrl())
						.withMedia(
								new UMImage(FoodDetailsActivity.this, StringUtil
										.removeNull(foodBean.getCoverpic())))
						.setListenerList(umShareListener).open();
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Each callback toasts the platform name with the outcome, for success, error and cancel
	 * alike.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(FoodDetailsActivity.this,
					platform + " 分享成功", Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(FoodDetailsActivity.this,
					platform + " 分享失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(FoodDetailsActivity.this,
					platform + " 分享取消", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Nothing is reloaded. After 2000 ms, both refresh and load-more are marked finished on the
	 * layout passed in.
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件刷新完毕了哦！
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	/**
	 * The layout passed in is stored in the field first, then the same delayed finish runs as in
	 * onRefresh.
	 */
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 加载操作
		this.pullToRefreshLayout = pullToRefreshLayout;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件刷新完毕了哦！
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
}
