/*
 * WeChat responses reach this Activity through WxPayUtils.api.handleIntent, so that field must be
 * set before the Activity is created or reused. onResp closes the payment type screen if it is
 * still open and maps the pay result to a message. It then passes the message to DiaLogShow, which
 * reports the choice and finishes this Activity.
 */
package com.velnotro.env.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.velnotro.env.R;
import com.velnotro.env.activity.PayTypeActivity;
import com.velnotro.env.pay.WxPayUtils;
import com.velnotro.env.util.DiaLogShow;

/**
 * Receives WeChat Pay results and shows the outcome dialog.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	LinearLayout but_ly, can_ly;
	Dialog myDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wxpay_result);
		WxPayUtils.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the latest delivery.
		setIntent(intent);
		WxPayUtils.api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			try {
				if(PayTypeActivity.paytypeac!=null){
					PayTypeActivity.paytypeac.finish();
				}
			} catch (Exception e) {
			}
			String msg = "";
			// Codes other than 0, -1 and -2 leave msg empty, and DiaLogShow's cancel button then
			// reports that as code 2.
			switch (resp.errCode) {
			case 0:
				msg = "\u652f\u4ed8\u6210\u529f";
				break;
			case -1:
				msg = "\u652f\u4ed8\u5931\u8d25";
				break;
			case -2:
				msg = "\u7528\u6237\u53d6\u6d88";
				break;
			}
			try {
				DiaLogShow.showDialog(this, false, msg);
			} catch (Exception e) {
			}
		} else {
			try {
				// Non-pay responses get the but_ly variant, which shows a question instead of a
				// result.
				DiaLogShow.showDialog(this, true, "\u662f\u5426\u6210\u529f\u652f\u4ed8\uff1f");
			} catch (Exception e) {
			}
		}
	
	}
}
