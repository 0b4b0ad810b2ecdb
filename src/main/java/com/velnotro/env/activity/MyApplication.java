package com.velnotro.env.activity;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.umeng.socialize.UMShareAPI;
import com.velnotro.env.alipush.CustomMsg;
import com.velnotro.env.bean.User;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The application: holds the state shared by all screens (signed-in user, position, request
 * queues, outside services) in static fields, set up in onCreate.
 */
public class MyApplication extends Application {

	/**
	 * This is set in onCreate and is null before the application is created.
	 */
	private static MyApplication instance;

	/** Signed-in user; null when nobody is signed in. */
	public static User user;

	/** Queue of the ordinary requests. */
	public static RequestQueue mQueue;
	/** Queue of the file uploads. */
	public static RequestQueue uQueue;

	/** Id of this installation, sent with the requests as tokenId / deviceToken. */
	public static String deviceToken = "";
	/** App version name, shown in About and sent with the app action reports. */
	public static String sys_version = "";
	/** Type of the active network ("WIFI", "MOBILE", ...; "" without network). */
	public static String network_Type = "";

	/** Last known position (bd09ll). */
	public static double lng;
	public static double lat;

	public static LocationClient mLocationClient;
	public static CyanSdk cyanSdk;
	public static UMShareAPI mShareAPI;

	/** Push or link message that opened the app. */
	public static CustomMsg customMsg = new CustomMsg();

	/** Current city code and the scenic spot being shown. */
	public static String cityCode = "";
	public static String scenicId = "";

	/** Zoom the task and travel-note maps go to once loaded. */
	public static float zoom = 15f;

	/** Set when the user or the trips changed, so screens reload. */
	public static boolean isupdate = false;
	/** True while the travel-note map is shown, false in the task map. */
	public static boolean istravel = false;
	/** True when the task map's points are merged into clusters. */
	public static boolean iscluster = false;
	/** Task name shown on the task map's single cluster. */
	public static String clusterinfo = "";

	/** Order being paid and the payment's trade number. */
	public static String payIds = "";
	public static String orderIds = "";

	/** Pictures of the travel note being viewed. */
	public static List<TNotesContent> imgurllist = new ArrayList<TNotesContent>();

	private static ProgressDialog progressDialog;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mQueue = Volley.newRequestQueue(this);
		// The uploads get their own queue and worker threads, so long uploads do not hold up the
		// ordinary requests in mQueue.
		uQueue = Volley.newRequestQueue(this);
		deviceToken = getDeviceToken();
		sys_version = getVersionName();
		// The network type is read once at start and is not refreshed here when the network
		// changes.
		network_Type = getNetworkType();

		mLocationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// The coordinate type is bd09ll, the same system as lng and lat.
		option.setCoorType("bd09ll");
		mLocationClient.setLocOption(option);

		cyanSdk = CyanSdk.getInstance(this);
		mShareAPI = UMShareAPI.get(this);
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * Server token of the signed-in user; "" when nobody is signed in.
	 */
	public static String getTokenServer() {
		if (user == null) {
			return "";
		}
		return StringUtil.removeNull(user.getTokenServer());
	}

	/**
	 * Shows the shared "loading" dialog over the given screen.
	 */
	public static void showProgressDialog(Context context) {
		// Any dialog still open is closed first, so at most one loading dialog exists.
		hideProgressDialog();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		// Touching outside does not close the dialog. The back key still can, since it stays
		// cancelable.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Closes the shared "loading" dialog if it is open.
	 */
	public static void hideProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				// the screen that showed it is already gone
			}
		}
		// The reference is cleared even when dismiss threw, so a dead screen's dialog is not kept.
		progressDialog = null;
	}

	/**
	 * Id made on the first start and kept in the "velnotro" preferences.
	 */
	private String getDeviceToken() {
		SharedPreferences sp = getSharedPreferences("velnotro", Context.MODE_PRIVATE);
		String token = sp.getString("deviceToken", "");
		// On the first start a UUID with its four hyphens removed is stored, which gives 32 hex
		// characters. Later starts reuse it.
		if (token.equals("")) {
			token = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("deviceToken", token).commit();
		}
		return token;
	}

	private String getVersionName() {
		try {
			return StringUtil.removeNull(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	private String getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// This is null when no network is active, which gives "".
		if (info == null) {
			return "";
		}
		return info.getTypeName();
	}
}
