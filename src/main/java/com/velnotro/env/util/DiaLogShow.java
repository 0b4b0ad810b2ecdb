/*
 * Shows a payment dialog 80% as wide as the first value from DensityUtil.getDimension and reports
 * the user's button choice through RepositoryService.orderService.payAck. The dialog and its
 * context are kept in static fields, so each showDialog call replaces the previous ones. Every
 * button handler sends the report, dismisses the dialog and finishes the context, so the context
 * must be an Activity.
 */
package com.velnotro.env.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.service.RepositoryService;

/**
 * Dialog showing the WeChat Pay result and reporting it back to the server.
 */
public class DiaLogShow {

	static Dialog myDialog;
	static Context mcontext;

	@SuppressLint("InflateParams")
	public static void showDialog(Context context, boolean butly, final String infos) {

		mcontext = context;
		LayoutInflater flater = LayoutInflater.from(context);
		View view = flater.inflate(R.layout.mypaydialog, null);
		myDialog = new Dialog(context, R.style.BaseDialogStyle);
		myDialog.setContentView(view);
		Window window = myDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		// For example, a first value of 1080 gives 1080 * 0.8 = 864.0, which the cast truncates to
		// 864.
		lp.width = (int) ((DensityUtil.getDimension(context))[0] * 0.8);

		window.setAttributes(lp);
		myDialog.setCanceledOnTouchOutside(false);
		myDialog.show();
		LinearLayout but_ly = (LinearLayout) view.findViewById(R.id.but_ly);
		LinearLayout can_ly = (LinearLayout) view.findViewById(R.id.can_ly);
		// WXPayEntryActivity passes false for payment responses, so only can_ly shows there, and
		// passes true for any other response.
		if (butly) {
			but_ly.setVisibility(View.VISIBLE);
			can_ly.setVisibility(View.GONE);
		} else {
			but_ly.setVisibility(View.GONE);
			can_ly.setVisibility(View.VISIBLE);
		}
		TextView info = (TextView) view.findViewById(R.id.info);
		info.setText("" + infos);
		TextView but_ok = (TextView) view.findViewById(R.id.but_yes);
		but_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// but_yes reports code 3 and but_no reports code 4; the request is issued before
				// the dialog closes and the Activity finishes.
				inithttp(3);
				myDialog.dismiss();
				((Activity)mcontext).finish();
			}
		});
		TextView but_no = (TextView) view.findViewById(R.id.but_no);
		but_no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				inithttp(4);
				myDialog.dismiss();
				((Activity)mcontext).finish();
			}
		});
		TextView but_can = (TextView) view.findViewById(R.id.but_can);
		but_can.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int i;
				myDialog.dismiss();
				// This is the same text WXPayEntryActivity shows for errCode 0, so only that
				// outcome sends 1. Failure, cancel and any unmapped code, which arrives as empty
				// text, send 2.
				if(infos.equals("\u652f\u4ed8\u6210\u529f")){
					i = 1;
				}else{ 
					i = 2;
				}
				inithttp(i);
				myDialog.dismiss();
				((Activity)mcontext).finish();
			}
		});
	}

	/**
	 * Token, order id and pay id come from MyApplication statics, followed by the fixed 2, the
	 * caller's code and an empty string.
	 */
	protected static void inithttp(int i) {
		RepositoryService.orderService.payAck(MyApplication.getTokenServer(), MyApplication.orderIds, 2,MyApplication.payIds, i,"", listener);
	}

	/**
	 * Every inithttp request shares this callback, which parses the reply into a BaseResult and
	 * does nothing more.
	 */
	private static Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
		}
	};
}
