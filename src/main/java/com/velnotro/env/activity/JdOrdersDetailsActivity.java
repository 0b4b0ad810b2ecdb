/*
 * Shows one hotel order that arrives as JSON. initView parses the "jsonstr" intent extra into a
 * HotelOrder, copies its fields into the bound text views, and adds fixed labels and a
 * payment-status word. Tapping the hotel row opens HotelDetailsActivity with the "hotelId" and
 * "source" extras that this screen itself received. onResume reports each visit through
 * systemService.postAppAction.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.HotelOrder;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 酒店 订单详情
 */
public class JdOrdersDetailsActivity extends BaseActivity {
	@Bind(R.id.user_name)
	TextView user_name;
	@Bind(R.id.start)
	TextView start;
	@Bind(R.id.account_day)
	TextView account_day;
	@Bind(R.id.jd_name)
	TextView jd_name;
	@Bind(R.id.user_tel)
	TextView user_tel;
	@Bind(R.id.pay_money)
	TextView pay_money;
	@Bind(R.id.source)
	TextView jd_source;
	@Bind(R.id.pay_type1)
	TextView pay_type1;
	@Bind(R.id.end)
	TextView end;
	@Bind(R.id.jd_info)
	RelativeLayout jd_info;
	@Bind(R.id.pay_type)
	TextView pay_type;
	@Bind(R.id.leave_shop)
	TextView leave_shop;
	@Bind(R.id.jd_address)
	TextView jd_address;
	@Bind(R.id.room_num)
	TextView room_num;
	@Bind(R.id.to_shop)
	TextView to_shop;
	@Bind(R.id.create_time)
	TextView create_time;
	@Bind(R.id.room_name)
	TextView room_name;
	@Bind(R.id.order_num)
	TextView order_num;
	HotelOrder jdbean = new HotelOrder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jdorderdetail);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		String jsonstr = StringUtil.removeNull(getIntent().getStringExtra(
				"jsonstr"));
		// When parsing yields null, nothing below runs. The views keep their layout text and
		// jd_info gets no click handler.
		jdbean = JSON.parseObject(jsonstr, HotelOrder.class);
		if (jdbean != null) {
			// These locals share names with the view fields, so the assignments below need "this."
			// to reach the views. Each value is passed through StringUtil.removeNull first.
			String pay_money = StringUtil.removeNull(jdbean.orderAmount), jd_name = StringUtil
					.removeNull(jdbean.hotelName), jd_address = StringUtil
					.removeNull(jdbean.hotelAddress), room_name = StringUtil
					.removeNull(jdbean.roomName), room_num = StringUtil
					.removeNull(jdbean.roomQuantity), to_shop = StringUtil
					.removeNull(jdbean.checkin), leave_shop = StringUtil
					.removeNull(jdbean.checkout), user_name = StringUtil
					.removeNull(jdbean.guestName), user_tel = StringUtil
					.removeNull(jdbean.guestMobile), sourcename = StringUtil
					.removeNull(jdbean.sourceName), create_time = StringUtil
					.removeNull(jdbean.createDate), order_num = StringUtil
					.removeNull(jdbean.serialId);
			int pay_type = jdbean.payStatus;

			// Amounts and counts are wrapped in fixed text. For example, an orderAmount of 320
			// shows as ¥320, and a roomQuantity of 2 shows as 房间数：2间.
			this.pay_money.setText("¥" + pay_money);
			this.jd_name.setText(jd_name);
			this.jd_address.setText(jd_address);
			this.room_name.setText(room_name);
			this.room_num.setText("房间数：" + room_num + "间");

			// The check-in and check-out strings are converted by StringUtil.strToDate before
			// being prefixed with their labels.
			String date1 = StringUtil.strToDate(to_shop);
			this.start.setText("入住:" + date1);
			String date2 = StringUtil.strToDate(leave_shop);
			this.end.setText("离店:" + date2);

			// These arrival and departure deadlines are constant text and are not taken from the
			// order.
			this.to_shop.setText("18:00前到店");
			this.leave_shop.setText("12:00前离店");

			this.user_name.setText(user_name);
			this.user_tel.setText(user_tel);
			// The default covers codes outside 0 to 4. For example, a payStatus of 7 matches no
			// case and keeps 不可支付, the same text as 0.
			String pay_state = "不可支付";
			switch (pay_type) {
			case 0:
				pay_state = "不可支付";
				break;
			case 1:
				pay_state = "待支付";
				break;
			case 2:
				pay_state = "支付中";
				break;
			case 3:
				pay_state = "支付成功";
				break;
			case 4:
				pay_state = "支付失败";
				break;
			}
			this.pay_type.setText(pay_state);

			this.jd_source.setText(sourcename);
			this.create_time.setText(create_time);
			this.order_num.setText(order_num);
			jd_info.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent  = new Intent(JdOrdersDetailsActivity.this,HotelDetailsActivity.class);
					// The hotel id and source are read from this activity's own intent, not from
					// jdbean. source falls back to 0 when the extra is absent.
					intent.putExtra("hotelId", getIntent().getStringExtra("hotelId"));
					intent.putExtra("source", getIntent().getIntExtra("source", 0));
					startActivity(intent);
				}
			});
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Sent on every resume, including the first one after onCreate. It carries the fixed
		// arguments 1, 1 and "038", the current time string from DateUtil, and device details.
		// SystemConfig.listener receives the reply.
		RepositoryService.systemService.postAppAction(
				StringUtil.removeNull(MyApplication.getTokenServer()),
				StringUtil.removeNull(MyApplication.deviceToken), 1, 1,
				"038", DateUtil.getDateSSSToString(),
				MyApplication.sys_version,
				Build.MODEL,
				MyApplication.network_Type,
				SystemConfig.listener);
		
	}
}
