/*
 * Shows one picture block of a note and sends it to the server when it has not been uploaded yet.
 * setData loads the image from the local file or from picUrl, fills the description and place,
 * toggles the cover badge and shows the upload status; a block in state 0 starts an upload right
 * away. upload copies the local file through Bimp, marks the block as uploading and, on reply,
 * writes the returned picUrl and the new state back into the same TNotesContent object.
 */
package com.velnotro.env.travels.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PicWidget extends LinearLayout {

	Context mContext;
	public ImageView zp_iv;
	public TextView zpwz_tv,isfm_tv,isupload;
	public EditText zpms_et;
	public PicWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		LayoutInflater.from(context).inflate(R.layout.module_pic, this);
		zp_iv=(ImageView) findViewById(R.id.zp_iv);
		isfm_tv=(TextView) findViewById(R.id.isfm_tv);
		zpms_et=(EditText) findViewById(R.id.zpms_et);
		zpwz_tv=(TextView) findViewById(R.id.zpwz_tv);
		isupload=(TextView) findViewById(R.id.isupload);
	}
	
	public void setData(final TNotesContent obj,boolean isLocal){
	
		try {
			if(isLocal){
				File file=new File(StringUtil.removeNull(obj.picLocal));
				Picasso.with(mContext).load(file).into(zp_iv);
			}else{
				Picasso.with(mContext).load(StringUtil.removeNull(obj.picUrl)).into(zp_iv);
			}
		} catch (Exception e) {
			
		Picasso.with(mContext).load(R.drawable.zwt_wlb_1_1).into(zp_iv);
		}
		zpms_et.setText(StringUtil.removeNull(obj.content));
		
		zpwz_tv.setText(StringUtil.removeNull(obj.placeName));
		
		if(obj.isCover){
			isfm_tv.setVisibility(View.VISIBLE);
		}else{
			isfm_tv.setVisibility(View.GONE);
		}
		
		// Because upload sets the state to 1 at once, binding the same object again shows the
		// uploading text instead of sending a second request; states outside 0 to 2 leave the
		// previous text.
		if(obj.updateState==0){
			isupload.setText("未上传");
			upload(obj,isupload);
		}else if(obj.updateState==1){
			isupload.setText("上传中");
		}else if(obj.updateState==2){
			isupload.setText("已上传");
		}
	}
	private void upload(final TNotesContent obj, final TextView tv) {
		System.out.println("---------开始上传------");
		Map<String, File> files = new HashMap<String, File>();
		// The request sends the copy returned by Bimp under the form key photo, not the original
		// picLocal file.
		String newPath = Bimp.getCopyOldToNewFile(obj.picLocal,5);
		files.put("photo", new File(newPath));
		isupload.setText("上传中啊");
		System.out.println("---------上传中------");
		obj.updateState=1;
		RepositoryService.noteService.saveImage(MyApplication.getTokenServer(),StringUtil.removeNull(obj.notesId),obj.lng,obj.lat,obj.sort, files, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// On success the server's picUrl replaces the local one and the state
						// becomes 2. A refused upload goes back to 0, so the next display sends it
						// again; no error listener is passed, so a request that gets no reply
						// leaves the state at 1.
						TNotesContent ro = JSON.parseObject(FastJsonUtil.getResult(response,mContext), TNotesContent.class);
						if (ro == null) {
							tv.setText("未上传");
							obj.updateState = 0;
							return;
						}
						tv.setText("已上传");
						System.out.println("---------已上传------");
						obj.picUrl=ro.picUrl;
						obj.updateState=2;
					}
				});
	}
	
	
}
