/*
 * Shows the amount due for the orders passed in the intent, lets the user choose Alipay or WeChat
 * Pay, and drives the payment round trip. Tapping pay_ok calls payApply, and its listener parses a
 * TnBean and hands it to the Alipay SDK on a worker thread or to WxPayUtils. The listener also
 * stores the returned order id in payId and schedules a "did payment succeed?" dialog two seconds
 * later. Alipay's outcome returns through mHandler, which closes that dialog and shows a result
 * dialog. The dialog buttons report the outcome with payAck, which relies on payType and payId
 * being set earlier in this flow.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.custom.CustomRadioGroup;
import com.velnotro.env.pay.PayResult;
import com.velnotro.env.pay.TnBean;
import com.velnotro.env.pay.WxPayUtils;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class PayTypeActivity extends BaseActivity {

	private String orderIds;
	@Bind(R.id.buy_type_wx_button) RadioButton buy_type_wx_button;
	@Bind(R.id.zfb_type)           RelativeLayout zfb_type;
	@Bind(R.id.buy_type_zfb_button)RadioButton buy_type_zfb_button;
	@Bind(R.id.wx_type)            RelativeLayout wx_type;
	private int duepay;//支付价格
	private int payType;//支付方式 ，支付宝为1，微信为2
	private String payId="";//第三方支付商户交易流水号  从第三方返回来
	private static final int SDK_PAY_FLAG = 1;
	public static Dialog myDialog;
	private CustomRadioGroup mGroup;
	public static PayTypeActivity paytypeac;
	LinearLayout but_ly;
	LinearLayout can_ly;
	@Bind(R.id.cancle)                      LinearLayout cancle;
	@Bind(R.id.pay_number)TextView              pay_number;
	@Bind(R.id.pay_ok)    TextView              pay_ok;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_type);
		ButterKnife.bind(this);
		initView();
		bindListener();
	}
	private void initView(){
		paytypeac=this;
		// A missing "orderIds" extra passes through StringUtil.removeNull, and the value is also
		// published in MyApplication.orderIds.
		orderIds=StringUtil.removeNull(getIntent().getStringExtra("orderIds"));
		MyApplication.orderIds=orderIds;
		duepay=getIntent().getIntExtra("duepay", 0);
		// duepay is an integer in hundredths: 1999 becomes 19.99 before StringUtil's formatter
		// renders it, and a missing extra shows 0.
		String duepayText=StringUtil.getDoubleFormat().format(duepay/100.0);
		pay_number.setText(duepayText+"元");
		mGroup = new CustomRadioGroup();
		mGroup.addRadioButton(new Integer(R.id.buy_type_zfb_button), buy_type_zfb_button);
		mGroup.addRadioButton(new Integer(R.id.buy_type_wx_button), buy_type_wx_button);
		// WeChat starts checked. pay_ok tests Alipay first and does nothing if neither button is
		// checked.
		mGroup.setChecked(R.id.buy_type_wx_button);//默认微信支付
		mGroup.setCustomRadioGroupOnCheckedChangeListener(new CustomRadioGroup.CustomRadioGroupOnCheckedChangeListener() {
			@Override
			public void OnCheckedChange(Integer id, boolean isChecked) {
			}
		});
	}
	private void bindListener(){
		cancle.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The caller receives RESULT_OK with the extra type=cancle, not RESULT_CANCELED.
				Intent it=new Intent();
				it.putExtra("type", "cancle");
				setResult(RESULT_OK, it);
				finish();
			}
		});
		pay_ok.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(buy_type_zfb_button.isChecked()){
					// payType is stored in the field because the response listener and payAck read
					// it later, not the argument.
					payType=1;
					initData(payType);
				}else if(buy_type_wx_button.isChecked()){
					payType=2;
					initData(payType);
				}
			}
		});
	}
	private void initData(int paytype){
		// The progress dialog shown here is hidden in listener whether or not parsing succeeds.
		MyApplication.showProgressDialog(PayTypeActivity.this);
    	RepositoryService.orderService.payApply(MyApplication.getTokenServer(), orderIds, paytype, listener);
       }
    private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {	
			// A null parse result falls through to the data-parsing error toast, and no SDK is
			// launched.
			TnBean tnBean=JSON.parseObject(FastJsonUtil.getResult(response, PayTypeActivity.this), TnBean.class);
			if (tnBean!=null) {	
				// The confirmation prompt is queued before either SDK is launched, so it appears
				// two seconds later even while the payment UI may be up. With butly true it offers
				// yes/no buttons.
				mandler.sendMessageDelayed(mandler.obtainMessage(1), 2000);
				if (payType==1) {			
					pay(tnBean.getTn());
				}else{
					WxPayUtils wxpay=new WxPayUtils();
					wxpay.pay(PayTypeActivity.this, tnBean);
				}
				// payId is set once the SDK call returns control here; Alipay runs on its own
				// thread, and payAck is only sent from later dialog taps.
				payId=StringUtil.removeNull(tnBean.getOrderId());
				MyApplication.payIds=payId;
			}else {
				Toast.makeText(PayTypeActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};
	@SuppressLint("HandlerLeak")
	private Handler mandler=new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			showdialog("是否支付成功？",0,true);
		}
	};
	@SuppressWarnings("static-access")
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG:
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功，具体状态码代表含义可参考接口文档
				if (myDialog!=null&&myDialog.isShowing()) {
					myDialog.dismiss();
				}
				// Status 9000 shows success and passes type 1, 8000 (pending) and 6001 (cancelled)
				// pass 0, and any other status passes 2. The close button later reports this type
				// to payAck.
				if (TextUtils.equals(resultStatus, "9000")) {
					showdialog("支付成功",1,false);
				} else if(TextUtils.equals(resultStatus, "8000")){
					showdialog("支付结果确认中",0,false);
				}else if(TextUtils.equals(resultStatus, "6001")){
					showdialog("支付取消",0,false);
				}else {
					showdialog("支付失败",2,false);
				}
				break;
			}
		}
	};
	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	protected void pay(final String payInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// PayTask.pay blocks until the Alipay flow ends, which is why it runs on a new
				// thread and hands its result to mHandler instead of touching views.
				PayTask alipay = new PayTask(PayTypeActivity.this);
				String result = alipay.pay(payInfo,true);

				// 必须异步调用
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	@SuppressLint("InflateParams")
	protected void showdialog(String infos,final int type,boolean butly){
		try {
			LayoutInflater inflater = LayoutInflater.from(PayTypeActivity.this);
			View v = inflater.inflate(R.layout.mypaydialog, null);
			myDialog=new Dialog(this,R.style.BaseDialogStyle);
			myDialog.setContentView(v);
			Window window = myDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// The width is 80% of the first value DensityUtil.getDimension returns; for example,
			// 1080 gives 864.
			lp.width=(int) (DensityUtil.getDimension(PayTypeActivity.this)[0]*0.8);
			window.setAttributes(lp);
			myDialog.setCanceledOnTouchOutside(true);
			myDialog.show();
			but_ly=(LinearLayout) v.findViewById(R.id.but_ly);
			can_ly=(LinearLayout) v.findViewById(R.id.can_ly);
			if (butly) {
				but_ly.setVisibility(View.VISIBLE);
				can_ly.setVisibility(View.GONE);
			}else {
				but_ly.setVisibility(View.GONE);
				can_ly.setVisibility(View.VISIBLE);
			}
			final TextView info=(TextView) v.findViewById(R.id.info);
		    info.setText(""+infos);
		    final TextView but_ok=(TextView) v.findViewById(R.id.but_yes);
			but_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Yes reports status 3 and no reports status 4. Both keep the activity open.
					inithttp(3);
					myDialog.dismiss();				
				}
			});
		    final TextView but_no=(TextView) v.findViewById(R.id.but_no);
		    but_no.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					inithttp(4);
					myDialog.dismiss();	
				}
			});
		    final TextView but_can=(TextView) v.findViewById(R.id.but_can);
		    but_can.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					myDialog.dismiss();
					// Type 0 (pending or cancelled) sends no payAck, while types 1 and 2 do. The
					// activity finishes in every case.
					if (type>0) {
						inithttp(type);						
					}
					finish();
				}
			});
		} catch (Exception e) {
			
		}
	}
	public void inithttp(int status) {
		// Sends the acknowledgement with the current orderIds, payType and payId plus an empty
		// string argument. acklistener only parses the reply.
		RepositoryService.orderService.payAck(MyApplication.getTokenServer(),orderIds,payType,payId,status,"",acklistener);
	}
	private static Response.Listener<String> acklistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String s) {
			BaseResult result = JSON.parseObject(s, BaseResult.class);
			
		}
	};
}
