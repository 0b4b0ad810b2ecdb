/*
 * Feeds a view pager with zoomable photo pages, one for each image bean in the list. The pager
 * calls instantiateItem to build a page and add it to the container, and calls destroyItem to
 * remove it again. The page view itself serves as the key that isViewFromObject compares.
 */
package com.velnotro.env.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chaorenry.utils.bigpic.PhotoView;
import com.chaorenry.utils.bigpic.PhotoViewAttacher;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.SjImgBean;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class Imagedetaildapter extends PagerAdapter {

	List<SjImgBean> mList;
	Context context;

	public Imagedetaildapter(Context context, List<SjImgBean> list) {
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {

		PhotoView photoView = new PhotoView(container.getContext());
		photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The imgUrl field is used when it is non-empty; otherwise the imageurl field is loaded
		// instead. In both cases, exceptions from starting the load are ignored, so the page is
		// left with no image.
		if (!StringUtil.removeNull(mList.get(position).imgUrl).equals("")) {
			
			try {
				Picasso.with(context).load(mList.get(position).imgUrl)
						.placeholder(R.drawable.zwt_wlb_16_9)
						.error(R.drawable.zwt_wlb_16_9).into(photoView);
			} catch (Exception e) {
			}
		} else {
			
			try {
				Picasso.with(context).load(mList.get(position).imageurl)
						.placeholder(R.drawable.zwt_wlb_16_9)
						.error(R.drawable.zwt_wlb_16_9).into(photoView);
			} catch (Exception e) {
			}
		}
		// The page's id is set to its pager position.
		photoView.setId(position);
		photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
			}
		});

		// The two -1 arguments are MATCH_PARENT for width and height, so each photo fills the
		// page.
		container.addView(photoView, -1,
				-1);

		// FIT_XY stretches the image to the page bounds and ignores its aspect ratio.
		photoView.setScaleType(ImageView.ScaleType.FIT_XY);

		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the added view itself as the page key.
		return view == object;
	}

}
