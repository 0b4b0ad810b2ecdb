/*
 * One editable row of a note, inflated from adapter_mytravels_edit_item, holding a text field, a
 * picture widget, a second text field and an add widget. setData shows exactly one of the first
 * three by content type and fills the text fields; the picture widget is only made visible, not
 * filled.
 */
package com.velnotro.env.travels.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velnotro.env.R;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.util.StringUtil;

public class EditWidget extends LinearLayout {

	Context mContext;
	
	EditText ml_et,zw_et;
	PicWidget zp_ly;
	AddWidget add_aw;
	
	public EditWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		LayoutInflater.from(context).inflate(R.layout.adapter_mytravels_edit_item, this);
		add_aw=(AddWidget) findViewById(R.id.add_aw);
		zp_ly=(PicWidget) findViewById(R.id.zp_ly);
		ml_et=(EditText) findViewById(R.id.ml_et);
		zw_et=(EditText) findViewById(R.id.zw_et);
	}
	
	/**
	 * Repeats the inflation and lookups of the attribute constructor so the row can also be built
	 * in code.
	 */
	public EditWidget(Context context) {
		super(context);
		mContext=context;
		LayoutInflater.from(context).inflate(R.layout.adapter_mytravels_edit_item, this);
		add_aw=(AddWidget) findViewById(R.id.add_aw);
		zp_ly=(PicWidget) findViewById(R.id.zp_ly);
		ml_et=(EditText) findViewById(R.id.ml_et);
		zw_et=(EditText) findViewById(R.id.zw_et);
	}

	/**
	 * Type 0 uses ml_et, 1 uses zp_ly and 2 uses zw_et; any other type leaves visibility and text
	 * as they were. Content goes through removeNull before setText.
	 */
	public void setData(TNotesContent obj) {
		if(obj.type==0){
			ml_et.setVisibility(View.VISIBLE);
			zp_ly.setVisibility(View.GONE);
			zw_et.setVisibility(View.GONE);
			ml_et.setText(StringUtil.removeNull(obj.content));
		}else if(obj.type==1){
			ml_et.setVisibility(View.GONE);
			zp_ly.setVisibility(View.VISIBLE);
			zw_et.setVisibility(View.GONE);
			
		}else if(obj.type==2){
			ml_et.setVisibility(View.GONE);
			zp_ly.setVisibility(View.GONE);
			zw_et.setVisibility(View.VISIBLE);
			zw_et.setText(StringUtil.removeNull(obj.content));
		}
		
	}

}
