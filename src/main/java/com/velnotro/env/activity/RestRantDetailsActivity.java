/*
 * Shows one restaurant's details and lets the user call it, navigate to it, collect it, share it
 * and report errors on it. onCreate binds the views, reads the restaurant number from the Intent,
 * then starts two requests: headlistener fills the header from the detail response, and listener
 * hands the page-part list to the ModuleGroup fragment. The collect state lives in psh. The
 * detail, collect and cancel responses write it, and the favorite button and the scroll handler
 * read it. Scrolling fades the header bar in, and onResume refreshes the comment count each time
 * the screen returns.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.roc.actionsheet.ActionSheet;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.ErrorSubmitActivity;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.bean.RestaurantBean;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.moduls.bean.PART_SCENIC_HEADER;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.sp6.ModuleGroup;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DaoHangUtils;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.List;

/**
 * Registered as the pull listener, but both callbacks below only close the indicator after a
 * delay; no data is fetched again.
 */
public class RestRantDetailsActivity extends BaseFragmentActivity implements
		PullToRefreshLayout.OnRefreshListener {

	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.imgCnt_tv)
	TextView imgCnt_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.price_tv)
	TextView price_tv;
	@Bind(R.id.ratingBar)
	RatingBar ratingBar;
	@Bind(R.id.right1_tv)
	TextView right1_tv;
	/**
	 * Its scroll offsets drive the header fade that bindListener sets up.
	 */
	@Bind(R.id.listview_placemore)
	PullableScrollView scrollview;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.right2_tv)
	TextView right2_tv;
	@Bind(R.id.address_ry)
	RelativeLayout address_ry;
	@Bind(R.id.comment_tv)
	TextView comment_tv;
	/**
	 * Starts as an empty bean and is replaced by each detail response. The share, gallery and
	 * phone handlers read it later, so they see whatever the last parse returned.
	 */
	private RestaurantBean restaurantBean = new RestaurantBean();

	
	@Bind(R.id.tel_tv)
	TextView tel_tv;
	
	@Bind(R.id.tel_ly)
	LinearLayout tel_ly;
	
	@Bind(R.id.address_tv)
	TextView address_tv;
	
	
	@Bind(R.id.restname_tv)
	TextView restname_tv;
	
	@Bind(R.id.icon_iv)
	ImageView icon_iv;
	
	@Bind(R.id.distan_tv)
	TextView distan_tv;

	/**
	 * Coordinates kept as strings and filled from the detail response; they stay empty until that
	 * response arrives.
	 */
	String lng="";
	String lat="";
	
	
	/**
	 * Label passed to the navigation helpers, taken from the restaurant address.
	 */
	String poiname="";
	
	
	
	/**
	 * Number that the confirm dialog shows and dials. It is set just before each callphone call,
	 * from the single number or from the picked entry.
	 */
	String telno="";
	/**
	 * The tel field split on commas, rebuilt on each tap of the phone row.
	 */
	String[] phones;
	/**
	 * Held in a field so both dialog buttons can dismiss it.
	 */
	Dialog myDialog;
	
	
	
	

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restrantdetails);
		// Must follow setContentView, since binding looks views up in the inflated layout, and
		// must come before any use of the bound fields.
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);

		// Assigned before initView, which looks up the ModuleGroup fragment through it.
		fm = getSupportFragmentManager();
		// initView also reads restaurantno from the Intent, so it has to run before initHttp and
		// initData send that value.
		initView();
		initHttp();
		initData();
		bindListener();

	}

	private void initView() {

		// mutate gives this view its own drawable state, so the alpha changes made here and in the
		// scroll handler stay on this bar. Alpha 0 makes the bar fully transparent at the top.
		head_ly.getBackground().mutate().setAlpha(0);
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
		right1_tv.setVisibility(View.VISIBLE);
		right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
		right2_tv.setVisibility(View.VISIBLE);
		right2_tv.setBackgroundResource(R.drawable.jd_xq_bc_white);

		// The layout reports a boolean: true hides the header bar, false shows it again.
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			@Override
			public void isShow(boolean i) {
				if (i) {
					head_ly.setVisibility(View.GONE);
				} else {
					head_ly.setVisibility(View.VISIBLE);
				}
			}
		});

		fragmentGroup = (ModuleGroup) fm
				.findFragmentById(R.id.id_fragment_group);
		// restaurantno is the key that every request and outgoing Intent in this class uses.
		restaurantno = StringUtil.removeNull(getIntent().getStringExtra(
				"restaurantno"));
	}

	private void initHttp() {
		// The response is handled by headlistener, which fills the header views and wires their
		// click handlers.
		RepositoryService.foodService.restaurantDetail(
				MyApplication.getTokenServer(), restaurantno, MyApplication.lng,
				MyApplication.lat, 1, 20, headlistener);
	}

	
	@SuppressLint("InflateParams")
	private void callphone() {
		// An empty telno only shows a toast; no dialog is built.
		if (this.telno.equals("")) {
			StringUtil.ToastMessage(this, "暂无餐馆电话");
		} else {

			View view = LayoutInflater.from(this).inflate(R.layout.mydialog,
					null);
			myDialog = new Dialog(this, R.style.BaseDialogStyle);
			myDialog.setContentView(view);
			Window window = myDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// The dialog width is 80% of the first value from DensityUtil.getDimension, and the
			// int cast truncates: 1081 gives 864.8, stored as 864.
			lp.width = (int) (DensityUtil.getDimension(this)[0] * 0.80);

			window.setAttributes(lp);
			myDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
			myDialog.show();

			TextView info = (TextView) view.findViewById(R.id.info);
			info.setText("确认拨打" + this.telno + "？");

			TextView but_ok = (TextView) view.findViewById(R.id.but_yes);
			but_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_CALL starts the call directly, so this dialog is the user's only
					// confirmation step.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" + RestRantDetailsActivity.this.telno));
					startActivity(intent);
					myDialog.dismiss();
				}
			});
			TextView but_no = (TextView) view.findViewById(R.id.but_no);
			but_no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					myDialog.dismiss();
				}
			});
		}

	}
	/**
	 * Set in initView; it is null when the layout holds no fragment with id_fragment_group.
	 */
	ModuleGroup fragmentGroup;
	FragmentManager fm;
	/**
	 * Last page-part list parsed by listener, kept after being handed to fragmentGroup.
	 */
	public List<PagePartData> ppbList;
	private void initData() {
		// The fragment is configured only if it was found. Its page code matches the one sent in
		// the request below.
		if (fragmentGroup != null) {
			fragmentGroup.setScenicId(restaurantno);
			fragmentGroup.setPageCd("PAGE_RESTAURANT_DETAIL");
		} 
		// In this class the progress dialog is hidden only in listener's response path.
		MyApplication.showProgressDialog(this);
		RepositoryService.pagepartService.getPagePartConfig(
				MyApplication.getTokenServer(), MyApplication.deviceToken,
				StringUtil.removeNull("PAGE_RESTAURANT_DETAIL"),
				StringUtil.removeNull(restaurantno), MyApplication.lng,
				MyApplication.lat, 1, 20, listener);

	}

	private void bindListener() {

		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With no logged-in user the tap opens the account screen instead of changing the
				// collect state.
				if (MyApplication.user == null) {
					Intent intent = new Intent(RestRantDetailsActivity.this,
							PersonAccountsActivity.class);
					startActivity(intent);
				} else {
					// psh holds the current state, so the same button toggles. A collected
					// restaurant gets cancelCollect, any other gets collect, both with type code
					// 3. The icon changes only when the response arrives.
					if (psh.getIsCollect() == 1) {
						RepositoryService.systemService.cancelCollect(
								MyApplication.getTokenServer(), restaurantno,
								3, csclistener);
					} else {
						RepositoryService.systemService.collect(
								MyApplication.getTokenServer(), restaurantno,
								3, sclistener);
					}

				}

			}
		});

		right1_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The share URL is fetched from the server first, and shearelistener opens the
					// share panel once it arrives. The catch covers only errors thrown while
					// sending.
					RepositoryService.systemService.getShareUrl(
							MyApplication.getTokenServer(), "CGXQ",
							restaurantno, shearelistener);
				} catch (Exception e) {
					Toast.makeText(RestRantDetailsActivity.this, "无法分享！",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		right2_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (MyApplication.user == null) {
					Intent intent = new Intent(RestRantDetailsActivity.this,
							PersonAccountsActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(RestRantDetailsActivity.this,
							ErrorSubmitActivity.class);

					intent.putExtra("restaurantno", restaurantno);
					startActivity(intent);

				}
			}
		});

		scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {

			@SuppressLint("UseValueOf")
			@Override
			public void onScrollChanged(ScrollView who, int l, int t,
					int oldl, int oldt) {

				// getHeight is 0 before layout, so nothing happens until the bar has been
				// measured, which also keeps the division below from using a zero height.
				if (head_ly != null && head_ly.getHeight() > 0) {
					int lHeight = head_ly.getHeight();
					if (t < lHeight) {
						// Alpha grows linearly from 0 to just under 200 across the bar's height.
						// With a 200 px bar, t=50 gives (50/200)*200 = 50 and t=150 gives 150.
						int progress = (int) ((new Float(t) / new Float(lHeight)) * 200);
						head_ly.getBackground().mutate().setAlpha(progress);
						// At the very top the icons return to the light set and the title is
						// cleared. At other offsets below the bar height only the alpha changes.
						if (progress == 0) {

							left_tv.setBackgroundResource(R.drawable.ty_fh2);
							center_tv.setText("");
							right1_tv
									.setBackgroundResource(R.drawable.ty_fx_bs);
							right2_tv
									.setBackgroundResource(R.drawable.jd_xq_bc_white);
							if (psh.getIsCollect() == 1) {
								right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
							} else {
								right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
							}
						}

					} else {
						// Once the scroll passes the bar height, alpha jumps to 250, the title
						// shows the name from psh and the icons switch to the orange set. This
						// branch runs again on every scroll event past that point.
						center_tv.setTextColor(getResources().getColor(
								R.color.word6_color));
						center_tv.setText(StringUtil.removeNull(psh.getName()));
						left_tv.setBackgroundResource(R.drawable.ty_fh2);
						head_ly.getBackground().mutate().setAlpha(250);
						right1_tv.setBackgroundResource(R.drawable.ty_fx_hs);
						right2_tv
								.setBackgroundResource(R.drawable.jd_xq_bc_orange);
						if (psh.getIsCollect() == 1) {
							right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
						} else {
							right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
						}

					}
				}

			}
		});

	}

	private Response.Listener<String> headlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String lostresponse) {
			
			// FastJsonUtil.getResult extracts the payload before parsing. A null result leaves
			// every view and handler unchanged.
			restaurantBean =  JSON.parseObject(FastJsonUtil.getResult(lostresponse, RestRantDetailsActivity.this), RestaurantBean.class);
			
			if (restaurantBean != null) {
				
				ratingBar.setRating(restaurantBean.star);
				
				tel_tv.setText("电话："+StringUtil.removeNull(restaurantBean.tel));
				// The phone row is shown only when a number is present.
				if(!StringUtil.removeNull(restaurantBean.tel).equals("")){
					tel_ly.setVisibility(View.VISIBLE);
				}else{
					tel_ly.setVisibility(View.GONE);
				}
				
				address_tv.setText("地址："+StringUtil.removeNull(restaurantBean.address));

				distan_tv.setText(StringUtil.removeNull(restaurantBean.distancedesc));
				restname_tv.setText(StringUtil.removeNull(restaurantBean.restaurantname));
				imgCnt_tv.setText("照片("+StringUtil.removeNull(restaurantBean.pictureCount)+")");
				lng = StringUtil.removeNull(restaurantBean.lng);
				lat = StringUtil.removeNull(restaurantBean.lat);
				price_tv.setText(""+StringUtil.removeNull(restaurantBean.price));
				// The raw address is stored here; showActionSheet applies removeNull when it
				// passes the value on.
				poiname = restaurantBean.address;
				// keep the collect toggle in sync with the server state
				psh.setIsCollect(restaurantBean.isCollect);
				
				if (restaurantBean.isCollect == 1) {
					// 已收藏
					right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
				} else {
					right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
				}
				// Load errors thrown here are swallowed. Picasso shows the placeholder while
				// loading and the error drawable if the load fails.
				try {
					Picasso.with(RestRantDetailsActivity.this)
							.load(restaurantBean.coverpic)
							.placeholder(R.drawable.zwt_wlb_4_3)
							.error(R.drawable.zwt_wlb_4_3).into(icon_iv);
				} catch (Exception e) {
				}
				
				// Both the cover image and the photo count open the same gallery screen, keyed by
				// restaurantno and the restaurant name.
				icon_iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent intent = new Intent(RestRantDetailsActivity.this,
								ScencImgActivity.class);
						intent.putExtra("scenicno", restaurantno);
						intent.putExtra("name", StringUtil
								.removeNull(restaurantBean.restaurantname));
						startActivity(intent);
					}
				});
				
				imgCnt_tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent intent = new Intent(RestRantDetailsActivity.this,
								ScencImgActivity.class);
						intent.putExtra("scenicno", restaurantno);
						intent.putExtra("name", StringUtil
								.removeNull(restaurantBean.restaurantname));
						startActivity(intent);
					}
				});
				address_ry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showActionSheet();
					}
				});
				tel_ly.setOnClickListener(new View.OnClickListener() {
					@SuppressLint("InflateParams")
					@Override
					public void onClick(View v) {
						try {
							// Numbers are comma-separated. For example, "111,222" gives two
							// entries and the picker, while "111" gives one entry and goes
							// straight to the confirm dialog.
							phones =StringUtil.removeNull(restaurantBean.tel).split(",");
						} catch (Exception e) {
							
						}
						
						if(phones != null && phones.length == 1) {
							telno = phones[0];
							callphone();
						} else if(phones.length > 1){
							// Same sheet setup as showActionSheet, with one item per number; the
							// picked position indexes phones directly.
							setTheme(R.style.ActionSheetStyleIOS7);
							ActionSheet menuView = new ActionSheet(RestRantDetailsActivity.this, false);
							menuView.setCancelButtonTitle("取消");
							menuView.addItems(phones);
							menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

								@Override
								public void onItemClick(int itemPosition) {

									telno = phones[itemPosition];
									callphone();
								}
							});							
							menuView.setCancelableOnTouchMenuOutside(true);
							menuView.showMenu();
						}
						
					}
				});
			}
		}
	};

	private String restaurantno = "";
	private PART_SCENIC_HEADER psh = new PART_SCENIC_HEADER();

	private Response.Listener<String> sclistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String lostresponse) {
			// Runs on any response string without checking its content, then records the collected
			// state in psh so the next tap cancels.
			right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
			psh.setIsCollect(1);
			Toast.makeText(RestRantDetailsActivity.this, "收藏成功",
					Toast.LENGTH_SHORT).show();
		}

	};
	private Response.Listener<String> csclistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String lostresponse) {
			// Uses the orange outline icon, the same icon the scrolled-down state uses, and
			// records the uncollected state.
			right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
			psh.setIsCollect(0);
			Toast.makeText(RestRantDetailsActivity.this, "取消收藏",
					Toast.LENGTH_SHORT).show();
		}

	};
	private Response.Listener<String> shearelistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String lostresponse) {
			// Every '*' in cgNameShare is replaced by the restaurant name to form the text. Any
			// exception while building or opening the panel is swallowed, so nothing appears.
			ShareBean sb =  JSON.parseObject(FastJsonUtil.getResult(lostresponse, RestRantDetailsActivity.this), ShareBean.class);
			try {
				new ShareAction(RestRantDetailsActivity.this).setDisplayList(UMConfig.displaylist)
						.withText(
								UMConfig.cgNameShare.replace("*",
										StringUtil.removeNull(restaurantBean.restaurantname))
										)
							.withTitle(StringUtil.removeNull(restaurantBean.restaurantname))
								.withTargetUrl(sb.getShareUrl())
								.withMedia(
										new UMImage(RestRantDetailsActivity.this,
												StringUtil.removeNull(restaurantBean.coverpic)))
								.setListenerList(umShareListener).open();
			} catch (Exception e) {
				
			}
			
		}

	};

	/**
	 * Each callback shows a toast with the platform name and a success, failure or cancel message.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {

			Toast.makeText(RestRantDetailsActivity.this, platform + " 分享成功", Toast.LENGTH_SHORT)
					.show();

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {

			Toast.makeText(RestRantDetailsActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

			Toast.makeText(RestRantDetailsActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT)
					.show();
		}
	};

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String lostresponse) {
			// The progress dialog is hidden before parsing, so it is removed even when the parse
			// throws.
			MyApplication.hideProgressDialog();
			// getPageResult extracts the list payload; a null list leaves the fragment untouched.
			ppbList = JSON.parseArray(FastJsonUtil.getPageResult(
					lostresponse, RestRantDetailsActivity.this), PagePartData.class);
			if (ppbList != null) {
				fragmentGroup.setData(ppbList);
			}
		}
	};

	/**
	 * Offers three navigation choices. The item position picks which DaoHangUtils method receives
	 * the name, latitude and longitude, in that order. Positions outside 0 to 2 do nothing.
	 */
	public void showActionSheet() {
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(RestRantDetailsActivity.this, false);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("百度导航", "高德导航", "滴滴出行");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

			@Override
			public void onItemClick(int itemPosition) {

				switch (itemPosition) {
				case 0:
					DaoHangUtils.navBaidu(RestRantDetailsActivity.this,
							StringUtil.removeNull(poiname),
							StringUtil.removeNull(lat),
							StringUtil.removeNull(lng));

					break;
				case 1:
					DaoHangUtils.navGaode(RestRantDetailsActivity.this,
							StringUtil.removeNull(poiname),
							StringUtil.removeNull(lat),
							StringUtil.removeNull(lng));

					break;
				case 2:
					DaoHangUtils.navDidi(RestRantDetailsActivity.this,
							StringUtil.removeNull(poiname),
							StringUtil.removeNull(lat),
							StringUtil.removeNull(lng));
					break;
				default:
					break;
				}
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}

	/**
	 * Nothing is reloaded. After 2000 ms both finish calls run, so the indicator closes whichever
	 * state it is in.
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

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 加载操作
		this.pullToRefreshLayout = pullToRefreshLayout;
				// 千万别忘了告诉控件加载完毕了哦！
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						pullToRefreshLayout.refreshFinish(0);
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}, 2000);
			

	}

	@Override
	public void onResume() {
		// Requested on every resume, so coming back from the comment screen shows an updated
		// count. The row is made visible only when the request succeeds.
		MyApplication.cyanSdk.getCommentCount(restaurantno, "title", 0,
				new CyanRequestListener<TopicCountResp>() {
					@Override
					public void onRequestSucceeded(TopicCountResp data) {
						comment_tv.setVisibility(View.VISIBLE);
						// A count of 5 gives "共5条评论 >".
						comment_tv.setText("共"
								+ StringUtil.removeNull(String
										.valueOf(data.count)) + "条评论 >");
						comment_tv.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								MyApplication.cyanSdk.viewComment(
										restaurantno, "title",
										RestRantDetailsActivity.this);
							}
						});
					}

					@Override
					public void onRequestFailed(CyanException e) {
						// On failure the exception message is shown, and the row keeps whatever
						// state it already had.
						Toast.makeText(RestRantDetailsActivity.this,
								e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
		super.onResume();
	}

	
}
