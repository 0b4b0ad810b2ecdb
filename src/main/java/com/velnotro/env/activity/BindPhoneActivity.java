/*
 * Screen that binds a phone number to the signed-in account in two steps: request an SMS code,
 * then ask the server whether the number must be merged. Text watchers enable the code button only
 * for an 11-character number and the next button only when both fields hold text. The next button
 * calls whetherToMerge. If hasMerge comes back true, a dialog offers mergePhoneNum, whose success
 * stores the new token and user and shows a confirmation that finishes the activity. Otherwise
 * SetPwdActivity is opened with the number and code. phonenumber and bindcode are read on each
 * click and reused by the later callbacks.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.User;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.PhoneUtils;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机
 * 
 */
public class BindPhoneActivity extends BaseActivity {
	
	/**
	 * Captured from the inputs on each button click and read later by the response listeners and
	 * the merge dialog, so they hold the values the last request was sent with.
	 */
	private String phonenumber;
	private String bindcode;
	
	@Bind(R.id.bind_phone)
	EditText bind_phone;
	@Bind(R.id.bind_code)
	EditText bind_code;
	@Bind(R.id.tv_getcoe)
	TextView tv_getcoe;
	@Bind(R.id.bind_next)
	Button bind_next;
	
	/**
	 * Countdown of 60000 ms with a tick every 1000 ms, started on each code request; while it runs
	 * it relabels tv_getcoe and blocks its clicks.
	 */
	private TimeCount time;
	
	/**
	 * Merge offer dialog, kept as a field so the merge response can dismiss it after showing the
	 * success dialog.
	 */
	Dialog MyDialog;
	Dialog MyDialog2;
	
	/**
	 * Static reference to the current instance, assigned in initView.
	 */
	public static BindPhoneActivity bindphone=null;

	String info="手机号已注册，请更换！若继续将与原账号合并。";
	String infosok="绑定成功";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindphone);
		// Must run after setContentView so ButterKnife can find the views; initView and
		// bindListener both use the bound fields.
		ButterKnife.bind(this);
		initView();
		bindListener();
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	}
	
	private void initView(){
		bindphone=this;
		time = new TimeCount(60000, 1000);
		
		// Both buttons start greyed and disabled; only the text watchers below enable them again.
		bind_next.setTextColor(getResources().getColor(R.color.noclickcolor));
		tv_getcoe.setTextColor(getResources().getColor(R.color.codenoclickcolor));
        bind_next.setEnabled(false);
        tv_getcoe.setEnabled(false);
	}
	
	
	private void bindListener(){
		bind_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString() != null && !"".equals(s.toString())) {
					    // Only the length is checked here: 11 characters enables the code button,
					    // while 10 or 12 disables it. The number format is validated by
					    // PhoneUtils.isMobileNO on click.
					    if (s.length()==11) {
							tv_getcoe.setTextColor(getResources().getColor(R.color.white));
							tv_getcoe.setEnabled(true);
						} else {
                            tv_getcoe.setTextColor(getResources().getColor(R.color.codenoclickcolor));
                            tv_getcoe.setEnabled(false);
                        }
					    // Next is enabled when the code field also has text; it does not require
					    // the phone to be 11 characters.
					    if (!StringUtil.isEmpty(bind_code.getText().toString())) {  
					    	bind_next.setTextColor(getResources().getColor(R.color.white));
					    	bind_next.setEnabled(true);
						}else {
							bind_next.setTextColor(getResources().getColor(R.color.noclickcolor));
							bind_next.setEnabled(false);
						}
				} else {
					// An empty phone field disables next whatever the code field holds.
					bind_next.setTextColor(getResources().getColor(R.color.noclickcolor));
					bind_next.setEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
			
		});
		
		bind_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString()!= null&& !"".equals(s.toString())) {
					// Mirrors the phone watcher, so next needs text in both fields no matter which
					// one was edited last.
					if (!StringUtil.isEmpty(bind_phone.getText().toString())) {
						bind_next.setTextColor(getResources().getColor(R.color.white));
						bind_next.setEnabled(true);
					} else {
						bind_next.setTextColor(getResources().getColor(R.color.noclickcolor));
						bind_next.setEnabled(false);
					}
				} else {
					bind_next.setTextColor(getResources().getColor(R.color.noclickcolor));
					bind_next.setEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
			
		});

		tv_getcoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonenumber=bind_phone.getText().toString();
                if (PhoneUtils.isMobileNO(phonenumber)) {
                    // The timer starts before the request is sent, so the countdown runs even when
                    // the SMS request fails.
                    time.start();
                	MyApplication.showProgressDialog(BindPhoneActivity.this);
                	RepositoryService.accountService.getSmscode(phonenumber, listener);
                } else {
                	StringUtil.ToastMessage(BindPhoneActivity.this, "请输入正确的手机号码!");
                }
            }
        });
		
		bind_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	phonenumber=bind_phone.getText().toString();
            	bindcode=bind_code.getText().toString();
           	// The number is checked before the code, so a bad number shows only the number
           	// message.
           	if(!PhoneUtils.isMobileNO(phonenumber)){
	        		StringUtil.ToastMessage(BindPhoneActivity.this, "请输入正确的手机号码!");
	        	}else if(StringUtil.isEmpty(bindcode)){
	        		StringUtil.ToastMessage(BindPhoneActivity.this, "请输入验证码!");
	        	}else{
                   MyApplication.showProgressDialog(BindPhoneActivity.this);
		           // Sends the stored server token with the number; listener1 handles the reply
		           // and chooses between the merge dialog and password setup.
		           RepositoryService.accountService.whetherToMerge(MyApplication.getTokenServer(), phonenumber, listener1);
               }
            }
        });
	}
		
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
	    public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// A null parse shows a generic server error. Status "200" means the code request
			// succeeded, and any other status shows the server's message.
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);  
          	if(baseresult!=null){
          		if(baseresult.getStatus().equals("200")){
          			Toast.makeText(BindPhoneActivity.this, "获取成功", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(BindPhoneActivity.this, String.valueOf(baseresult.getMessage()), Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(BindPhoneActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
			}
      }
	};
	private Response.Listener<String> listener1 = new Response.Listener<String>() {
		@Override
	    public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			Map<String,Object> map=new HashMap<String, Object>();
			// The response goes through FastJsonUtil.getResult before being parsed as a map; a
			// null map leaves the screen unchanged.
			map=JSON.parseObject(FastJsonUtil.getResult(response,BindPhoneActivity.this),Map.class);
            if(map!=null){
            	// When hasMerge is true, the dialog shows the server's notify text and offers a
            	// merge; when false, the flow moves on to SetPwdActivity.
            	if((Boolean) map.get("hasMerge")){
            		showMyDialog(map.get("notify").toString());
            	}else{
            		Intent next = new Intent();
    				next.setClass(BindPhoneActivity.this, SetPwdActivity.class);
    				Bundle bundle=new Bundle();
    				// SetPwdActivity receives the number and code under these two keys.
    				bundle.putString("phonenumber",phonenumber);
    				bundle.putString("bindcode",bindcode);
                   next.putExtras(bundle);
                   startActivity(next);
            	}
			}
      }
	};
	
	@SuppressLint("InflateParams")
	private void showMyDialog(String notify) {
			View view = LayoutInflater.from(this).inflate(R.layout.my_dialog, null);
			MyDialog = new Dialog(this,R.style.BaseDialogStyle);
			MyDialog.setContentView(view);
			Window window = MyDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
	        int [] getdata=DensityUtil.getDimension(BindPhoneActivity.this);
    	    // Dialog width is 80% of the first value from DensityUtil.getDimension; for example,
    	    // 1080 gives 864.
    	    lp.width =(int)(getdata[0] * 0.8); 
			window.setAttributes(lp);
			// Touches outside the dialog do not close it; the no button or a successful merge
			// dismisses it.
			MyDialog.setCanceledOnTouchOutside(false);
			MyDialog.show();
			 /** * 设置dialog布局 */
			  TextView infotv=(TextView)view.findViewById(R.id.info);
			  infotv.setText(notify);
			  Button but_ok = (Button) view.findViewById(R.id.ok);
			  but_ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyApplication.showProgressDialog(BindPhoneActivity.this);
							// The dialog stays open while the merge request runs, and
							// mergePhoneNumlistener dismisses it on success.
							RepositoryService.accountService.mergePhoneNum(MyApplication.getTokenServer(), phonenumber,bindcode, mergePhoneNumlistener);
						}
			   }); 
		     Button but_no = (Button) view.findViewById(R.id.no);
		     but_no.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyDialog.dismiss();
						}
		     }); 
	 }
			
	 @SuppressLint("InflateParams")
	 private void showMyDialog2() {
			View view = LayoutInflater.from(this).inflate(R.layout.my_dialog, null);
			MyDialog2 = new Dialog(this,R.style.BaseDialogStyle);
			MyDialog2.setContentView(view);
			Window window = MyDialog2.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
	        int [] getdata=DensityUtil.getDimension(BindPhoneActivity.this);
    	    lp.width =(int)(getdata[0] * 0.8); 
			window.setAttributes(lp);
			MyDialog2.setCanceledOnTouchOutside(false);
			MyDialog2.show();
			 /** * 设置dialog布局 */
			  TextView infotv=(TextView)view.findViewById(R.id.info);
			  infotv.setText(infosok);
			  // Reuses the merge dialog layout as a one-button confirmation: the view with id view
			  // and the no button are hidden, and ok is relabelled.
			  view.findViewById(R.id.view).setVisibility(View.GONE);
			  Button but_ok = (Button) view.findViewById(R.id.ok);
			  but_ok.setText("确认");
			  but_ok.setTextColor(getResources().getColor(R.color.main_color));
			  but_ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyDialog2.dismiss();
							// Confirming also closes the bind screen.
							finish();
						}
			   }); 
			  Button but_no = (Button) view.findViewById(R.id.no);
			  but_no.setVisibility(View.GONE);
	 }

	 private Response.Listener<String> mergePhoneNumlistener = new Response.Listener<String>() {
			@Override
		    public void onResponse(String response) {
				MyApplication.hideProgressDialog();
				// Only a non-null User updates state; on null the merge dialog stays open.
				User user = JSON.parseObject(FastJsonUtil.getResult(response,BindPhoneActivity.this), User.class);
	            if(user!=null){
	            	// The new server token is saved under "tokenServer" in the "velnotro" preferences
	            	// and replaces MyApplication.user, so later requests use the merged account.
	            	SharedPreferences mySharedPreferences = getSharedPreferences("velnotro",Activity.MODE_PRIVATE);
	    			SharedPreferences.Editor editor=mySharedPreferences.edit();
	    			editor.putString("tokenServer", user.getTokenServer());
	    			editor.commit();
	    			MyApplication.user=user;
	    			// The success dialog is shown before the merge dialog is dismissed.
	    			showMyDialog2();
	    			MyDialog.dismiss();
				}
	      }
	 };
	 /**
	  * Created in initView on the main thread, so its callbacks run there and may update tv_getcoe
	  * directly.
	  */
	 class TimeCount extends CountDownTimer {
	        public TimeCount( long millisInFuture, long countDownInterval){
	            super(millisInFuture, countDownInterval);
	        }
	        
	        @Override
	        public void onFinish() { //计时完毕时触发
	        	tv_getcoe.setText("重新获取");
	        	// Restores clicks and shows the retry label; the enabled state set by the phone
	        	// watcher is separate from this.
	        	tv_getcoe.setClickable(true);
	        }
	        @Override
	        public void onTick(long millisUntilFinished){ //计时过程显示
	        	tv_getcoe.setClickable(false);
	        	// Shows whole seconds left; for example, 45300 ms becomes 45秒.
	        	tv_getcoe.setText(millisUntilFinished / 1000+"秒");
	        }
	 }
}
