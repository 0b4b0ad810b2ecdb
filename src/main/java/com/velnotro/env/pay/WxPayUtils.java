/*
 * Starts a WeChat Pay request. It copies the order fields of a TnBean into a PayReq, each passed
 * through StringUtil.removeNull. It then creates and registers an IWXAPI with the bean's app id,
 * and sends the request only when the installed WeChat reports a high enough supported API level.
 * Progress and errors are shown as toasts.
 */
package com.velnotro.env.pay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnotro.env.util.StringUtil;

public class WxPayUtils {
	/**
	 * Static and replaced on every pay call, so it holds the API created for the most recent
	 * payment.
	 */
	public static IWXAPI api;
	public void pay(Context context, TnBean tb) {
		Toast.makeText(context, "获取订单中...", Toast.LENGTH_SHORT).show();
		try {
			PayReq req = new PayReq();
			req.appId = StringUtil.removeNull(tb.getAppid());
			req.partnerId = StringUtil.removeNull(tb.getPartnerid());
			req.prepayId = StringUtil.removeNull(tb.getPrepayid());
			req.nonceStr = StringUtil.removeNull(tb.getNoncestr());
			req.timeStamp = StringUtil.removeNull(tb.getTimestamp());
			req.packageValue = StringUtil.removeNull(tb.getPackageClone());
			req.sign = StringUtil.removeNull(tb.getSign());
			req.extData = StringUtil.removeNull(tb.getExtData());
			Toast.makeText(context, "正常调起支付", Toast.LENGTH_SHORT).show();
			// The same app id from the bean is used to create and register the API and is carried
			// in the request.
			api = WXAPIFactory.createWXAPI(context, req.appId);
			api.registerApp(req.appId);
			// 微信支付所需的最低客户端API版本
			boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
			// Below the threshold only a toast is shown and no request is sent.
			if(!isPaySupported) {
				Toast.makeText(context, "当前微信版本不支持微信支付", Toast.LENGTH_SHORT).show();
			} else {
				api.sendReq(req);
			}
		} catch (Exception e) {
			// Any exception while building or sending the request is logged and toasted, and pay
			// returns normally.
			Log.e("PAY_GET", "异常：" + e.getMessage());
			Toast.makeText(context, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

}
