/*
 * Shows every picture from the device albums in a selectable grid, uploads the chosen ones with
 * one request per picture, and hands the server's records back. onCreate reads the intent into
 * fields, builds the grid adapter with the selection limit and the handler that warns when the
 * limit is passed, then wires the buttons. Confirming walks the adapter's selection map in
 * analysis, whose callbacks collect results in tncList and count them in percent. When every
 * picture has answered, the operation extra decides whether to return a result or open the travel
 * editor with a list dated by addDateHeaders.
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
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.upload.AlbumHelper;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.ImageBucket;
import com.velnotro.env.upload.ImageGridAdapter;
import com.velnotro.env.upload.ImageItem;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.SystemUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择照片页面
 */
public class SelectPictureActivity extends BaseActivity {

	@Bind(R.id.gridview)GridView gridview;
	
	@Bind(R.id.center_tv)TextView center_tv;
	@Bind(R.id.left_tv)TextView left_tv;
	@Bind(R.id.right_tv)TextView right_tv;
	
	Context context;
	AlbumHelper helper;
	List<ImageBucket> bList;
	List<ImageItem> iList = new ArrayList<ImageItem>();
	ImageGridAdapter adapter;		//自定义的适配器
	 
	/**
	 * Largest number of pictures that can be selected; replaced by the max_num extra, which falls
	 * back to 30.
	 */
	int T=30;
	/**
	 * Sort index sent with the first uploaded picture; each further picture in the same confirm
	 * gets the next number.
	 */
	int index=0;			//照片所在的位置
	String notesId="";
	String title="";
	List<TNotesContent> tncList;
	String operation="";
	int position =0;
	/**
	 * Blocks a second confirm while uploads are pending; it is set back to true only from a
	 * response callback.
	 */
	boolean isClick=true;
	/**
	 * Count of successful responses in the current batch, compared with the selection size to
	 * detect completion.
	 */
	int percent=0;
	
	public static final String EXTRA_IMAGE_LIST = "imagelist";
	
	/**
	 * The grid adapter receives this handler together with the limit; message 0 shows the limit
	 * warning.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					Toast.makeText(SelectPictureActivity.this, "最多选择"+T+"张图片", Toast.LENGTH_SHORT).show();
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
		Bimp.initBimp();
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
		operation = StringUtil.removeNull(getIntent().getStringExtra("operation"));
		index = getIntent().getIntExtra("index",0);
		position = getIntent().getIntExtra("position",0);
		notesId = StringUtil.removeNull(getIntent().getStringExtra("notesId"));
		title = StringUtil.removeNull(getIntent().getStringExtra("title"));
		T=getIntent().getIntExtra("max_num",30);
		tncList=new ArrayList<TNotesContent>();
		
		helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        
        // Pictures of all buckets are flattened into one list; with no buckets the grid is empty.
        bList = helper.getImagesBucketList(false);
        if(bList!=null)
        {
	        for(int i=0;i<bList.size();i++)
			{
				List<ImageItem> tList=bList.get(i).imageList;
				iList.addAll(tList);
			}
        }
        // Selection flags are cleared so every opening starts with nothing checked, even if these
        // items were marked earlier.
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
					if(isClick)
					{
						isClick=false;
						percent=0;
						// tncList and percent are reset before each batch, so results left from an
						// earlier refused attempt are not counted again.
						tncList.clear();
						MyApplication.showProgressDialog(SelectPictureActivity.this);
						analysis(adapter.map,index);
					} 
				}
			}
		});
	}
	
	/**
	 * 解析数据
	 */
	private void analysis(final Map<String, String> map,int index) {
		// Map values are the image paths. Each path is copied through Bimp before upload, while
		// location and capture time are read from the original file.
		Iterator<?> iter = map.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry<?,?> entry = (Map.Entry<?,?>)iter.next();
		    String imgPath = StringUtil.removeNull(entry.getValue());
		    String newPath = Bimp.getCopyOldToNewFile(imgPath, 6);
		    
		    Map<String, File> files = new HashMap<String, File>();
	        files.put("photo", new File(newPath));
	    	final TNotesContent tnc = SystemUtil.getImageMsg(imgPath);
	        // The index parameter shadows the field, so the increment below leaves the field
	        // unchanged; with index 2 and three pictures the requests carry 2, 3 and 4 in map
	        // iteration order.
	        RepositoryService.noteService.saveImage(MyApplication.getTokenServer(), notesId, tnc.lng, tnc.lat,index,files, new Response.Listener<String>() {
	            @Override
	            public void onResponse(String response) {
	            	TNotesContent obj = JSON.parseObject(FastJsonUtil.getResult(response, SelectPictureActivity.this), TNotesContent.class);
	            	// A refused upload keeps the screen open, so confirming again sends the pictures again.
	            	if (obj == null) {
	            		MyApplication.hideProgressDialog();
	            		isClick = true;
	            		return;
	            	}
	            	obj.picTime=tnc.picTime;
	            	// Results are appended in response order, which need not match the order the
	            	// requests were sent.
	            	tncList.add(obj);
	            	percent++;
	            	// Completion is detected by count only, so all map.size() responses must have
	            	// succeeded.
	            	if(percent==map.size())
	            	{
	            		MyApplication.hideProgressDialog();
	            		isClick=true;
						Toast.makeText(SelectPictureActivity.this, "数据装载完成", Toast.LENGTH_SHORT).show();
						// insert returns result code 3 and set returns 1044, both with the
						// position passed in; SetPictureActivity starts this screen in set mode
						// with a limit of one.
						if(operation.equals("insert"))
						{
							Intent intent = new Intent();    
			 				intent.putExtra("position",position);  
			 				intent.putExtra("albumlList",(Serializable)tncList); 
			 				setResult(3,intent);    
							finish(); 
						}else if(operation.equals("set"))
						{
							Intent intent = new Intent();    
			 				intent.putExtra("position",position);  
			 				intent.putExtra("albumlList",(Serializable)tncList); 
			 				setResult(1044,intent);    
							finish(); 
			 				
						}else
						{
							// Any other operation opens the editor directly instead of returning a
							// result.
							Intent intent = new Intent(context,TravelsEditActivity.class);
							intent.putExtra("operation", operation);
							intent.putExtra("notesId", notesId);
							intent.putExtra("title", title);
							intent.putExtra("albumlList", (Serializable)tncList);
							// Headers are added to the same list object already put into the
							// intent, after putExtra and before startActivity.
							addDateHeaders(tncList);
							startActivity(intent);
							finish(); 
						}
	            	}
	            }
	        });
	        index++;
		}
		
	}
	
	/**
	 * 按拍摄时间排序，并在每个新日期前插入日期标题项
	 */
	private void addDateHeaders(List<TNotesContent> tncList) {
		// picTime strings are compared as text, so every item must have a non-null picTime.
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
			// Inserting at i pushes the picture to i+1, where its picTime now equals tTime and is
			// skipped. Times A, A, B become header A, A, A, header B, B. Items with the excluded
			// picTime value get no header of their own.
			if(!tc.picTime.equals(tTime)&&!tc.picTime.equals("2999:12:31"))
			{
				TNotesContent o = new TNotesContent();
				o.type=0;
				// Header text is the capture time with colons turned into dashes; type 0 marks the
				// row as a header.
				o.content=tc.picTime.replace(":", "-");
				tncList.add(i, o);
				tTime=tc.picTime;
			}
		}
	}
}
