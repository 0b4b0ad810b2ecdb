/*
 * Lists travel route search results. Each row shows a name, description, star rating, adoption
 * count, up to three tags and an image, and a tap opens the route detail screen. Child views are
 * looked up once per inflated row and kept in a holder stored as the row tag. A non-empty search
 * key makes the custom name view colour the matching text orange; an empty key shows the plain
 * name.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public class LXAdapter extends BaseAdapter {

	Context mcontext;
	private List<SearchInfo> results = null;
	private LayoutInflater inflater;
	/**
	 * Must not be null, because getView calls equals on it. Empty turns highlighting off, and the
	 * two-argument constructor leaves it empty.
	 */
	private String searchkey = "";

	public LXAdapter(Context context, List<SearchInfo> results) {
		inflater = LayoutInflater.from(context);
		this.results = results;

		mcontext = context;

	}

	public LXAdapter(Context context, List<SearchInfo> results, String searchkey) {
		inflater = LayoutInflater.from(context);
		this.results = results;

		mcontext = context;
		this.searchkey = searchkey;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the SearchInfo record at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderADD viewHolder;
		// A new row gets a holder filled by findViewById and stored as its tag. A recycled row
		// reads the same holder back, so no lookups repeat.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_lx_item, null);
			viewHolder = new ViewHolderADD();
			viewHolder.mdd_name = (MyTextView) convertView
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
			viewHolder.ll_item = (LinearLayout) convertView
					.findViewById(R.id.ll_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderADD) convertView.getTag();
		}

		// With a key set, the custom view gets the name, the key and an orange colour, and colours
		// the matching text.
		if (searchkey.equals("")) {
			viewHolder.mdd_name.setText(StringUtil.removeNull(results.get(
					position).getName()));
		} else {
			viewHolder.mdd_name.setSpecifiedTextsColor(
					StringUtil.removeNull(results.get(position).getName()),
					searchkey, Color.parseColor("#FF8800"));
		}
		viewHolder.mdd_info.setText(StringUtil.removeNull(results.get(position)
				.getDesc()));

		// The rating is set only for a non-empty numeric star value.
		if (!StringUtil.removeNull(results.get(position).getStar()).equals("")
				&& StringUtil.isNumeric(results.get(position).getStar())) {
			viewHolder.mdd_ratingBar.setRating(Float.valueOf(results.get(
					position).getStar()));
		}
		// The adoption count is wrapped in fixed text, so a count of 12 shows as "已有12人采纳".
		viewHolder.person.setText("已有"
				+ StringUtil.removeNull(results.get(position).getAcceptNum())
				+ "人采纳");

		// Tags are comma separated; a result without tags shows one empty tag.
		String tagstring = StringUtil.removeNull(results.get(position).getTags());
		// String.split drops trailing empty parts. So "a,b," gives two tags, "a,b,c,d" gives four
		// of which three are shown, and a lone "," gives zero parts.
		String[] tags = tagstring.split(",");

		// The length check is the only way into the else branch. It catches input made only of
		// separators, such as ",", and hides all three tags.
		if (tags != null && tags.length > 0) {
			List<String> mList = Arrays.asList(tags);

			// Each size branch sets the visibility of all three tag views. Because of that, a
			// recycled row never keeps tags left over from an earlier result.
			if (mList.size() == 1) {
				viewHolder.tag1.setVisibility(View.VISIBLE);
				viewHolder.tag2.setVisibility(View.GONE);
				viewHolder.tag3.setVisibility(View.GONE);

				viewHolder.tag1.setText(StringUtil.removeNull(mList.get(0)));
			}

			if (mList.size() == 2) {

				viewHolder.tag1.setVisibility(View.VISIBLE);
				viewHolder.tag2.setVisibility(View.VISIBLE);
				viewHolder.tag3.setVisibility(View.GONE);

				viewHolder.tag1.setText(StringUtil.removeNull(mList.get(0)));
				viewHolder.tag2.setText(StringUtil.removeNull(mList.get(1)));
			}

			if (mList.size() >= 3) {
				viewHolder.tag1.setVisibility(View.VISIBLE);
				viewHolder.tag2.setVisibility(View.VISIBLE);
				viewHolder.tag3.setVisibility(View.VISIBLE);

				viewHolder.tag1.setText(StringUtil.removeNull(mList.get(0)));
				viewHolder.tag2.setText(StringUtil.removeNull(mList.get(1)));
				viewHolder.tag3.setText(StringUtil.removeNull(mList.get(2)));
			}

		} else {
			viewHolder.tag1.setVisibility(View.GONE);
			viewHolder.tag2.setVisibility(View.GONE);
			viewHolder.tag3.setVisibility(View.GONE);
		}

		// If starting the load throws, any pending request into the image is cancelled before the
		// placeholder is set, so a late result cannot replace it.
		try {
			Picasso.with(mcontext).load(results.get(position).getImgUrl())
					.placeholder(R.drawable.zwt_wlb_1_1)
					.error(R.drawable.zwt_wlb_1_1).into(viewHolder.mdd_img);
		} catch (Exception e) {
			Picasso.with(mcontext).cancelRequest(viewHolder.mdd_img);
			viewHolder.mdd_img.setImageResource(R.drawable.zwt_wlb_1_1);
		}
		// A new listener is attached on each bind and captures this call's position. A tap passes
		// that route's id and the value "public" to the detail screen.
		viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mcontext, TravelDetailsActivity.class);
				intent.putExtra("routeid",
						StringUtil.removeNull(results.get(position).getId()));
				intent.putExtra("fromactivity", "public");
				mcontext.startActivity(intent);

			}
		});

		return convertView;
	}

	/**
	 * Holds the child views of one inflated row, including the three tag slots that getView shows
	 * or hides per result.
	 */
	class ViewHolderADD {
		MyTextView mdd_name;
		TextView mdd_info;
		TextView person;
		TextView tag1;
		TextView tag2;
		TextView tag3;
		ImageView mdd_img;
		LinearLayout ll_item;
		RatingBar mdd_ratingBar;

	}
}
