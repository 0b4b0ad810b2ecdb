/*
 * Shows one travel-note picture and lets the user either make it the cover or replace it. Both
 * outcomes return result code 5 with the position received and a setOperation code. Replacing
 * first runs SelectPictureActivity in set mode, limited to one picture, and waits for its 1044
 * result in onActivityResult.
 */
package com.velnotro.env.travels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.util.StringUtil;

import java.util.List;

/**
 * 设置照片
 */
public class SetPictureActivity extends BaseActivity {

	@Bind(R.id.head_ly)LinearLayout head_ly;
	@Bind(R.id.center_tv)TextView center_tv;
	@Bind(R.id.left_tv)TextView left_tv;
	@Bind(R.id.setCover_tv)TextView setCover_tv;
	@Bind(R.id.changeImg_tv)TextView changeImg_tv;
	@Bind(R.id.image_iv)ImageView image_iv;
	
	Context context=this;
	int position=0;
	String picUrl="";
	boolean isChange=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytravels_edit_set_picture);
		ButterKnife.bind(this);
		context=this;
		initView();
		initData();
		bindListener();
	}
	
	/**
	 * 初始化布局
	 */
	private void initView() {
		// mutate keeps the alpha change from reaching other users of the same background drawable;
		// alpha 0 makes the header bar transparent.
		head_ly.getBackground().mutate().setAlpha(0);
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("写游记");
		center_tv.setTextColor(getResources().getColor(R.color.white));
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		position = getIntent().getIntExtra("position",0);
		picUrl=StringUtil.removeNull(getIntent().getStringExtra("picUrl"));
		try
		{
			// A failed load shows the placeholder; any exception thrown here is ignored and the
			// image stays empty.
			Picasso.with(context).load(picUrl).error(R.drawable.zwt_wlb_4_3).into(image_iv);
		}catch(Exception e)
		{
			
		}
	}
	
	/**
	 * 绑定事件
	 */
	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setCover_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The cover choice returns at once with the current picUrl; the caller tells it
				// apart from a replacement by setOperation.
				Intent intent = new Intent();    
 				intent.putExtra("setOperation", "szfm");  //设置封面
 				intent.putExtra("position",position);  
 				intent.putExtra("picUrl",picUrl);  
 				setResult(5,intent);    
				finish(); 
				}
		});
		changeImg_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,SelectPictureActivity.class);
				intent.putExtra("operation", "set");
				intent.putExtra("max_num", 1);
				intent.putExtra("position",position);
				// 1044 is both this request code and the result code SelectPictureActivity sets in
				// set mode.
				startActivityForResult(intent, 1044);
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Backing out of the picker finishes it without data, so nothing changes; resultCode is
		// not checked.
		if(data!=null)
		{
			switch (requestCode) {
			case 1044:
				try
				{
					// The first uploaded record's picUrl replaces the current one. If the extras,
					// the list or its first element are missing, the exception is ignored and this
					// screen stays open unchanged.
					List<TNotesContent> tncList = (List<TNotesContent>) data.getExtras().getSerializable("albumlList");
					picUrl=StringUtil.removeNull(tncList.get(0).picUrl);
					Picasso.with(context).load(picUrl).error(R.drawable.zwt_wlb_4_3).into(image_iv);
					Intent intent = new Intent();    
	 				intent.putExtra("picUrl",picUrl);  
	 				intent.putExtra("setOperation", "ghtp");  //更换图片
	 				intent.putExtra("position",position);  
	 				setResult(5,intent);    
					finish(); 
				}catch(Exception e)
				{
					
				}
				break;
			}
		}
	}
}
