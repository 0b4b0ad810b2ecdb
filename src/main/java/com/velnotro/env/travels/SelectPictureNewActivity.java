/*
 * Lets the user pick album pictures in a grid and passes them to the new travel editor as JSON,
 * without uploading anything. initData flattens every album bucket into one cleared list and gives
 * it to the grid adapter with the limit and the warning handler. Confirming turns the adapter's
 * selection into content records in analysis, then starts the editor. This screen is not finished
 * after the editor starts.
 */
package com.velnotro.env.travels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.upload.AlbumHelper;
import com.velnotro.env.upload.ImageBucket;
import com.velnotro.env.upload.ImageGridAdapter;
import com.velnotro.env.upload.ImageItem;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.SystemUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择照片页面(新)
 */
public class SelectPictureNewActivity extends BaseActivity {

	@Bind(R.id.gridview)GridView gridview;
	
	@Bind(R.id.center_tv)TextView center_tv;
	@Bind(R.id.left_tv)TextView left_tv;
	@Bind(R.id.right_tv)TextView right_tv;
	
	Context context;
	AlbumHelper helper;
	List<ImageBucket> bList;
	List<ImageItem> iList;
	ImageGridAdapter adapter;		//自定义的适配器
	
	/**
	 * Selection limit; no intent extra changes it here, so it stays 30.
	 */
	int T=30;
	String notesId="";
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					// Message 0 comes from the grid adapter when the limit is passed.
					Toast.makeText(context, "最多选择"+T+"张图片", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_picture);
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
		center_tv.setText("选择照片");
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		right_tv.setText("确认");
		right_tv.setTextColor(getResources().getColor(R.color.main_color));
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		notesId = StringUtil.removeNull(getIntent().getStringExtra("notesId"));
		helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        
        bList = helper.getImagesBucketList(false);
        // The list is rebuilt on each initData, so pictures from an earlier call are not carried
        // over.
        iList=new ArrayList<ImageItem>();
        if(bList!=null)
        {
	        for(int i=0;i<bList.size();i++)
			{
				List<ImageItem> tList=bList.get(i).imageList;
				iList.addAll(tList);
			}
        }
        for(int i=0;i<iList.size();i++)
        {
        	iList.get(i).isSelected=false;
        }
        adapter=new ImageGridAdapter(this, iList,mHandler,T);
		gridview.setAdapter(adapter);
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
		right_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(adapter.map.size()<=0)
				{
					Toast.makeText(context, "请至少选择一张图片吧！", Toast.LENGTH_SHORT).show();
				}else
				{
					// The dated records are serialized to a JSON string and sent in the jsonData
					// extra.
					List<TNotesContent> tncList = analysis(adapter.map);
					String jsonData = JSON.toJSONString(tncList);
					Intent it=new Intent(context, TravelsEditeNewActivity.class);
					it.putExtra("jsonData",jsonData);
					startActivity(it);
				}
			}
		});
	}
	
	/**
	 * 解析数据
	 */
	private List<TNotesContent> analysis(Map<String,String> map) {
		List<TNotesContent> tncList = new ArrayList<TNotesContent>();
		// Unlike SelectPictureActivity, this reads the map's keys and treats each key as a local
		// picture path.
		Iterator<?> iter = map.keySet().iterator();
		while(iter.hasNext()){
			String value = iter.next().toString();
			TNotesContent tnc = SystemUtil.getImageMsg(value);
			// type 1 marks a picture row; the path is kept in picLocal because nothing is
			// uploaded.
			tnc.type=1;
			tnc.notesId=notesId;
			tnc.picLocal=value;
			tncList.add(tnc);
		}
		// Dating matches SelectPictureActivity.addDateHeaders: sort by picTime as text, then
		// insert a type 0 header before each new time, skipping the excluded value. Here headers
		// also carry notesId, and every picTime must be non-null.
		Collections.sort(tncList, new Comparator<TNotesContent>(){
			@Override
			public int compare(TNotesContent lhs, TNotesContent rhs) {
				return lhs.picTime.compareTo(rhs.picTime);
			}
		});
		String tTime="";
		for(int i=0;i<tncList.size();i++)
		{
			TNotesContent tc = tncList.get(i);
			if(!tc.picTime.equals(tTime)&&!tc.picTime.equals("2999:12:31"))
			{
				TNotesContent o = new TNotesContent();
				o.type=0;
				o.content=tc.picTime.replace(":", "-");
				o.notesId=notesId;
				tncList.add(i, o);
				tTime=tc.picTime;
			}
		}
		return tncList;
	}
}
