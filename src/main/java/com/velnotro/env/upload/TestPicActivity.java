package com.velnotro.env.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnotro.env.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album picker of the forms: shows the device's pictures and adds the ticked ones to
 * Bimp.drr. A form may take "T" pictures in all (Bimp.max when the extra is missing), so only as
 * many more as it still has room for can be ticked. The form reads Bimp again when it resumes.
 */
public class TestPicActivity extends Activity {

	private GridView gridview;
	private ImageGridAdapter adapter;
	/** How many pictures may still be added. */
	private int remaining;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Toast.makeText(TestPicActivity.this, "最多选择" + remaining + "张图片", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_pic);
		gridview = (GridView) findViewById(R.id.gridview);
		TextView left_tv = (TextView) findViewById(R.id.left_tv);
		TextView center_tv = (TextView) findViewById(R.id.center_tv);
		TextView right_tv = (TextView) findViewById(R.id.right_tv);
		center_tv.setText("相册");

		remaining = Math.max(0, getIntent().getIntExtra("T", Bimp.max) - Bimp.drr.size());

		AlbumHelper helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		List<ImageBucket> bList = helper.getImagesBucketList(false);
		List<ImageItem> iList = new ArrayList<ImageItem>();
		for (ImageBucket bucket : bList) {
			iList.addAll(bucket.imageList);
		}
		// Items are shared with the helper's cache, so ticks left by an earlier visit are cleared.
		for (ImageItem item : iList) {
			item.isSelected = false;
		}
		adapter = new ImageGridAdapter(this, iList, mHandler, remaining);
		gridview.setAdapter(adapter);

		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bimp.drr.addAll(adapter.map.values());
				finish();
			}
		});
	}
}
