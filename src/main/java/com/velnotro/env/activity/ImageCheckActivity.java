/*
 * Full-screen image viewer: it reads a JSON array of image URLs and a start index from the intent,
 * shows one zoomable PhotoView per URL in a LazyViewPager, and closes on a tap. initView finds the
 * views and turns the pager background white when the module extra is "plug". initOther parses the
 * extras and attaches the adapter, and bindListener makes taps on the frame or the pager finish
 * the activity.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chaorenry.utils.bigpic.PhotoView;
import com.chaorenry.utils.bigpic.PhotoViewAttacher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.custom.LazyViewPager;
import com.velnotro.env.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看
 *
 */
public class ImageCheckActivity extends Activity {  

	private LazyViewPager image_check_viewpager;
	private List<String> mList = new ArrayList<String>();
	private FrameLayout image_framelayout;
	private int flag;
	Gson gson = new Gson();
	private ImageCheckAdapter mImageCheckAdapter;
	private String module = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_check);
		initView();
		initOther();
		bindListener();
	}

	@SuppressWarnings("deprecation")
	private void initView(){
		image_check_viewpager = (LazyViewPager) findViewById(R.id.image_check_viewpager);
		module = StringUtil.removeNull(getIntent().getStringExtra("module"));
		if(module.equals("plug")){
			image_check_viewpager.setBackgroundColor(getResources().getColor(R.color.white));
		}
		image_framelayout = (FrameLayout) findViewById(R.id.image_framelayout);
	}
	
	private void initOther(){
		// For example, urls ["a.jpg","b.jpg"] with position "1" opens on the second image. If
		// position is missing or not a number, parseInt throws before the adapter is set, the
		// exception is only printed and the pager stays empty; if urls parses to null, all of this
		// is skipped.
		String json = getIntent().getStringExtra("urls");//获取从上页得到的json数据
		String p = getIntent().getStringExtra("position");//获取位置
		Type listType = new TypeToken<List<String>>(){}.getType();
		mList = gson.fromJson(json, listType);
		
		if(mList!=null){
			try {
				flag = Integer.parseInt(p);
				mImageCheckAdapter = new ImageCheckAdapter(this, mList);
				image_check_viewpager.setAdapter(mImageCheckAdapter);
				image_check_viewpager.setCurrentItem(flag);
				initUI(mList);
			} catch (Exception e) {
				System.out.println("-----exception-----"+e.getMessage());
			}
		}
	}

	private void initUI(List<String> mList){
	}
	
	private void bindListener() {
		image_framelayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ImageCheckActivity.this.finish();
			}
		});
		image_check_viewpager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ImageCheckActivity.this.finish();
			}
		});
	}
	/**
	 * Pages are created on demand and removed in destroyItem. Because instantiateItem returns the
	 * PhotoView itself, isViewFromObject can compare by identity.
	 */
	class ImageCheckAdapter extends PagerAdapter {
		Context context;
		List<String> mList;
		public ImageCheckAdapter(Context context, List<String> mList) {
			this.context = context;
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			// The page is drawn on a software layer, and Picasso shows the 16:9 placeholder both
			// while loading and on error.
			photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			try {
				Picasso
				.with(context)
				.load(mList.get(position))
				.placeholder(R.drawable.zwt_wlb_16_9)
				.error( R.drawable.zwt_wlb_16_9)
				.into(photoView);
			} catch (Exception e) {
			}
			photoView.setId(position);//给图片设置id
			// A tap on the image closes the viewer; the cast holds because the adapter is built
			// with the activity as its context.
			photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener(){  
	            @Override
	            public void onViewTap(View arg0, float arg1, float arg2) {
	            	((Activity)context).finish();
	            }  
			});
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
	 
	
}
