/*
 * Replacement for the DayListView widget of another project (not served): a small working view
 * that lays out one album category, its groups (each with its heading) and each group's pictures
 * in rows of three.
 */
package com.example.refreashtabview.custem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.bean.MyAlbum2;
import com.velnotro.env.bean.MyAlbum3;
import com.velnotro.env.bean.MyAlbum4;
import com.velnotro.env.bean.MyAlbumItem;

import java.util.List;

public class DayListView extends LinearLayout {

	private static final int COLUMNS = 3;

	public DayListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public DayListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the groups of the category in place of what was shown before. */
	public void setData(MyAlbum2 album) {
		removeAllViews();
		if (album == null || album.albumPictures == null) {
			return;
		}
		for (MyAlbum3 group : album.albumPictures) {
			if (group == null) {
				continue;
			}
			addHeading(group.category, 15);
			if (group.albumPictures == null) {
				continue;
			}
			for (MyAlbum4 day : group.albumPictures) {
				if (day == null) {
					continue;
				}
				addHeading(day.category, 13);
				addPictures(day.pics);
			}
		}
	}

	private void addHeading(String text, int sizeSp) {
		if (text == null || text.length() == 0) {
			return;
		}
		TextView heading = new TextView(getContext());
		heading.setText(text);
		heading.setTextSize(sizeSp);
		heading.setTextColor(Color.DKGRAY);
		int pad = dp(4);
		heading.setPadding(pad, pad, pad, pad);
		addView(heading);
	}

	private void addPictures(List<MyAlbumItem> pics) {
		if (pics == null) {
			return;
		}
		LinearLayout row = null;
		for (int i = 0; i < pics.size(); i++) {
			if (i % COLUMNS == 0) {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				row.setWeightSum(COLUMNS);
				addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(96)));
			}
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setBackgroundColor(Color.LTGRAY);
			LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			params.setMargins(dp(2), dp(2), dp(2), dp(2));
			row.addView(image, params);
			MyAlbumItem pic = pics.get(i);
			if (pic != null && pic.imgUrl != null && pic.imgUrl.length() > 0) {
				Picasso.with(getContext()).load(pic.imgUrl).into(image);
			}
		}
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}
}
