/*
 * Binds a list of RouteBean entries to rows inflated from adapter_lxlist_item, filling in the
 * name, description, star rating, an accepted-count line, up to three tag labels and a cover image
 * loaded by Picasso. A newly inflated row has its child views looked up once and kept in a
 * ViewHolderADD stored as the view's tag, so recycled rows are rebound without searching the
 * layout again. Every bind reads from the results list given to the constructor, which is held by
 * reference rather than copied.
 */
package com.velnotro.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.RouteBean;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class SearchMoreAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<RouteBean> results = null;
	/**
	 * Checked before the rating is applied; a value of 5 skips setting the star rating.
	 */
	int type = 0;

	public SearchMoreAdapter(Context context, List<RouteBean> results) {
		inflater = LayoutInflater.from(context);
		this.results = results;
		mcontext = context;
	}

	public int getCount() {
		return results.size();
	}

	/**
	 * Returns the position itself, not the RouteBean, so callers wanting the bean must index the
	 * results list themselves.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	Context mcontext;

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ViewHolderADD viewHolder = null;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// children are found and stored in the tag; otherwise the stored holder is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_lxlist_item, null);
			viewHolder = new ViewHolderADD();
			viewHolder.mdd_name = (TextView) convertView
					.findViewById(R.id.mdd_name);
			viewHolder.mdd_info = (TextView) convertView
					.findViewById(R.id.mdd_info);
			viewHolder.mdd_img = (ImageView) convertView
					.findViewById(R.id.mdd_img);
			viewHolder.mdd_ratingBar = (RatingBar) convertView
					.findViewById(R.id.mdd_ratingBar);
			viewHolder.person = (TextView) convertView
					.findViewById(R.id.person);
			viewHolder.tag1 = (TextView) convertView.findViewById(R.id.tag1);
			viewHolder.tag2 = (TextView) convertView.findViewById(R.id.tag2);
			viewHolder.tag3 = (TextView) convertView.findViewById(R.id.tag3);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderADD) convertView.getTag();
		}

		viewHolder.mdd_name.setText(StringUtil.removeNull(results.get(position)
				.getRoutename()));
		viewHolder.mdd_info.setText(StringUtil.removeNull(results
				.get(position).getDescription()));
		// The rating is set only when the star string is non-empty after removeNull and type is
		// not 5; for example, a star of "4.5" gives setRating(4.5f).
		if (!StringUtil.removeNull(results.get(position).getStar()).equals("")&&type != 5){
			viewHolder.mdd_ratingBar.setRating(Float.valueOf(results.get(position)
					.getStar()));
		}
		viewHolder.person.setText("已有"+StringUtil.removeNull(results.get(position).getAcceptNum())+"人采纳");
		// Tags come as one comma-separated string, so "a,b,c,d" yields four parts of which only
		// the first three are shown. An empty string still splits into one empty part, so the
		// length-1 branch runs and tag1 shows blank.
		String[] tags = StringUtil.removeNull(results.get(position).getTags())
				.split(",");

		if (tags != null && tags.length > 0) {
			if (tags.length == 1) {
				viewHolder.tag1.setVisibility(View.VISIBLE);
				viewHolder.tag2.setVisibility(View.GONE);
				viewHolder.tag3.setVisibility(View.GONE);
				viewHolder.tag1.setText(StringUtil.removeNull(tags[0]));
			}
			if (tags.length == 2) {
				viewHolder.tag1.setVisibility(View.VISIBLE);
				viewHolder.tag2.setVisibility(View.VISIBLE);
				viewHolder.tag3.setVisibility(View.GONE);
				viewHolder.tag1.setText(StringUtil.removeNull(tags[0]));
				viewHolder.tag2.setText(StringUtil.removeNull(tags[1]));
			}
			if (tags.length >= 3) {
				viewHolder.tag1.setVisibility(View.VISIBLE);
				viewHolder.tag2.setVisibility(View.VISIBLE);
				viewHolder.tag3.setVisibility(View.VISIBLE);
				viewHolder.tag1.setText(StringUtil.removeNull(tags[0]));
				viewHolder.tag2.setText(StringUtil.removeNull(tags[1]));
				viewHolder.tag3.setText(StringUtil.removeNull(tags[2]));
			}
		} else {
			viewHolder.tag1.setVisibility(View.GONE);
			viewHolder.tag2.setVisibility(View.GONE);
			viewHolder.tag3.setVisibility(View.GONE);
		}
		// If building or starting the Picasso request throws, the catch cancels any request still
		// tied to this recycled ImageView and sets the placeholder directly.
		try {
			Picasso.with(mcontext)
					.load(results.get(position).getCoverpic())
					.placeholder(R.drawable.zwt_wlb_1_1)
					.error(R.drawable.zwt_wlb_1_1).into(viewHolder.mdd_img);
		} catch (Exception e) {
			Picasso.with(mcontext).cancelRequest(viewHolder.mdd_img);
			viewHolder.mdd_img.setImageResource(R.drawable.zwt_wlb_1_1);
		}
		return convertView;
	}

	class ViewHolderADD {
		TextView mdd_name;
		TextView mdd_info;
		ImageView mdd_img;
		RatingBar mdd_ratingBar;
		TextView tag1;
		TextView tag2;
		TextView tag3;
		TextView person;
	}

}
