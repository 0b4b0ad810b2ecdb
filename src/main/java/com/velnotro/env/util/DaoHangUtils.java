/*
 * Launches navigation to a target latitude and longitude, starting from the device position stored
 * in MyApplication.lat and MyApplication.lng. navBaidu and navGaode build a deep-link intent for
 * Baidu Map or Gaode (Amap). They start it only when isInstallByread finds that app's package, and
 * otherwise show a toast. navDidi shows a confirmation dialog whose OK button opens the DiDi ride
 * page. showdh_dialog attaches the same three actions to the buttons of a SelectNavigation popup.
 */
package com.velnotro.env.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.sdu.didi.openapi.DiDiWebActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.custom.SelectNavigation;

import java.net.URISyntaxException;
import java.util.HashMap;

public class DaoHangUtils {

	// ==================================百度导航=============================================================
	// 百度导航
	public static void navBaidu(Context context, String name,String tolat,String tolng) {
		try {
			StringBuffer sb = new StringBuffer();
			// Builds an intent-URI string, which Intent.getIntent turns into an Intent; the part
			// after "#Intent;" sets the scheme and the target package. Each point is written as
			// "lat,lng|name:...", so a position of 31.8, 117.2 gives
			// "origin=latlng:31.8,117.2|name:当前位置&".
			sb.append("intent://map/direction?");
			sb.append("origin=latlng:");// 起点纬度
			sb.append(MyApplication.lat + ",");// 起点经度
			sb.append(MyApplication.lng + "|");
			sb.append("name:当前位置&");
			sb.append("destination=latlng:");// 终点纬度
			sb.append(tolat + ",");// 终点经度
			sb.append(tolng + "|");
			sb.append("name:" + name + "&");// 终点名字
			// The travel mode is fixed to driving on every call, and the region and src values
			// that follow are fixed too.
			sb.append("mode=driving&");// 其他值:transit(公交)
										// walking(步行)
			sb.append("region=安徽&");
			sb.append("src=wanlebang|");
			sb.append("vlife#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
			Intent intent = Intent.getIntent(sb.toString());
			// The install check comes after the intent is built, so startActivity is only reached
			// when the Baidu Map package is present.
			if (isInstallByread("com.baidu.BaiduMap")) {
				context.startActivity(intent);
			} else {
				Toast.makeText(context, "未安装百度地图，请先安装百度地图才能使用此功能！",
						Toast.LENGTH_SHORT).show();
			}
		} catch (URISyntaxException e) {
			// A malformed URI string gets the same not-installed message as a missing app.
			Toast.makeText(context, "未安装百度地图，请先安装百度地图才能使用此功能！",
					Toast.LENGTH_SHORT).show();

		}
	}

	// ==================================高德导航=============================================================
	// 高德导航
	public static void navGaode(Context context, String name,String tolat,String tolng) {

		try {
			StringBuffer sb = new StringBuffer();
			// name, tolat and tolng go into the Gaode URI exactly as passed, while the dev and
			// style values are the same on every call.
			sb.append("androidamap://navi?sourceApplication=wanlebang&poiname="
					+ name);
			sb.append("&lat=" + tolat + "&lon=" + tolng + "&dev=1&style=2");
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(sb.toString()));
			// setPackage makes this VIEW intent resolve only to the Gaode app and not to any other
			// handler of the scheme.
			intent.setPackage("com.autonavi.minimap");
			if (isInstallByread("com.autonavi.minimap")) {
				context.startActivity(intent);
			} else {
				Toast.makeText(context, "未安装高德地图，请先安装高德地图才能使用此功能！",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any exception, including one thrown by startActivity, ends in the not-installed
			// toast.
			Toast.makeText(context, "未安装高德地图，请先安装高德地图才能使用此功能！",
					Toast.LENGTH_SHORT).show();
		}

	}

	// ==================================滴滴导航=============================================================

	// 滴滴导航
	@SuppressLint("InflateParams")
	public static void navDidi(final Context context, String name,final String tolat,final String tolng) {
		// The layout must contain the title and info text views and the but_yes button that are
		// looked up below.
		View view = LayoutInflater.from(context).inflate(R.layout.didi_dialog,
				null);
		final Dialog myDialog = new Dialog(context, R.style.BaseDialogStyle);
		myDialog.setContentView(view);// 将布局设置给Dialog
		Window dialogWindow = myDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// lp is changed and then written back with setAttributes, which is what makes the window
		// take the new width; for example, a first dimension of 1080 gives 864.
		lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.8); // 宽度为屏幕宽度的0.8
		dialogWindow.setAttributes(lp);
		// Touching outside dismisses the dialog, and only the OK button launches DiDi.
		myDialog.setCanceledOnTouchOutside(true);
		myDialog.show();

		TextView title = (TextView) view.findViewById(R.id.title);
		title.setVisibility(View.VISIBLE);

		TextView info = (TextView) view.findViewById(R.id.info);
		info.setText("本服务由滴滴出行提供，相关服务和责任将由该第三方承担。如有问题请咨询该公司客服。");

		TextView but_ok = (TextView) view.findViewById(R.id.but_yes);
		but_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 点击"确定"后的操作
				HashMap<String, String> map = new HashMap<>();
				// The position is read when OK is clicked, not when the dialog opened, and is
				// turned into a string by concatenation with "".
				map.put("fromlat",MyApplication.lat + "");
				map.put("fromlng",MyApplication.lng + "");
				map.put("tolat",tolat );
				map.put("tolng",tolng);
				// maptype "baidu" labels these coordinates as Baidu-type for the DiDi page.
				map.put("maptype", "baidu");
				//在百度地图中起点是自己的位置
				DiDiWebActivity.showDDPage(context, map);
				// Closes the confirmation dialog after the DiDi page is requested.
				myDialog.cancel();
			}
		});
	}

	// ==================================展示导航选择的Dialog=============================================================
	// 弹出选择导航的框
	public static void showdh_dialog(SelectNavigation spw, final Context context, final String name,
			final String fromlat,final String fromlng,final String tolat,
			final String tolng) {

		// Each listener captures the final arguments, while MyApplication's position is read at
		// click time. Button 1 runs the same steps as navBaidu, so a change to one copy has to be
		// repeated in the other.
		spw.setOnBt1ClickListener(new SelectNavigation.onBt1ClickListener() {

			@Override
			public void onBt1Click() {
				try {
					StringBuffer sb = new StringBuffer();
					sb.append("intent://map/direction?");
					sb.append("origin=latlng:");// 起点纬度
					sb.append(MyApplication.lat + ",");// 起点经度
					sb.append(MyApplication.lng + "|");
					sb.append("name:当前位置&");
					sb.append("destination=latlng:");// 终点纬度
					sb.append(tolat + ",");// 终点经度
					sb.append(tolng + "|");
					sb.append("name:" + name + "&");// 终点名字
					sb.append("mode=driving&");// 其他值:transit(公交)
												// walking(步行)
					sb.append("region=安徽&");
					sb.append("src=wanlebang|");
					sb.append("vlife#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
					Intent intent = Intent.getIntent(sb.toString());
					if (isInstallByread("com.baidu.BaiduMap")) {
						context.startActivity(intent);
					} else {
						Toast.makeText(context, "未安装百度地图，请先安装百度地图才能使用此功能！",
								Toast.LENGTH_SHORT).show();
					}
				} catch (URISyntaxException e) {
					Toast.makeText(context, "未安装百度地图，请先安装百度地图才能使用此功能！",
							Toast.LENGTH_SHORT).show();

				}
			}
		});
		// Button 2 runs the same steps as navGaode, so a change to one copy has to be repeated in
		// the other.
		spw.setOnBt2ClickListener(new SelectNavigation.onBt2ClickListener() {

			@Override
			public void onBt2Click() {
				try {
					StringBuffer sb = new StringBuffer();
					sb.append("androidamap://navi?sourceApplication=wanlebang&poiname="
							+ name);
					sb.append("&lat=" + tolat + "&lon=" + tolng + "&dev=1&style=2");
					Intent intent = new Intent("android.intent.action.VIEW",
							Uri.parse(sb.toString()));
					intent.setPackage("com.autonavi.minimap");
					if (isInstallByread("com.autonavi.minimap")) {
						context.startActivity(intent);
					} else {
						Toast.makeText(context, "未安装高德地图，请先安装高德地图才能使用此功能！",
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(context, "未安装高德地图，请先安装高德地图才能使用此功能！",
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		// Button 3 builds the same confirmation dialog as navDidi and opens the DiDi page on OK.
		spw.setOnBt3ClickListener(new SelectNavigation.onBt3ClickListener() {

			@SuppressLint("InflateParams")
			@Override
			public void onBt3Click() {
				View view = LayoutInflater.from(context).inflate(R.layout.didi_dialog,
						null);
				final Dialog myDialog = new Dialog(context, R.style.BaseDialogStyle);
				myDialog.setContentView(view);// 将布局设置给Dialog
				Window dialogWindow = myDialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
				lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.8); // 宽度为屏幕宽度的0.8
				dialogWindow.setAttributes(lp);
				myDialog.setCanceledOnTouchOutside(true);
				myDialog.show();

				TextView title = (TextView) view.findViewById(R.id.title);
				title.setVisibility(View.VISIBLE);

				TextView info = (TextView) view.findViewById(R.id.info);
				info.setText("本服务由滴滴出行提供，相关服务和责任将由该第三方承担。如有问题请咨询该公司客服。");

				TextView but_ok = (TextView) view.findViewById(R.id.but_yes);
				but_ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// 点击"确定"后的操作
						HashMap<String, String> map = new HashMap<>();
						map.put("fromlat",MyApplication.lat + "");
						map.put("fromlng",MyApplication.lng + "");
						map.put("tolat",tolat );
						map.put("tolng",tolng);
						map.put("maptype", "baidu");
						//在百度地图中起点是自己的位置
						DiDiWebActivity.showDDPage(context, map);
						myDialog.cancel();
					}
				});
			}
		});
		spw.setOnBt4ClickListener(new SelectNavigation.onBt4ClickListener() {

			@Override
			public void onBt4Click() {

			}
		});
	}

	// ==================================判断是否有APP=============================================================
	private static boolean isInstallByread(String packageName) {
		// The package manager answers for the map apps that the manifest's queries name.
		try {
			// getPackageInfo with flags 0 throws NameNotFoundException when the package is absent,
			// and that exception becomes false below.
			MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
