/*
 * Shows the details of one hotel room rate plan and lets the user order it. onCreate binds the
 * views, then initView sets up the header. initData parses the room JSON from the launching intent
 * and fills the text fields, and bindListener attaches the close, scroll and submit handlers. The
 * parsed room and the plan chosen by childPosition are shared state that the scroll handler and
 * the submit click read later. Submitting calls the hotel order service, and its response opens a
 * web page and closes this screen.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.bean.HotelRoom;
import com.velnotro.env.bean.RatePlanBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class RoomDetailsActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.floor_tv)
    TextView floor_tv;
    @Bind(R.id.breakfast_tv)
    TextView breakfast_tv;
    @Bind(R.id.bed_tv)
    TextView bed_tv;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.adsl_tv)
    TextView adsl_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.submit_tv)
    TextView submit_tv;
    @Bind(R.id.zxyf_tv)
    TextView zxyf_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.noSmoking_tv)
    TextView noSmoking_tv;
    @Bind(R.id.area_tv)
    TextView area_tv;
    @Bind(R.id.room_rpn_tv)
    TextView room_rpn_tv;
    @Bind(R.id.allowAddBed_tv)
    TextView allowAddBed_tv;

    private String roomJson = "";
    private int childPosition = 0;
    private String hotelId = "";
    private String comeDate = "2016-06-01";
    private String leaveDate = "2016-06-02";
    private int source = 0;
    /**
     * Both start as empty objects, so the getters in initData and in the click handlers still have
     * an object to read when the JSON cannot be parsed.
     */
    private HotelRoom room = new HotelRoom();
    private RatePlanBean rpb = new RatePlanBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_details);
        // Fills the @Bind fields, which initView, initData and bindListener all dereference, so
        // those three calls must come after this one.
        ButterKnife.bind(this);
        pullToRefreshLayout.isSlideDown = false;
        pullToRefreshLayout.isSlideUp = false;
        pullToRefreshLayout.setOnRefreshListener(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        center_tv.setText("预订须知");
        right_tv.setTextSize(18);
        right_tv.setText("X");
        // The header starts fully transparent, and the scroll handler raises its alpha as the
        // content scrolls. mutate() keeps the alpha change from reaching other users of the same
        // background drawable.
        head_ly.getBackground().mutate().setAlpha(0);
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean show) {
                if (show){
                    head_ly.setVisibility(View.GONE);
                }else{
                    head_ly.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void initData() {
        Intent intent = getIntent();
        roomJson = StringUtil.removeNull(intent.getStringExtra("roomJson"));
        hotelId = StringUtil.removeNull(intent.getStringExtra("hotelId"));
        comeDate = StringUtil.removeNull(intent.getStringExtra("comeDate"));
        leaveDate = StringUtil.removeNull(intent.getStringExtra("leaveDate"));
        // Defaults to -1 when the extra is missing, which makes the list lookup below throw and
        // leaves rpb empty.
        childPosition = intent.getIntExtra("childPosition",-1);
        source = intent.getIntExtra("source",0);
        // Any parse or index failure is swallowed, leaving room and rpb as the empty objects set
        // at declaration, so the fields below show blank text instead of crashing. If parseObject
        // returns null, room and rpb are left as those empty objects as well.
        try {
            HotelRoom parsed = JSON.parseObject(roomJson, HotelRoom.class);
            if (parsed != null) {
                room = parsed;
                // room is assigned before this lookup, so a bad index or a null plan list keeps
                // the parsed room while rpb stays the empty plan.
                rpb = room.getRatePlanList().get(childPosition);
            }
        } catch (Exception e) {
        }
        // A missing or empty rate plan name shows a fixed fallback label instead.
        if(StringUtil.removeNull(rpb.getRatePlanName()).equals("")){
            room_rpn_tv.setText("无早餐");
        }else {
            room_rpn_tv.setText(StringUtil.removeNull(rpb.getRatePlanName()));
        }
        breakfast_tv.setText(StringUtil.removeNull(rpb.getBreakfast()));
        adsl_tv.setText(StringUtil.removeNull(room.getAdsl()));
        area_tv.setText(StringUtil.removeNull(room.getArea())+ getResources().getString(R.string.pfm));
        noSmoking_tv.setText(StringUtil.removeNull(room.getNoSmoking()));
        floor_tv.setText(StringUtil.removeNull(room.getFloor()));
        allowAddBed_tv.setText(StringUtil.removeNull(room.getAllowAddBed()));
        bed_tv.setText(StringUtil.removeNull(room.getBed()));
        final StringBuffer sb = new StringBuffer();
        // Builds the price line as HTML: the advised amount, enlarged and in orange after a yen
        // sign, followed by a black payment label, so an amount of 299 reads as an orange ¥299 and
        // then the label. The one-argument Html.fromHtml is the deprecated form, which is why the
        // method suppresses the warning.
        sb.append("<font color='#FF8800'>" + "\u00A5<big>" + StringUtil.removeNull(rpb.getRoomAdviceAmount()) + "</big></font>");
        sb.append("&nbsp;&nbsp;&nbsp;&nbsp;<font color='#000000'>在线支付</font>");
        zxyf_tv.setText(Html.fromHtml(sb.toString()));
    }

    private void bindListener() {
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @SuppressLint("UseValueOf")
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl,
                                        int oldt) {
                // The height check guards the division below, because the header has zero height
                // before layout.
                if (head_ly != null && head_ly.getHeight() > 0) {
                    int lHeight = head_ly.getHeight();
                    if (t < lHeight) {
                        // Maps the scroll offset to an alpha from 0 up to just under 200. With a
                        // 100-pixel header, t = 50 gives 50 / 100 * 200 = 100. Any t below lHeight
                        // / 200 truncates to 0, which clears the title.
                        int progress = (int) ((new Float(t) / new Float(lHeight)) * 200);
                        head_ly.getBackground().mutate().setAlpha(progress);
                        if (progress == 0){
                            left_tv.setBackgroundResource(R.drawable.ty_fh2);
                            center_tv.setText("");
                        }
                    } else {
                        // Once the view has scrolled past the header, the header becomes almost
                        // opaque and the title shows the rate plan name.
                        left_tv.setBackgroundResource(R.drawable.ty_fh2);
                        head_ly.getBackground().mutate().setAlpha(250);
                        center_tv.setText(StringUtil.removeNull(rpb.getRatePlanName()));
                    }
                }
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the room and plan chosen in initData. If parsing failed, these ids come
                // from the empty beans.
                String sRoomId = room.getRoomId();
                String ratePlanId = rpb.getRatePlanId();
                RepositoryService.hotelService.orderHotel(MyApplication.getTokenServer(), hotelId, sRoomId,
                        ratePlanId, comeDate, leaveDate, source, orderHotelListener);
            }
        });
    }
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Nothing is reloaded here. After 2000 ms both the refresh and the load-more states are
        // ended with 0, and because the Handler is created on the main thread, the callback runs
        // on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Replaces the bound layout field with the layout passed in, then schedules the same
        // delayed finish as onRefresh.
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }
    /**
     * Created together with the activity, so it is ready when the submit click passes it to
     * orderHotel.
     */
    private Response.Listener<String> orderHotelListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
                // The response is turned into the url that the web view screen receives as its
                // extra.
                String url = FastJsonUtil.getPageResult(response, RoomDetailsActivity.this);
              Intent intent = new Intent(RoomDetailsActivity.this,
                      TCWebViewActivity.class);
                intent.putExtra("url", url);
              intent.putExtra("title", "酒店预订");
              startActivity(intent);
              // Finishing here means that going back from the web page does not return to this
              // screen.
              finish();
        }
    };

}
