/*
 * Lets the user pick a single day from a calendar and either returns it to the caller or saves it
 * to the server as a tour's date. initData reads the intent extras, sets the pickable range and
 * the preselected day, and wires the done button. The done button formats the chosen day as
 * yyyy-MM-dd. In result mode it hands the day back directly. Otherwise it sends an update request
 * whose reply is handled by the listener field.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.date.CalendarPickerView;
import com.velnotro.env.date.DefaultDayViewAdapter;
import com.velnotro.env.events.TripDateEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class DateSelectActivity extends BaseActivity {
	@Bind(R.id.calendar_view)
	CalendarPickerView calendar;
	@Bind(R.id.done_button)
	Button done_button;
	/**
	 * Read from the "isForResult" extra. When true, the chosen date goes back to the caller and no
	 * server call is made.
	 */
	boolean isForResult=false;
	/**
	 * Number of years before today at which the pickable range starts. A missing "YEAR" extra
	 * gives 0, so the range starts today.
	 */
	int lastyear=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectdate);
		ButterKnife.bind(this);
		initData();
	}
	
	
	@SuppressLint("SimpleDateFormat")
	private void initData(){
		lastyear=getIntent().getIntExtra("YEAR",0);
		isForResult=getIntent().getBooleanExtra("isForResult", false); 
		String date=StringUtil.removeNull(getIntent().getStringExtra("date")); 
		Calendar nextYear = Calendar.getInstance();
		nextYear.add(Calendar.YEAR, 1);
		
		Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.YEAR, -1);
		
		// Range start: for YEAR=2 this is two years before now, so the range runs from then to one
		// year after now.
		Calendar tms=Calendar.getInstance();
		tms.add(Calendar.YEAR, -lastyear);
		
		calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
		// A date that lies before the current moment is replaced by today as the selection, so the
		// preselected day is never earlier than today. For example, "2000-01-01" preselects today,
		// while a future date preselects that date.
		if(!date.equals("")){
			SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
			ParsePosition paramParsePosition = new ParsePosition(0);
			Date dates= formatter.parse(date, paramParsePosition);
			Date date1=new Date();
			if(date1.after(dates)){
				calendar.init(tms.getTime(), nextYear.getTime()).inMode( CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(new Date());
			}else{
				calendar.init(tms.getTime(), nextYear.getTime()).inMode( CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(dates);
			}
		}else{
			calendar.init(tms.getTime(), nextYear.getTime()).inMode( CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(new Date());
		}
		calendar.setCustomDayView(new DefaultDayViewAdapter());
		calendar.setDecorators(Collections.emptyList());
		

		done_button.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onClick(View v) {
				SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
				String date=format.format(calendar.getSelectedDate());
				// Result mode answers with result code 2 and the date under the "date" key, then
				// closes without touching the server.
				if(isForResult){
					Intent intent=new Intent();
					intent.putExtra("date", date);
					setResult(2, intent);
					finish();
				}else{
					MyApplication.showProgressDialog(DateSelectActivity.this);
					// The tour id comes from the "tourid" extra, with null turned into an empty
					// string. The reply is handled by listener below.
					RepositoryService.tripService.updateMyTourInfo(MyApplication.getTokenServer(),StringUtil.removeNull(getIntent().getStringExtra("tourid")), date, "",listener);
				}
			}
		});
	}
	
	/**
	 * Always hides the progress dialog. Only status "200" sets MyApplication.isupdate, posts a
	 * TripDateEvent marked as updated for subscribers and closes the screen. Any other status
	 * shows the server message. An unparseable reply leaves the screen open without a message.
	 */
	private Response.Listener<String> listener=new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult=JSON.parseObject(response, BaseResult.class);
			if(baseresult!=null){
				if(baseresult.getStatus().equals("200")){
					MyApplication.isupdate=true;
					TripDateEvent tde=new TripDateEvent();
					tde.setUpdate(true);
					EventBus.getDefault().post(tde);
					DateSelectActivity.this.finish();
				}else{
					Toast.makeText(DateSelectActivity.this, baseresult.getMessage()+"",Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
}
