/*
 * Shows a carousel of images from a list of Carousel entries in a ViewPager, with one indicator
 * dot per entry, and opens a web page, route details or travel notes when an image is tapped.
 * initData builds the pages and dots through initUI and then starts a single-thread scheduler. Its
 * task advances currentItem off the main thread and posts a message, and the handler then moves
 * the pager on the main thread. Page-change callbacks write currentItem back, so timed advances
 * continue from any page the user swiped to. Detaching from the window stops the scheduler and
 * drops queued messages, and reattaching starts it again.
 */
package com.velnotro.env.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.WebViewActivity;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.bean.Carousel;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自动改变页面展示
 * 
 */
@SuppressLint("HandlerLeak")
public class SlideShowView extends FrameLayout {
	
	private ViewPager viewPager;// 用来放置图片的ViewPager
	private List<ImageView> imageViewsList;// 滑动的图片集合
	private List<View> dotViewsList;// 圆点
	private ScheduledExecutorService scheduledExecutorService;
	
	private Context context;
	private String[] imageUrls;
	/**
	 * Shared between two threads: the scheduler thread advances it, and the main thread sets it in
	 * onPageSelected and reads it in the handler.
	 */
	private int currentItem = 0; // 当前图片的索引号
	
	private List<Carousel> carouselist;
	
	/**
	 * This constant guards only the startPlay call in initData; the page-change listener has its
	 * own field with the same name.
	 */
	private static final boolean isAutoPlay = true; // 是否自动轮播
	
	/**
	 * Seconds between automatic advances; the first advance comes one second after startPlay.
	 */
	private static final int TIME_INTERVAL = 15; // 轮播时间间隔

	private static final int IMAGE_COUNT = 5; // 自动轮播的图片数量
	
	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Kept for inflating the layout, loading images and starting activities from clicks.
	 */
	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 开始轮播图切换
	 */
	private void startPlay() {
		// Each call shuts down the executor stored last, then makes a new one.
		if (scheduledExecutorService != null) {
			stopPlay();
		}
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, TIME_INTERVAL, TimeUnit.SECONDS);
	}
	
	/**
	 * 停止轮播图切换
	 */
	private void stopPlay(){
		// shutdown lets a tick already running finish but schedules no further ones. The field
		// keeps the stopped executor, which onAttachedToWindow checks with isShutdown.
		scheduledExecutorService.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only a carousel that initData already started and a detach then stopped; before
		// initData the field is null and nothing runs.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (scheduledExecutorService != null) {
			stopPlay();
		}
		// Drops advance messages that were posted but not yet handled, so the pager is not moved
		// after detaching.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	/**
	 * Created with the view, so it is bound to the looper of the thread that constructs the view,
	 * normally the main thread, where pager changes must happen.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only jumps to the index the timer task computed; the dots follow through
			// onPageSelected.
			viewPager.setCurrentItem(currentItem);
		}
	};

	/**
	 * 初始化相关Data
	 */
	public void initData(List<Carousel> list) {
		// Fresh lists on each call, so calling again replaces the pages and dots instead of adding
		// to them.
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();

		carouselist = list;
		initUI(context);
		// 设置是否自动轮播，默认自动轮播
		
		if (isAutoPlay) {
			startPlay();
		}
	}

	/**
	 * 初始化Views等UI
	 */
	private void initUI(Context context) {
		// With no entries it returns before removing any views, so the old layout stays on screen.
		if (carouselist == null || carouselist.size() == 0)
			return;
		removeAllViews();
		// Inflates into this view itself, so the findViewById calls below search the inflated
		// layout.
		LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this,
				true);

		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
		dotLayout.removeAllViews();

		for (int i = 0; i < carouselist.size(); i++) {
			ImageView view = new ImageView(context);
			// The tag carries the entry to instantiateItem, which reads the picture address and
			// click target from it.
			view.setTag(carouselist.get(i));
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			imageViewsList.add(view);

			ImageView dotView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Margins set here are in pixels.
			params.leftMargin = 4;
			params.rightMargin = 4;
			dotLayout.addView(dotView, params);
			dotViewsList.add(dotView);
		}

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);

		viewPager.setAdapter(new MyPagerAdapter());
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	/**
	 * 销毁ImageView资源，回收内存
	 */
	private void destoryBitmaps() {
		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// 解除drawable对view的引用
				drawable.setCallback(null);
			}
		}
	}

	/**
	 * Serves the prebuilt ImageViews directly: page i is entry i of imageViewsList, and the page
	 * object is the view itself, which isViewFromObject compares by identity.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		public void destroyItem(View container, int position, Object object) {
			if(object!=null){
				try {
					((ViewPager) container).removeView((View) object);
				}catch(Exception e){
					
				}
			}
		}

		@Override
		public int getCount() {
			return imageViewsList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		public Object instantiateItem(View container, int position) {
			final ImageView imageView = imageViewsList.get(position);
			final Carousel c = (Carousel) imageView.getTag();
			
			try{
				// Any exception while starting the load is swallowed, and the page stays blank.
				Picasso.with(context).load(StringUtil.removeNull(c.coverpic))
				.into(imageView);
			}catch (Exception e) {
			}
			((ViewPager) container).addView(imageViewsList.get(position));
			
			imageView.setOnClickListener(new OnClickListener() {				
				@Override
				public void onClick(View arg0) {
					// Type 1 opens the content as a web address titled with the name, 2 opens
					// route details with the content as route id, and 3 opens travel notes with
					// the content as notes id; any other type does nothing.
					switch(c.type){
					case 1:
						//普通H5链接
						Intent intent = new Intent(context,
								WebViewActivity.class);
						intent.putExtra("url", StringUtil.removeNull(c.content));
						intent.putExtra("type", "type");
						intent.putExtra("title",StringUtil.removeNull(c.name));
						intent.putExtra("isGetHtmlTitle", true);
						context.startActivity(intent);
						break;
					case 2:
						//路线
						Intent intent2 = new Intent(context, TravelDetailsActivity.class);
						intent2.putExtra("routeid", StringUtil.removeNull(c.content));
						intent2.putExtra("fromactivity", "public");
						context.startActivity(intent2);
						break;
					case 3:
						//游记
						Intent intent3 = new Intent(context,TravelsViewActivity.class);
	        			intent3.putExtra("isPublish", true);
	        			intent3.putExtra("notesId", StringUtil.removeNull(c.content));
	        			context.startActivity(intent3);
						break;

					}
				}
			});
					
						
			return imageViewsList.get(position);
		}

		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		/**
		 * No pager state is saved, so restoreState has nothing to restore.
		 */
		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View arg0) {
		}

		public void finishUpdate(View arg0) {
		}
	}

	/**
	 * 轮播切换任务
	 * 
	 */
	private class SlideShowTask implements Runnable {

		@Override
		public void run() {
			synchronized (viewPager) {
				// Example with 3 entries: index 2 becomes (2+1)%3 = 0, so after the last page the
				// carousel returns to the first.
				currentItem = (currentItem + 1) % imageViewsList.size();
				handler.obtainMessage().sendToTarget();
			}
		}
	}
	
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Set true when the pager settles (state 2) and false when the user drags (state 1); it
		 * tells a drag that changed the page apart from one that hit an end.
		 */
		boolean isAutoPlay = false;
		@Override
		public void onPageScrollStateChanged(int arg0) {
			switch (arg0) {
			case 0:
				// 当前无滑动状态
				if (viewPager.getCurrentItem() == (viewPager.getAdapter()
						.getCount() - 1) && !isAutoPlay) {
					// Going idle after a drag with no settling means the user pulled past an end,
					// so the view wraps: from the last page to the first, and from the first to
					// the last. Example with 4 pages: dragging onward on page 3 lands on page 0.
					viewPager.setCurrentItem(0);
				} else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
					viewPager.setCurrentItem(viewPager.getAdapter()
							.getCount() - 1);
				}
				break;
			case 1:
				// 手势滑动状态
				isAutoPlay = false;
				break;
			case 2:
				// 本身在播放或者调用了滚动的方法，都使用到了滚动的动画，仍然属于滚动状态
				isAutoPlay = true;
				break;
			}	
		}
		@Override
		public void onPageScrolled(int arg0, float arg1,
				int arg2) {
		}
		@Override
		public void onPageSelected(int pos) {
			// Writing the index back lets the next timed advance continue from the page the user
			// chose.
			currentItem = pos;
			// The selected dot turns orange and all other dots turn white.
			for (int i = 0; i < dotViewsList.size(); i++) {
				if (i == pos) {
					dotViewsList.get(pos)
							.setBackgroundResource(R.drawable.ty_lb_yd_orange);
				} else {
					dotViewsList.get(i)
							.setBackgroundResource(R.drawable.ty_lb_yd_white);
				}
			}
        }	
	}
}
