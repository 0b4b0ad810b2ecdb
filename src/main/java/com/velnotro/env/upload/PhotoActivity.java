package com.velnotro.env.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotro.env.R;

import java.io.IOException;

/**
 * Shows the form's chosen pictures (Bimp.drr) one per page, starting at the "ID" extra; "删除"
 * takes the picture shown out of Bimp, and the screen closes when none is left.
 */
public class PhotoActivity extends Activity {

	private ViewPager pager;
	private PhotoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		pager = (ViewPager) findViewById(R.id.photo_pager);
		TextView photo_del = (TextView) findViewById(R.id.photo_del);
		TextView photo_done = (TextView) findViewById(R.id.photo_done);

		adapter = new PhotoAdapter();
		pager.setAdapter(adapter);
		pager.setCurrentItem(getIntent().getIntExtra("ID", 0));

		photo_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = pager.getCurrentItem();
				if (position < Bimp.drr.size()) {
					Bimp.drr.remove(position);
				}
				if (position < Bimp.bmp.size()) {
					Bimp.bmp.remove(position);
				}
				if (Bimp.drr.isEmpty()) {
					finish();
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		});
		photo_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private class PhotoAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return Bimp.drr.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// Pages are made again after a deletion, as their pictures have moved.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(PhotoActivity.this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Bitmap bitmap = null;
			try {
				bitmap = Bimp.revitionImageSize(Bimp.drr.get(position));
			} catch (IOException e) {
			}
			// The form's loaded bitmap stands in when the file can't be read.
			if (bitmap == null && position < Bimp.bmp.size()) {
				bitmap = Bimp.bmp.get(position);
			}
			if (bitmap != null) {
				image.setImageBitmap(bitmap);
			} else {
				image.setImageResource(R.drawable.zwt_wlb_1_1);
			}
			container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
