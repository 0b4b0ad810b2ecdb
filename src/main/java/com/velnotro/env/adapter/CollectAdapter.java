/*
 * Binds a list of saved items, where each CollectNewBean carries a numeric type and a JSON string,
 * into rows of a list view. getView parses the JSON with fastjson into the bean class for that
 * type and fills a layout chosen for that type. getItemViewType hands the same type to the list,
 * so a recycled row view only comes back for a row of the same type, and each branch inflates only
 * when convertView is null. Each row is split into a full-width left pane and a right pane
 * mRightWidth pixels wide. That right pane's text view reports clicks, with the row position, to
 * the listener set through setOnRightItemClickListener.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.CollectNewBean;
import com.velnotro.env.bean.Food;
import com.velnotro.env.bean.MRoute;
import com.velnotro.env.bean.RestaurantBean;
import com.velnotro.env.bean.Scenic;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.shopping.bean.Commodity;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * The Android list calls getCount, getItemViewType and getView on it; callers supply the list of
 * rows and optionally the right-pane width and the click listener.
 */
public class CollectAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied, so changes made to it by the caller show on the
     * next refresh of the list; getCount throws if it is null.
     */
    private List<CollectNewBean> results = null;
    /**
     * This is written at the start of every getView call and read only inside that same call, so
     * it holds the type of the row most recently bound.
     */
    private int currentType;
    /**
     * These beans are replaced by the parsed result on every getView of their type, so the initial
     * instances are only read if no row of that type has been bound yet.
     */
    MRoute mroute = new MRoute();
    TNotes tnotes = new TNotes();
    Commodity commodity = new Commodity();
    Food food = new Food();
    Scenic scenic = new Scenic();
    RestaurantBean restaurantBean = new RestaurantBean();
    Context mcontext;
    Fragment fm;
    PullToRefreshListView pullrelist;

    /**
     * mRightWidth stays 0 with this constructor, so every row's right pane is laid out with zero
     * width.
     */
    public CollectAdapter(Context context, List<CollectNewBean> results) {
        this.results = results;
        this.mcontext = context;
    }

    /**
     * width becomes mRightWidth, the pixel width given to every row's right pane in getView.
     */
    public CollectAdapter(Context context, List<CollectNewBean> results, Fragment fm, int width) {
        this.results = results;
        this.fm = fm;
        this.mcontext = context;
        mRightWidth = width;
    }

    /**
     * The list view and fragment are only stored; mRightWidth keeps its default of 0 here as well.
     */
    public CollectAdapter(Context context, List<CollectNewBean> results, Fragment fm, PullToRefreshListView pullrelist) {
        this.results = results;
        this.fm = fm;
        this.mcontext = context;
        this.pullrelist = pullrelist;
    }

    @Override
    public int getCount() {
        // One list row per CollectNewBean, so an empty list shows no rows.
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the bean, so callers of getItem get back the same
        // int they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The list uses this value to pick a recycle pool, so it has to lie between 0 and
        // getViewTypeCount() - 1; getView branches on the values 1, 2, 3, 4, 5, 6 and 9.
        return results.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Ten pools cover type values 0 to 9; a type of 10 or more would fall outside the range
        // the list accepts.
        return 10;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type decides both the JSON class to parse and the layout to inflate; a type with no
        // branch below (0, 7 or 8) returns convertView exactly as passed in, without inflating or
        // binding anything.
        currentType = getItemViewType(position);

        if (currentType == 1) {
            // The JSON parse runs on every bind, recycled or not, because the view keeps no
            // reference to its bean.
            scenic = JSON.parseObject(results.get(position).getCollection(), Scenic.class);
            // A non-null convertView already has this branch's layout, because the list only
            // recycles views that came from the same view type.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_secnic_item, null);
            }
            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
            TextView distance = ViewHolder.get(convertView, R.id.distance);
            RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingBar);

            // Every branch repeats this block: the left pane is stretched to the parent width and
            // the right pane gets exactly mRightWidth pixels, so each row ends up the list width
            // plus mRightWidth wide.
            LinearLayout item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
            RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            TextView item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LayoutParams.MATCH_PARENT);
            item_right.setLayoutParams(lp2);
            // A new listener is set on each bind so that a recycled view reports the position it
            // now shows rather than the one it was first made for; with no listener set, clicks do
            // nothing.
            item_right_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightItemClick(v, position);
                    }
                }
            });
            if (scenic != null) {
                name_tv.setText(StringUtil.removeNull(scenic.getName()));
                desc_tv.setText(StringUtil.removeNull(scenic.getDesc()));
                // When the distance text is empty the text view is left as it is rather than
                // cleared.
                if (!StringUtil.removeNull(scenic.getDistancedesc()).equals("")) {
                    distance.setText(StringUtil.removeNull(scenic.getDistancedesc()));
                }

                // Float.valueOf throws on a non-numeric star, and the catch then also skips the
                // Picasso call below, so such a row shows the placeholder image instead of its
                // cover. A star of "4.5" sets a rating of 4.5.
                try {
                    if (!StringUtil.removeNull(scenic.getStar()).equals("")) {
                        ratingBar.setRating(Float.valueOf(scenic.getStar()));
                    }
                    // placeholder shows while the image loads and error shows if the download
                    // fails; both use the same drawable.
                    Picasso.with(mcontext).load(StringUtil.removeNull(scenic.getImgUrl()))
                            .placeholder(R.drawable.zwt_wlb_16_9)
                            .error(R.drawable.zwt_wlb_16_9).into(icon_iv);
                } catch (Exception e) {
                    // Cancelling clears any request still pending for this ImageView, such as one
                    // started when the view showed another row, so that it cannot later overwrite
                    // the placeholder set next.
                    Picasso.with(mcontext).cancelRequest(icon_iv);
                    icon_iv.setImageResource(R.drawable.zwt_wlb_16_9);
                }
            }
        } else if (currentType == 2) {

            // The new Food is replaced at once by the parse result, so food ends up null when the
            // parse yields null.
            food = new Food();
            food = JSON.parseObject(results.get(position).getCollection(), Food.class);

            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_ms_item, null);
            }
            ImageView restaurant_img = ViewHolder.get(convertView, R.id.restaurant_img);
            MyTextView restaurant_titel = ViewHolder.get(convertView, R.id.restaurant_titel);
            TextView caneat = ViewHolder.get(convertView, R.id.caneat);
            TextView dest_tv = ViewHolder.get(convertView, R.id.dest_tv);

            LinearLayout item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
            RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            TextView item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LayoutParams.MATCH_PARENT);
            item_right.setLayoutParams(lp2);
            item_right_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightItemClick(v, position);
                    }
                }
            });
            if (food != null) {
                restaurant_titel.setText(StringUtil.removeNull(food.getFoodname()));
                // getEnable is shown as a count with a fixed suffix, so 3 gives "3家餐馆可以吃到". A
                // count of 0 hides the view with INVISIBLE, which keeps its space in the layout.
                if (food.getEnable() != 0) {
                    caneat.setVisibility(View.VISIBLE);
                    caneat.setText(food.getEnable() + "家餐馆可以吃到");
                } else {
                    caneat.setVisibility(View.INVISIBLE);
                }
                dest_tv.setText(StringUtil.removeNull(food.getSummary()));
                try {
                    Picasso.with(mcontext).load(StringUtil.removeNull(food.getCoverpic()))
                            .placeholder(R.drawable.zwt_wlb_1_1)
                            .error(R.drawable.zwt_wlb_1_1).into(restaurant_img);
                } catch (Exception e) {
                    Picasso.with(mcontext).cancelRequest(restaurant_img);
                    restaurant_img.setImageResource(R.drawable.zwt_wlb_1_1);
                }
            }

        } else if (currentType == 3) {
            // This bean's fields are read directly rather than through getters, so the names used
            // below must match its public fields.
            restaurantBean = JSON.parseObject(results.get(position).getCollection(),
                    RestaurantBean.class);

            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_cg, null);
            }
            ImageView cg_img = ViewHolder
                    .get(convertView, R.id.cg_img);
            MyTextView cg_restaurantname_tv = ViewHolder.get(convertView,
                    R.id.cg_restaurantname_tv);
            RatingBar gc_ratingBar = ViewHolder.get(convertView,
                    R.id.gc_ratingBar);
            TextView cg_tags_tv = (TextView) ViewHolder.get(
                    convertView, R.id.cg_tags_tv);
            TextView cg_price_tv = ViewHolder.get(convertView,
                    R.id.cg_price_tv);
            TextView cg_distancedesc_tv = (TextView) ViewHolder.get(
                    convertView, R.id.cg_distancedesc_tv);

            LinearLayout item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
            RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            TextView item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LayoutParams.MATCH_PARENT);
            item_right.setLayoutParams(lp2);
            item_right_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightItemClick(v, position);
                    }
                }
            });
            if (restaurantBean != null) {
                try {
                    String path = StringUtil
                            .removeNull(restaurantBean.coverpic);
                    Picasso.with(mcontext).load(path)
                            .error(R.drawable.zwt_wlb_1_1).placeholder(R.drawable.zwt_wlb_1_1).into(cg_img);

                } catch (Exception e) {
                    Picasso.with(mcontext).cancelRequest(cg_img);
                    cg_img.setImageResource(R.drawable.zwt_wlb_1_1);
                }
                cg_restaurantname_tv.setText(StringUtil
                        .removeNull(restaurantBean.restaurantname));

                // star goes straight to the rating bar with no string conversion, so unlike the
                // type 1 branch no parse error can arise here.
                gc_ratingBar
                        .setRating(restaurantBean.star);

                String tags = StringUtil.removeNull(restaurantBean.tags);
                tags.replace("", "&#160;&#160;");
                cg_tags_tv.setText(tags);
                cg_price_tv.setText(StringUtil.removeNull(restaurantBean.price));
                cg_distancedesc_tv.setText(StringUtil
                        .removeNull(restaurantBean.distancedesc));

            }
        } else if (currentType == 6) {
            // Type 6 fills its own layout from the route bean's public fields.
            mroute = JSON.parseObject(results.get(position).getCollection(),
                    MRoute.class);
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_xc, null);
            }
            ImageView xc_img = ViewHolder.get(convertView, R.id.xc_img);
            TextView xc_name_tv = ViewHolder.get(convertView, R.id.xc_name_tv);
            TextView xc_daynum = ViewHolder.get(convertView, R.id.xc_daynum);
            RatingBar xc_ratingBar = ViewHolder.get(convertView,
                    R.id.xc_ratingBar);
            TextView xc_cns_tv = (TextView) ViewHolder.get(convertView,
                    R.id.xc_cns_tv);
            TextView xg_tags_tv = ViewHolder.get(convertView,
                    R.id.xg_tags_tv);
            LinearLayout item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
            RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            TextView item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LayoutParams.MATCH_PARENT);
            item_right.setLayoutParams(lp2);
            item_right_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightItemClick(v, position);
                    }
                }
            });

            if (mroute != null) {
                try {
                    String path = StringUtil.removeNull(mroute.coverpic);
                    Picasso.with(mcontext).load(path).error(R.drawable.zwt_wlb_1_1)
                            .placeholder(R.drawable.zwt_wlb_1_1).into(xc_img);
                } catch (Exception e) {
                    Picasso.with(mcontext).cancelRequest(xc_img);
                    xc_img.setImageResource(R.drawable.zwt_wlb_1_1);
                }
                xc_name_tv.setText(StringUtil.removeNull(mroute.routename));
                xc_ratingBar.setRating(mroute.star);
                // acceptNum is placed between a fixed prefix and suffix, so 12 gives "已有12人采纳".
                xc_cns_tv.setText("已有" + mroute.acceptNum + "人采纳");
                // description is set without removeNull, so a null here reaches setText unchanged.
                xg_tags_tv.setText(mroute.description);
                // days is shown with a day suffix, so 3 gives "3天".
                xc_daynum.setText(mroute.days + "天");

            }

        } else if (currentType == 9) {// 游记
            // Type 9 shares the layout resource with type 4 but keeps its own view type, so the
            // two types never recycle each other's views.
            tnotes = JSON.parseObject(results.get(position).getCollection(),
                    TNotes.class);

            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_yj, null);
            }
            ImageView yj_img = ViewHolder.get(convertView, R.id.yj_img);
            MyTextView yj_name_tv = ViewHolder.get(convertView,
                    R.id.yj_name_tv);
            TextView yj_browserNum_tv = (TextView) ViewHolder.get(
                    convertView, R.id.yj_browserNum_tv);
            TextView yj_time_tv = (TextView) ViewHolder.get(convertView,
                    R.id.yj_time_tv);
            TextView yj_praiseNum_tv = (TextView) ViewHolder.get(
                    convertView, R.id.yj_praiseNum_tv);
            LinearLayout item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
            RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            TextView item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LayoutParams.MATCH_PARENT);
            item_right.setLayoutParams(lp2);
            item_right_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightItemClick(v, position);
                    }
                }
            });

            if (tnotes != null) {
                try {
                    String path = StringUtil.removeNull(tnotes.coverPic);
                    Picasso.with(mcontext).load(path).error(R.drawable.zwt_wlb_1_1)
                            .placeholder(R.drawable.zwt_wlb_1_1).into(yj_img);
                } catch (Exception e) {
                    Picasso.with(mcontext).cancelRequest(yj_img);
                    yj_img.setImageResource(R.drawable.zwt_wlb_1_1);
                }
                yj_name_tv.setText(StringUtil.removeNull(tnotes.title));
                yj_browserNum_tv.setText(StringUtil
                        .removeNull(tnotes.browserNum));
                String time = StringUtil
                        .removeNull(tnotes.createTime);
                // Only a time longer than 10 characters is cut to its first 10 and shown. A
                // 19-character value keeps its first 10 characters, while a value of exactly 10
                // characters, or an empty one, hides the view with GONE.
                if (!time.equals("") && time.length() > 10) {
                    time = time.substring(0, 10);
                    yj_time_tv.setText(time);
                    yj_time_tv.setVisibility(View.VISIBLE);
                } else {
                    yj_time_tv.setVisibility(View.GONE);
                }
                yj_praiseNum_tv
                        .setText(StringUtil
                                .removeNull(tnotes.praiseNum));
            }

        } else if (currentType == 4) {
            // Type 4 parses the same class into the same layout as type 9, but it shows createTime
            // in full and never hides the time view.
            tnotes = JSON.parseObject(results.get(position).getCollection(), TNotes.class);

            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_yj, null);
            }
            ImageView yj_img = ViewHolder.get(convertView, R.id.yj_img);
            MyTextView yj_name_tv = ViewHolder.get(convertView,
                    R.id.yj_name_tv);
            TextView yj_browserNum_tv = (TextView) ViewHolder.get(
                    convertView, R.id.yj_browserNum_tv);
            TextView yj_time_tv = (TextView) ViewHolder.get(convertView,
                    R.id.yj_time_tv);
            TextView yj_praiseNum_tv = (TextView) ViewHolder.get(
                    convertView, R.id.yj_praiseNum_tv);
            LinearLayout item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
            RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            TextView item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LayoutParams.MATCH_PARENT);
            item_right.setLayoutParams(lp2);
            item_right_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightItemClick(v, position);
                    }
                }
            });

            if (tnotes != null) {
                try {
                    String path = StringUtil.removeNull(tnotes.coverPic);
                    Picasso.with(mcontext).load(path).error(R.drawable.zwt_wlb_1_1)
                            .placeholder(R.drawable.zwt_wlb_1_1).into(yj_img);
                } catch (Exception e) {
                    Picasso.with(mcontext).cancelRequest(yj_img);
                    yj_img.setImageResource(R.drawable.zwt_wlb_1_1);
                }
                yj_name_tv.setText(StringUtil.removeNull(tnotes.title));
                yj_browserNum_tv.setText(StringUtil.removeNull(tnotes.browserNum));
                yj_time_tv.setText(StringUtil.removeNull(tnotes.createTime));

                yj_praiseNum_tv
                        .setText(StringUtil
                                .removeNull(tnotes.praiseNum));
            }

        } else if (currentType == 5) {// 特产商品
            // Prices arrive as whole numbers that are divided by 100 before display.
            commodity = JSON.parseObject(results.get(position).getCollection(), Commodity.class);
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_specialty_item, null);
            }
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView description_tv = ViewHolder.get(convertView,
                    R.id.description_tv);
            TextView price_tv = (TextView) ViewHolder.get(convertView, R.id.price_tv);
            TextView originalprice_tv = (TextView) ViewHolder.get(convertView, R.id.originalprice_tv);
            LinearLayout item_left = (LinearLayout) convertView.findViewById(R.id.item_left);
            RelativeLayout item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            TextView item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LayoutParams.MATCH_PARENT);
            item_right.setLayoutParams(lp2);
            item_right_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRightItemClick(v, position);
                    }
                }
            });
            if (commodity != null) {
                name_tv.setText(StringUtil.removeNull(commodity.getName()));
                description_tv.setText(StringUtil.removeNull(commodity.getDescription()));
                try {
                    Picasso.with(mcontext).load(StringUtil.removeNull(commodity.getCoverpic())).placeholder(R.drawable.zwt_wlb_1_1)
                            .error(R.drawable.zwt_wlb_1_1).into(icon_iv);
                } catch (Exception e) {
                    Picasso.with(mcontext).cancelRequest(icon_iv);
                    icon_iv.setImageResource(R.drawable.zwt_wlb_1_1);
                }

                // The cast to double avoids integer division: a price of 1990 becomes 19.9, which
                // getDoubleFormat then formats, and the line becomes "¥" followed by that text.
                String price = StringUtil.getDoubleFormat().format(
                        (double) commodity.getPrice() / 100);
                // The original price follows the same divide-by-100 rule and is shown after a
                // fixed label.
                String originalprice = StringUtil.getDoubleFormat().format((double) commodity.getOriginalprice() / 100);
                price_tv.setText("¥" + price);
                originalprice_tv.setText("门市价:¥" + originalprice);
            }

        }

        // May be null when the row's type has no branch above and no view was passed in.
        return convertView;
    }

    /**
     * This is the pixel width of each row's right pane. It is set only by the two-int constructor
     * and read on every bind, so changing it later would need a new adapter.
     */
    private int mRightWidth = 0;

    /**
     * Receives the clicked right-pane text view and the list position of its row at the time that
     * row was last bound.
     */
    public interface onRightItemClickListener {
        void onRightItemClick(View v, int position);
    }

    /**
     * When this is null, right-pane clicks are ignored rather than failing.
     */
    private onRightItemClickListener mListener = null;

    /**
     * Takes effect for clicks on any row because each click handler reads the field when it fires,
     * not when it was made; passing null turns those clicks off.
     */
    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        mListener = listener;
    }
}
