/*
 * Shows the profile page of the user stored in MyApplication.user, or login and register prompts
 * when there is none. onCreateView binds the layout and registers on EventBus. onActivityCreated
 * attaches the photo grid adapter and the click handlers. Each onResume re-reads the user and,
 * when signed in, fetches a few of the user's scenery photos into maiList, which ImgAdapter draws
 * from that same list object. The handlers open other activities, send the sign-in request, fetch
 * a share link for the share panel, or take or pick a photo whose path is kept across recreation
 * and handed to the preview screen.
 */
package com.velnotro.env.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.activity.AccountsInfoActivity;
import com.velnotro.env.activity.FeedBackActivity;
import com.velnotro.env.activity.IntegralActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.MyCollectionActivity;
import com.velnotro.env.activity.MyOrdersActivity;
import com.velnotro.env.activity.P_SetUpActivity;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.ScienImgPreviewActivity;
import com.velnotro.env.activity.VipCenterActivity;
import com.velnotro.env.activity.sp6.MsgListActivity;
import com.velnotro.env.activity.sp6.PersonalHomePageActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.MyAlbumItem;
import com.velnotro.env.bean.MyImageBean;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.custom.DampView;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.events.SJImageEvent;
import com.velnotro.env.footprint.MyFootprintActivity;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.MyTravelsListActivity;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Module:   PersonalCenterFragment.java
 * @function 个人中心
 */
public class PersonalCenterFragment extends BaseFragment {

	/**
	 * MIME type given to the gallery pick intent so it asks for image content.
	 */
	private static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Request codes that onActivityResult switches on to tell a camera shot (11) from a gallery
	 * pick (12); they only need to differ from each other.
	 */
	private static final int CAMERA_REQUEST_CODE = 11;
	private static final int PHOTO_RESULT_CODE = 12;

	@Bind(R.id.head_bg)
	ImageView head_bg;
	@Bind(R.id.photo_icon)
	CircleImageView photo_icon;
	@Bind(R.id.nickname_tv)
	TextView nickname_tv;
	@Bind(R.id.register_tv)
	TextView register_tv;
	@Bind(R.id.wddd)
	TextView wddd;
	@Bind(R.id.wdyj)
	TextView wdyj;
	@Bind(R.id.no_img_ly)
	LinearLayout no_img_ly;
	@Bind(R.id.grzy_tv)
	TextView grzy_tv;
	@Bind(R.id.compP_tv)
	TextView compP_tv;
	@Bind(R.id.has_login_ly)
	LinearLayout has_login_ly;
	@Bind(R.id.login_tv)
	TextView login_tv;
	@Bind(R.id.set_tv)
	TextView set_tv;
	@Bind(R.id.msg_tv)
	TextView msg_tv;
	@Bind(R.id.dampview)
	DampView dampview;
	@Bind(R.id.img_ly)
	LinearLayout img_ly;
	@Bind(R.id.yjfk)
	TextView yjfk;
	@Bind(R.id.img_gv)
	MyGridView img_gv;
	@Bind(R.id.has_img_ly)
	LinearLayout has_img_ly;
	@Bind(R.id.tjhy)
	TextView tjhy;
	@Bind(R.id.fxck1_rl)
	RelativeLayout fxck1_rl;
	@Bind(R.id.levelName_tv)
	TextView levelName_tv;
	@Bind(R.id.sign_tv)
	TextView sign_tv;
	@Bind(R.id.wdzj)
	TextView wdzj;
	@Bind(R.id.top_ly)
	RelativeLayout top_ly;
	@Bind(R.id.no_login_ly)
	LinearLayout no_login_ly;
	@Bind(R.id.wdsc)
	TextView wdsc;
	@Bind(R.id.fxck_rl)
	RelativeLayout fxck_rl;
	@Bind(R.id.jfdh)
	TextView jfdh;

	/**
	 * Created in initData around maiList itself, so changes to maiList show in the grid once
	 * notifyDataSetChanged is called.
	 */
	ImgAdapter mAdapter;
	/**
	 * Holds the photos from the latest findUserSceneryImages response. It is emptied on each
	 * response before new items are added and must stay the same object, because the adapter keeps
	 * a reference to it.
	 */
	List<MyAlbumItem> maiList = new ArrayList<MyAlbumItem>();

	/**
	 * Any path saved by onSaveInstanceState is restored before inflating, so a camera result that
	 * arrives after the fragment is recreated still finds its file.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			path = StringUtil.removeNull(savedInstanceState.getString("path"));
		}
		View view = View.inflate(getActivity(),
				R.layout.fragment_personal_center, null);
		ButterKnife.bind(this, view);
		// The guard avoids a second registration when the view is recreated for the same fragment
		// instance; onDestroy unregisters only once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return view;
	}

	/**
	 * The order matters. The adapter must exist before onResume's setData calls hasMyImage, whose
	 * callback notifies mAdapter.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		dampview.setOverScrollMode(View.OVER_SCROLL_NEVER);// 取消0ver-Android
															// 阴影效果
		dampview.setImageView(head_bg);

	}

	private void initData() {
		mAdapter = new ImgAdapter(getActivity(), maiList);
		img_gv.setAdapter(mAdapter);
	}

	/**
	 * Switches between the logged-out and logged-in layouts based on MyApplication.user. When
	 * logged in, it fills the header and reloads the photo strip. Because it runs from onResume,
	 * login or sign-in changes made in other activities appear on return.
	 */
	private void setData() {
		if (MyApplication.user == null) {
			no_login_ly.setVisibility(View.VISIBLE);
			has_login_ly.setVisibility(View.GONE);
			img_ly.setVisibility(View.GONE);
		} else {
			no_login_ly.setVisibility(View.GONE);
			has_login_ly.setVisibility(View.VISIBLE);
			img_ly.setVisibility(View.VISIBLE);

			// Exceptions while starting the portrait load are swallowed so setData continues. Load
			// failures that Picasso reports later show R.drawable.user_head.
			try {
				String path = StringUtil.removeNull(MyApplication.user
						.getPortrait());
				Picasso.with(getActivity()).load(path)
						.error(R.drawable.user_head).into(photo_icon);
			} catch (Exception e) {
			}

			nickname_tv.setText(StringUtil.removeNull(MyApplication.user
					.getNickName()));
			// The completion value follows fixed text and five spaces; a value of "80%" gives
			// 完善信息, the spaces, then 80%.
			compP_tv.setText("完善信息     "
					+ StringUtil.removeNull(MyApplication.user
							.getCompletePercent()));
			levelName_tv.setText(StringUtil.removeNull(MyApplication.user
					.getLevelName()));

			hasMyImage();

			// An interval of 0 means already signed in: the button reads as points details and
			// opens IntegralActivity. Any other value offers sign-in for points and sends the sign
			// request on click.
			if(MyApplication.user.getCurrentSignInInterval()==0){
				sign_tv.setText("积分详情");
			}else{
				sign_tv.setText("签到赚积分");
			}
		}
	}

	private void bindListener() {
		// 设置
		set_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						P_SetUpActivity.class);
				startActivity(intent);
			}
		});

		// 消息
		msg_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the accounts screen by default and the message list only when a user is
				// stored, the same rule isLogin applies.
				Class<?> clazz = PersonAccountsActivity.class;
				if (MyApplication.user != null) {
					clazz = MsgListActivity.class;
				}
				Intent intent = new Intent(getActivity(), clazz);
				startActivity(intent);
			}
		});

		// 登录
		login_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						PersonAccountsActivity.class);
				// The login and register handlers differ only in this extra: currentItem 0 here, 1
				// below. isLogin adds no extra at all.
				intent.putExtra("currentItem", 0);
				startActivity(intent);
			}
		});

		// 注册
		register_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						PersonAccountsActivity.class);
				intent.putExtra("currentItem", 1);
				startActivity(intent);
			}
		});

		// 用戶信息
		photo_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						AccountsInfoActivity.class);
				startActivity(intent);
			}
		});

		// 个人主页
		grzy_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(),
						PersonalHomePageActivity.class);
				startActivity(intent);
			}
		});

		sign_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(MyApplication.user.getCurrentSignInInterval()==0){
					Intent intent = new Intent(getActivity(),
							IntegralActivity.class);
					startActivity(intent);
				}else{
					// The dialog is hidden at the end of onResponse on every branch, after the
					// result toast.
					MyApplication.showProgressDialog(getActivity());
					RepositoryService.integralService.sign(MyApplication.getTokenServer(),new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							BaseResult baseresult = JSON.parseObject(response,
									BaseResult.class);
							if (baseresult != null) {
								// Only status "200" counts as success. The label switches at once,
								// and the cached interval is set to 0, so the next click and the
								// next setData both treat the user as signed in. Other statuses
								// show the server's message, and a null parse result shows a
								// generic failure toast.
								if(baseresult.getStatus().equals("200")){
									sign_tv.setText("积分详情");
									try {
										MyApplication.user.setCurrentSignInInterval(0);
									} catch (Exception e) {
									}
									Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(getActivity(), baseresult.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(getActivity(), "失败!", Toast.LENGTH_SHORT).show();
							}
							MyApplication.hideProgressDialog();
						}
					});
				}

			}
		});

		// 分享打卡
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				uploadImage();
			}
		};
		// One handler serves both share-check-in areas and opens the photo source menu.
		fxck_rl.setOnClickListener(click);
		fxck1_rl.setOnClickListener(click);

		// 我的收藏
		wdsc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(isLogin(MyCollectionActivity.class));
			}
		});

		// 我的游记
		wdyj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(isLogin(MyTravelsListActivity.class));
			}
		});
		// 我的足迹
		wdzj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(isLogin(MyFootprintActivity.class));
			}
		});
		// vip
		levelName_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(isLogin(VipCenterActivity.class));
			}
		});

		// 积分兑换
		jfdh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Points exchange only shows a coming-soon toast.
				StringUtil.ToastMessage(getActivity(), "敬请期待！");
			}
		});

		// 我的订单
		wddd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(isLogin(MyOrdersActivity.class));
			}
		});
		// 意见反馈
		yjfk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent1 = new Intent(getActivity(),
						FeedBackActivity.class);
				startActivity(intent1);
			}
		});

		// 推荐好友
		tjhy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only starting the request is guarded here; the response is handled by
				// shearelistener.
				try {
					RepositoryService.systemService.getShareUrl(MyApplication
							.getTokenServer(), "", "", shearelistener);
				} catch (Exception e) {
					Toast.makeText(getActivity(), "无法分享！", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * Turns the getShareUrl response into a share panel. A null ShareBean stops with a toast.
	 * Otherwise the link is normalised, and the panel opens with fixed text, a title and the
	 * launcher icon, reporting each outcome to umShareListener.
	 */
	private Response.Listener<String> shearelistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			ShareBean sb = JSON.parseObject(
					FastJsonUtil.getResult(response, getActivity()),
					ShareBean.class);
			if (sb == null) {
				Toast.makeText(getActivity(), "无法分享！", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			String url = "";
			if (!StringUtil.removeNull(sb.getShareUrl()).equals("")
					&& StringUtil.removeNull(sb.getShareUrl()).length() > 4) {
				if (!sb.getShareUrl().substring(0, 4).equals("http")) {
					url = "http://"+StringUtil.removeNull(sb.getShareUrl());
				}else{
					url = StringUtil.removeNull(sb.getShareUrl());
				}
			}

			try {
				// Exceptions while building or opening the panel are dropped, so such a failure
				// shows nothing to the user.
				new ShareAction(getActivity())
						.setDisplayList(UMConfig.displaylist)
						.withText(UMConfig.AppShare)
						.withTitle("发现一个很不错的APP“玩乐帮”，感受旅游新玩法，尽在玩乐帮")
						.withTargetUrl(url)
						.withMedia(
								new UMImage(getActivity(), BitmapFactory
										.decodeResource(getResources(),
												R.drawable.ic_launcher)))
						.setListenerList(umShareListener).open();
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Each outcome is shown as a toast: the platform name followed by the success, failure or
	 * cancel text.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {

			Toast.makeText(getActivity(), platform + " 分享成功",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(getActivity(), platform + " 分享失败",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(getActivity(), platform + " 分享取消",
					Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * setData runs before the visit report, so the screen reflects the current login state each
	 * time the fragment returns to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setData();
		// 上报页面访问行为
		RepositoryService.systemService.postAppAction(
				StringUtil.removeNull(MyApplication.getTokenServer()),
				StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "028",
				DateUtil.getDateSSSToString(),
				MyApplication.sys_version, Build.MODEL,
				MyApplication.network_Type, SystemConfig.listener);
	}

	/**
	 * Returns an intent for the given activity when logged in, else one for
	 * PersonAccountsActivity. For example, tapping wddd with no user opens the accounts screen
	 * instead of MyOrdersActivity.
	 */
	private Intent isLogin(Class<?> clazz) {
		Class<?> clazz2 = clazz;
		if (MyApplication.user == null) {
			clazz2 = PersonAccountsActivity.class;
		}
		Intent intent = new Intent(getActivity(), clazz2);
		return intent;
	}

	/**
	 * Requests the current user's scenery images, then shows the grid section when at least one
	 * comes back and the empty layout otherwise. Called from setData and after an upload event for
	 * the user's own images; it reads the user's open id, so a user must be stored.
	 */
	private void hasMyImage() {
		RepositoryService.scenicService.findUserSceneryImages(MyApplication
				.getTokenServer(), MyApplication.user.getOpen_id(), 0, 1, 3,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						MyImageBean mib = JSON.parseObject(
								FastJsonUtil.getResult(response, getActivity()),
								MyImageBean.class);

						// The list is cleared even when parsing yields nothing, so the size check
						// below then selects the empty layout.
						maiList.clear();
						if (mib != null && mib.pics != null) {
							maiList.addAll(mib.pics);
							mAdapter.notifyDataSetChanged();
						}

						if (maiList.size() > 0) {
							has_img_ly.setVisibility(View.VISIBLE);
							no_img_ly.setVisibility(View.GONE);
						} else {
							has_img_ly.setVisibility(View.GONE);
							no_img_ly.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	/**
	 * Shows a two-item sheet, with the camera at position 0 and the gallery at 1. The theme is set
	 * on the activity first so the sheet is built with that style.
	 */
	private void uploadImage() {

		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(getActivity(), false);
		menuView.setCancelButtonTitle("取消");// before add items
		menuView.addItems("拍照", "相册选择");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				Intent intent = null;
				switch (itemPosition) {
				case 0:
					photo();
					break;
				case 1:
					intent = new Intent(Intent.ACTION_PICK, null);
					intent.setDataAndType(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							IMAGE_UNSPECIFIED);
					// The fragment, not its activity, starts the request, so the result arrives in
					// this fragment's onActivityResult.
					startActivityForResult(intent, PHOTO_RESULT_CODE);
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
	 * File path of the most recent camera or gallery image. It is saved in onSaveInstanceState and
	 * restored in onCreateView because the fragment may be recreated while the camera app is in
	 * front.
	 */
	private String path = "";

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("path", path);
	}

	/**
	 * Runs only when external storage is mounted. SelectPicUtil supplies both the capture intent
	 * and the target path, and path is stored before launch so onActivityResult can pass it on.
	 */
	public void photo() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
			path = String.valueOf(hm.get("path"));
			Intent i = (Intent) hm.get("intent");
			startActivityForResult(i, CAMERA_REQUEST_CODE);
		} else {
			Toast.makeText(getActivity(), "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Results other than RESULT_OK are ignored. On success, both sources open
	 * ScienImgPreviewActivity with isMy true, an empty id and the image path.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {

			Intent intent1 = new Intent(getActivity(),
					ScienImgPreviewActivity.class);
			intent1.putExtra("isMy", true);
			switch (requestCode) {
			// The camera branch relies on path as set by photo() or restored from saved state; no
			// path is read from the result intent.
			case CAMERA_REQUEST_CODE:
				intent1.putExtra("id", "");
				intent1.putExtra("path", StringUtil.removeNull(path));
				startActivity(intent1);
				break;
			case PHOTO_RESULT_CODE:
				try {
					// A null data intent or an unresolvable Uri throws and is caught, so no
					// preview opens. Otherwise path is replaced by the resolved file path.
					Uri uri = data.getData();
					path = StringUtil.getFilePath(getActivity(), uri);
					intent1.putExtra("id", "");
					intent1.putExtra("path", StringUtil.removeNull(path));
					startActivity(intent1);
				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the conditional register in onCreateView and stops event delivery once the
		// fragment is destroyed.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for each posted SJImageEvent. Only events with
	 * isUpload() true and isMy set reload the photo strip.
	 */
	public void onEventMainThread(SJImageEvent event) {
		if (event.isUpload() && event.isMy) {
			hasMyImage();
		}
	}

	/**
	 * A non-static inner class, so getView can call the fragment's startActivity. It draws one
	 * image per MyAlbumItem from the list it was given.
	 */
	class ImgAdapter extends BaseAdapter {
		private Context mContext;
		private List<MyAlbumItem> mList;

		public ImgAdapter(Context context, List<MyAlbumItem> list) {
			mContext = context;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A recycled row is reused as is; only when none is supplied is one inflated with the
			// parent's layout params, without being attached to the parent.
			if(convertView==null){
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_img_item, parent,
						false);
			}
			MyAlbumItem obj = mList.get(position);
			ImageView h_image_iv = ViewHolder.get(convertView, R.id.h_image_iv);
			// The placeholder shows while loading and on load errors. If starting the load throws,
			// any pending request for this reused view is cancelled, so an earlier row's image
			// cannot land here later, and the placeholder is set.
			try {
				String url = StringUtil.removeNull(obj.imgUrl);
				Picasso.with(mContext).load(url)
						.placeholder(R.drawable.zwt_wlb_1_1)
						.error(R.drawable.zwt_wlb_1_1).into(h_image_iv);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(h_image_iv);
				h_image_iv.setImageResource(R.drawable.zwt_wlb_1_1);
			}
			// Every image opens PersonalHomePageActivity whatever its position; the row index is
			// not passed on.
			h_image_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							PersonalHomePageActivity.class);
					startActivity(intent);
				}
			});
			return convertView;
		}
	}

}
