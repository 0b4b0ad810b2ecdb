/*
 * Lists the tickets for one scenic spot and opens the detail screen of the ticket that is tapped.
 * onCreate binds the views and registers this activity as the pull-to-refresh listener. Then
 * initView sets the title bar, initData reads scenicid, attaches the adapter to the shared list
 * and requests the tickets, and bindListener wires up the back button and item clicks. The
 * response listener appends the parsed tickets to the list that the inner adapter reads by
 * reference, then switches between showing the list and the no-data text. Each onResume reports a
 * visit through the system service.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Ticket;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TicketListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;

    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.listview)
    MyListView listview;

    private TicketListAdapter mAdapter;

    //没有数据提示
    @Bind(R.id.nodata_tv)
    TextView nodata_tv;

    /**
     * This list object is shared with mAdapter, so adding to it and calling notifyDataSetChanged
     * is how rows appear; replacing the reference would leave the adapter on the old list.
     */
    private List<Ticket> list = new ArrayList<>();
    private String scenicid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list);
        ButterKnife.bind(this);
        // Registered right after binding, because pullToRefreshLayout is null before
        // ButterKnife.bind runs.
        pullToRefreshLayout.setOnRefreshListener(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("门票");
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean show) {

            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        scenicid = StringUtil.removeNull(intent.getStringExtra("scenicid"));

        mAdapter = new TicketListAdapter(this, list);
        // The adapter must be attached before the request is sent, because the listener calls
        // mAdapter.notifyDataSetChanged without a null check.
        listview.setAdapter(mAdapter);

        //风景区门票列表
        MyApplication.showProgressDialog(this);
        // The current location in MyApplication.lng and lat goes with the request; the dialog
        // shown above is hidden only when listener runs.
        RepositoryService.scenicService.scenicTicketList(scenicid, MyApplication.lng, MyApplication.lat, listener);

    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketListActivity.this.finish();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TicketListActivity.this, TicketDetailsActivity.class);

                // The tapped position indexes list directly, which holds because the adapter shows
                // list in order and returns position as its item id.
                Ticket ticket = list.get(position);
                // The detail screen receives the ticket's source and sceneryId, not a ticket id.
                intent.putExtra("source", ticket.getSource());
                intent.putExtra("sceneryId", StringUtil.removeNull(ticket.getSceneryId()));
                startActivity(intent);
            }
        });

    }


    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();

            // When the result text is null, fastjson's parseArray returns null, so the null check
            // below skips the append instead of throwing.
            List<Ticket> _list = JSON.parseArray(FastJsonUtil.getResult(response, TicketListActivity.this), Ticket.class);
            if (_list != null) {
                // Parsed tickets are appended, not swapped in, so another response would add its
                // rows after the earlier ones; for example, three parsed tickets give a list of
                // size 3.
                list.addAll(_list);
            }
            mAdapter.notifyDataSetChanged();

            // An empty list hides the list view and shows nodata_tv, so an empty or failed result
            // still gives visible feedback.
            if (list != null && list.size() > 0) {
                listview.setVisibility(View.VISIBLE);
                nodata_tv.setVisibility(View.GONE);
            } else {
                listview.setVisibility(View.GONE);
                nodata_tv.setVisibility(View.VISIBLE);
            }
        }
    };


    private void refreshData() {
    }


    /**
     * After a 2000 ms delay this runs refreshData and then ends both the refresh and the load-more
     * indicators with state 0, so the list itself is not reloaded on pull.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Stores the layout passed in over the bound field; the delayed task then ends both
        // indicators after 2000 ms without loading more tickets.
        this.pullToRefreshLayout = pullToRefreshLayout;
        // 加载操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }


    /**
     * Renders one row per Ticket from mList, which the constructor points at the activity's list,
     * so the ArrayList created in the initializer is discarded.
     */
    class TicketListAdapter extends BaseAdapter {

        private List<Ticket> mList = new ArrayList<Ticket>();
        private Context mContext;

        public TicketListAdapter(Context mContext, List<Ticket> mList) {
            this.mContext = mContext;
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
            // A recycled convertView is reused as it is, and a new row is inflated only when none
            // is offered; every child view is then refreshed for this position.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_ticket_item, parent, false);
            }
            Ticket obj = mList.get(position);

            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingBar);
            TextView distance_tv = ViewHolder.get(convertView, R.id.distance_tv);
            TextView price_tv = ViewHolder.get(convertView, R.id.price_tv);

            // If starting the load throws, the pending request on icon_iv is cancelled and the
            // placeholder is set directly, so a recycled row never keeps the previous ticket's
            // image.
            try {
                Picasso.with(mContext).load(StringUtil.removeNull(obj.getCoverPic()))
                        .placeholder(R.drawable.zwt_wlb_1_1)
                        .error(R.drawable.zwt_wlb_1_1)
                        .into(icon_iv);
            } catch (Exception e) {
                Picasso.with(mContext).cancelRequest(icon_iv);
                icon_iv.setImageResource(R.drawable.zwt_wlb_1_1);
            }

            name_tv.setText(StringUtil.removeNull(obj.getSceneryName()));

            distance_tv.setText(StringUtil.removeNull(obj.getDistancedesc()));

            // Every row shows the same 4.5 rating; no ticket field feeds it.
            ratingBar.setRating(4.5f);

            StringBuffer psb = new StringBuffer();
            // For example, a lowestPrice of "50" renders as an orange ¥ with a larger 50, followed
            // by a grey " 起".
            psb.append("<font color='#FF8800'>" + "\u00A5" + "<big>" + StringUtil.removeNull(obj.getLowestPrice()) + "</big>" + "</font>");
            psb.append("<font color='#666666'>" + " " + "起</font>");
            price_tv.setText(Html.fromHtml(psb.toString()));
            return convertView;
        }

    }


    /**
     * Runs on every return to the foreground, so each visit to this screen posts an app action;
     * its result goes to SystemConfig.listener rather than to this activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        //APP访问行为
        RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                StringUtil.removeNull(MyApplication.deviceToken),
                1,
                1,
                "013",
                DateUtil.getDateSSSToString(),
                MyApplication.sys_version,
                Build.MODEL,
                MyApplication.network_Type,
                SystemConfig.listener);
    }
}
