/*
 * Shows one membership privilege as a list of per-level discounts or coefficients. The intent's
 * "type" extra picks the title and explanation texts and is sent with the request. onCreate binds
 * views, sets the texts, then starts the request. The response listener parses the result into
 * Discount items, appends them to dislist and attaches a DiscountAdapter to the list view.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Discount;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;
import com.velnotro.env.util.WLBUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级福利
 */

public class DiscountActivity extends BaseActivity {

    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.mlistview)
    ListView mlistview;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.img)
    ImageView img;
    DiscountAdapter disadapter;
    /**
     * Holds 100 until initView reads the intent. 100 matches none of the switch cases.
     */
    int type=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Views must be bound before initView, because initView writes to them.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    /**
     * Shared list that the adapter displays. Each successful response appends to it rather than
     * replacing it.
     */
    List<Discount> dislist=new ArrayList<Discount>();
    /**
     * Shows the progress dialog and requests the privilege data for the current type. Only a
     * success listener is passed here, so the dialog is hidden only from onResponse.
     */
    private void initData() {
        MyApplication.showProgressDialog(this);
        RepositoryService.growthService.getMermberPrivilegey(MyApplication.getTokenServer(), type, listener);
    }

    /**
     * Runs before initData, so type is read from the intent before the request uses it.
     */
    private void initView(){
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        // A missing extra gives 100, which falls to the default case and leaves the layout's own
        // texts in place. The request is still sent with 100.
        type=getIntent().getIntExtra("type", 100);
        switch (type) {
            case 1:		//积分加速

                center_tv.setText("快速升级");
                tv1.setText("积分系数");
                tv2.setText("获得的积分=基本积分*积分系数");
                break;
            // Types 2, 5 and 6 share the "折扣" column heading and differ only in the title and note
            // texts.
            case 2:		//特产折扣
                center_tv.setText("特产折扣");
                tv1.setText("折扣");
                tv2.setText("仅限自营商品");
                break;
            case 5:		//运费服务
                center_tv.setText("运费折扣");
                tv1.setText("折扣");
                tv2.setText("仅限自营商品运费");
                break;
            case 6:		//线下活动计划
                center_tv.setText("线下活动折扣");
                tv1.setText("折扣");
                tv2.setText("线下活动会不定期在APP和微信公众号内发布，微信搜索”玩乐帮“并关注可实时收到活动通知。");
                break;

            default:
                break;
        }

        left_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Renders each Discount as a row with a level name and a discount value, reading straight from
     * the list it was given.
     */
    public class DiscountAdapter extends BaseAdapter{
        private List<Discount> mList;
        public DiscountAdapter(List<Discount> mList) {
            super();
            this.mList = mList;
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row only when no recycled view is offered. Otherwise the recycled row
            // is refilled below.
            if (convertView==null) {
                LayoutInflater inflater=(LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView=inflater.inflate(R.layout.adapter_discount, null);
            }

            // Child views are fetched through ViewHolder.get on every call, whether the row is new
            // or recycled.
            TextView tv_lv=(TextView) ViewHolder.get(convertView, R.id.tv_lv);
            TextView tv_discount=(TextView) ViewHolder.get(convertView, R.id.tv_discount);

            // Both fields pass through StringUtil.removeNull before being shown.
            tv_lv.setText(StringUtil.removeNull(mList.get(position).getLevelName()));
            tv_discount.setText(StringUtil.removeNull(mList.get(position).getDiscount()));

            return convertView;
        }

    }

    /**
     * Hides the dialog first, so it closes whatever the parse yields.
     */
    private Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();
            // FastJsonUtil.getResult takes the activity as context along with the raw response,
            // and its output is parsed as an array of Discount.
            List<Discount> list=JSON.parseArray(FastJsonUtil.getResult(response, DiscountActivity.this), Discount.class);

            // A null or empty list leaves the screen unchanged, with no adapter set.
            if (list!=null&&list.size()>0) {
                dislist.addAll(list);
                disadapter=new DiscountAdapter(dislist);
                mlistview.setAdapter(disadapter);
                // The list height is fixed from its children after the adapter is set, since the
                // rows must exist before they can be measured.
                WLBUtils.setListViewHeightBasedOnChildren(mlistview);
                disadapter.notifyDataSetChanged();
            }

        }

    };
}
