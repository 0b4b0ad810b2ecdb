/*
 * Shows a contributed picture with its poster, view count, likes and up to three comments, in one
 * of two modes picked from the launching intent. With an id extra it loads that single item;
 * otherwise it parses a JSON list into the pager and reloads details and comments whenever a page
 * is selected. initData requests the item detail, whose listener fills the header, the liker grid
 * and the like button, while initHttp loads the comment topic through the Cyan SDK and fills the
 * three comment rows. Both requests read the shared id, openId and topicSourceId fields, so these
 * must be set before either call. Like and unlike responses flip iszan and call initData again,
 * and isrefresh makes onResume reload comments after the comment screens close.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.Listener;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.PersonalHomePageActivity;
import com.velnotro.env.adapter.Imagedetaildapter;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.SjImgBean;
import com.velnotro.env.bean.SjImgFaceBean;
import com.velnotro.env.bean.SjImgUser;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 图片详情：展示图片、点赞和评论
 */
public class SjDetailsActivity extends BaseFragmentActivity {
    /**
     * Every bound field is filled only when ButterKnife.bind runs in onCreate, so none of them may
     * be read before that call.
     */
    @Bind(R.id.user_name) TextView user_name;
    @Bind(R.id.zan) ImageView zan;
    @Bind(R.id.time) TextView time;
    @Bind(R.id.user_name1) TextView user_name1;
    @Bind(R.id.novalue) TextView novalue;
    @Bind(R.id.zan_tv) TextView zan_tv;
    @Bind(R.id.time2) TextView time2;
    @Bind(R.id.left_tv) TextView left_tv;
    @Bind(R.id.viewpager) ViewPager viewpager;
    @Bind(R.id.user_head) ImageView user_head;
    @Bind(R.id.image_gv) GridView image_gv;
    @Bind(R.id.loc_tv) TextView loc_tv;
    @Bind(R.id.right_tv) TextView right_tv;
    @Bind(R.id.plinfo) TextView plinfo;
    @Bind(R.id.user_head1) ImageView user_head1;
    @Bind(R.id.head_ly) LinearLayout head_ly;
    @Bind(R.id.right1_tv) TextView right1_tv;
    @Bind(R.id.user_name2) TextView user_name2;
    @Bind(R.id.faceUrl_iv) ImageView faceUrl_iv;
    @Bind(R.id.time_seencnt_tv) TextView time_seencnt_tv;
    /**
     * Scroll container around the liker grid; the detail listener gives it a touch listener that
     * consumes every touch.
     */
    @Bind(R.id.app_grid) HorizontalScrollView app_grid;
    @Bind(R.id.ratingBar1) RatingBar ratingBar1;
    @Bind(R.id.ly001) LinearLayout ly001;
    @Bind(R.id.plinfo1) TextView plinfo1;
    @Bind(R.id.plinfo2) TextView plinfo2;
    @Bind(R.id.time1) TextView time1;
    @Bind(R.id.ly002) LinearLayout ly002;
    @Bind(R.id.pl) ImageView pl;
    @Bind(R.id.hasdz_ly) LinearLayout hasdz_ly;
    @Bind(R.id.ratingBar) RatingBar ratingBar;
    @Bind(R.id.userName_tv) TextView userName_tv;
    @Bind(R.id.user_head2) ImageView user_head2;
    @Bind(R.id.pl_more) TextView pl_more;
    @Bind(R.id.ly003) LinearLayout ly003;
    @Bind(R.id.iszan_tv) TextView iszan_tv;
    @Bind(R.id.center_tv) TextView center_tv;
    @Bind(R.id.ratingBar2) RatingBar ratingBar2;

    /**
     * Rebuilt on each detail response that has liker data, around the list parsed from that
     * response.
     */
    private ImageAdapter imageAdapter;
    private Imagedetaildapter imgdetailAdapter;
    /**
     * Contribution id used by the detail request, both like requests and the likes screen. An
     * empty value makes the like button show a toast instead of sending anything.
     */
    private String id = "";
    private String openId = "";
    /**
     * Mirrors the like state: set from sjImgBean.state on each detail response and flipped by a
     * successful like or unlike response. It decides which request the like button sends.
     */
    Boolean iszan = false;

    /**
     * Always assigned together with id and used as the source key of the comment topic, both for
     * loading and for opening the full comment view.
     */
    private String topicSourceId;
    /**
     * Flattened comments from the last topic load: hot comments first, then the latest ones.
     * Cleared at the start of every load.
     */
    private List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
    /**
     * Formats comment times to minute precision in the device locale, for example year-month-day
     * followed by hour and minute.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private SjImgBean sjImgBean = new SjImgBean();
    private SjImgFaceBean sjImgFaceBean = new SjImgFaceBean();
    private List<SjImgUser> sjImgUserList = new ArrayList<SjImgUser>();
    /**
     * Set when the user opens the comment editor or the full comment list. onResume then reloads
     * comments, and a successful load clears it again.
     */
    boolean isrefresh = false;
    /**
     * Pager data. In list mode it comes from the jsonstr extra; in single-id mode it starts empty
     * and the first detail response adds its bean.
     */
    private List<SjImgBean> sjImgList = new ArrayList<SjImgBean>();
    /**
     * Start page taken from the intent in list mode; stays 0 in single-id mode.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bind, and bind before initView, because initView reads
        // bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sj_details);
        ButterKnife.bind(this);
        initView();
        // A non-empty id extra selects single-item mode. The same check is repeated in the detail
        // listener to decide whether to build the pager.
        if (!StringUtil.removeNull(getIntent().getStringExtra("id")).equals("")) {
            id = getIntent().getStringExtra("id");
            openId = StringUtil.removeNull(getIntent().getStringExtra("openId"));
            topicSourceId = id;
            initData();
            initHttp();
        } else {
            // Without an id, the list mode loads details only after a page is selected or through
            // the explicit call at the end of initOther.
            initOther();
        }
        // Listeners are attached once here, whichever mode was taken. They read sjImgBean and
        // sjImgUserList at click time, so clicks see the data from the latest response.
        bindListener();
    }

    private void initOther() {
        String jsonstr = StringUtil.removeNull(getIntent().getStringExtra("jsonstr"));
        // Defaults to the first page when the intent carries no position.
        position = getIntent().getIntExtra("position", 0);
        if (!jsonstr.equals("")) {
            // A parse failure is swallowed and the list keeps its earlier value. That leaves an
            // empty pager, and the position guard below then skips loading.
            try {
                sjImgList = JSON.parseArray(jsonstr, SjImgBean.class);
            } catch (Exception e) {

            }
        }
        imgdetailAdapter = new Imagedetaildapter(SjDetailsActivity.this, sjImgList);
        viewpager.setAdapter(imgdetailAdapter);
        // Selecting the start page here happens before the listener is added, so the start page
        // does not fire onPageSelected; its details are requested by calling it below.
        viewpager.setCurrentItem(position);
        OnPageChangeListener pageListener = new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Each page change re-targets all shared ids to the selected bean, so the detail
                // and comment requests that follow describe that page.
                id = StringUtil.removeNull(sjImgList.get(position).contributeid);
                openId = StringUtil.removeNull(sjImgList.get(position).open_id);
                topicSourceId = id;
                // The list can be null after a response without liker data, hence the check before
                // clearing it.
                if (sjImgUserList != null) {
                    sjImgUserList.clear();
                }
                initData();
                initHttp();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageListener);
        // Skips the first load when the start page is outside the list. For example, position 5
        // with 3 beans sends no request at all.
        if (position < sjImgList.size()) {
            pageListener.onPageSelected(position);
        }
    }

    /**
     * Runs on the first start as well as after returning from another screen.
     */
    public void onResume() {
        super.onResume();
        if (isrefresh) {
            // Reloads comments only after the comment editor or full list was opened from this
            // screen, so the new comment shows without a manual refresh.
            initHttp();
        }
        // Reports an app action on every resume, in both modes and regardless of isrefresh.
        RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "037", DateUtil.getDateSSSToString(),
                MyApplication.sys_version, Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
    }

    private void initView() {
        int[] dim = DensityUtil.getDimension(this);
        // The pager takes half the screen height; on a screen 1920 px tall, cHeight is 960.
        int cHeight = (int) (dim[1] * 0.5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, cHeight);
        viewpager.setLayoutParams(params);

        left_tv.setBackgroundResource(R.drawable.ty_fh2);

        // mutate gives this view its own drawable state, so setting alpha 0 does not change other
        // views that share the same background resource.
        head_ly.getBackground().mutate().setAlpha(0);
        // Sets static icons on the Cyan SDK from bundled assets. readPicture yields a null stream
        // when an asset cannot be opened.
        CyanSdk.ico20 = BitmapFactory.decodeStream(SjDetailsActivity.readPicture(this, "ico020.png"));
        CyanSdk.ico21 = BitmapFactory.decodeStream(SjDetailsActivity.readPicture(this, "ico021.png"));
    }

    /**
     * Opens a file from the app assets. On an IOException it logs the error and returns null, and
     * callers must handle that. The caller owns the returned stream.
     */
    private static InputStream readPicture(Context context, String fileName) {
        AssetManager am = context.getResources().getAssets();
        InputStream stream = null;
        try {
            stream = am.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    private void initData() {
        // The progress dialog shown here is hidden at the end of the detail listener, whether or
        // not a bean was parsed.
        MyApplication.showProgressDialog(this);
        RepositoryService.scenicService.findUserPictureDetail(MyApplication.getTokenServer(), openId, id, listener);
    }

    private Listener<String> listener = new Listener<String>() {
        @Override
        public void onResponse(String response) {
            // The raw response is first passed through FastJsonUtil.getResult, and only its result
            // is parsed as a SjImgBean.
            sjImgBean = JSON.parseObject(FastJsonUtil.getResult(response, SjDetailsActivity.this), SjImgBean.class);
            if (sjImgBean != null) {
                // Only in single-id mode is the loaded bean added and the adapter built, and only
                // once. Later reloads after a like or unlike leave the pager as it is.
                if (!StringUtil.removeNull(getIntent().getStringExtra("id")).equals("") && sjImgList.isEmpty()) {
                    sjImgList.add(sjImgBean);
                    imgdetailAdapter = new Imagedetaildapter(SjDetailsActivity.this, sjImgList);
                    viewpager.setAdapter(imgdetailAdapter);
                }
                String faceUrl = StringUtil.removeNull(sjImgBean.faceUrl);
                try {
                    // Image loading errors are ignored; Picasso shows the placeholder while
                    // loading and the error drawable if the load fails.
                    Picasso.with(SjDetailsActivity.this).load(faceUrl).placeholder(R.drawable.zwt_wlb_1_1)
                            .error(R.drawable.zwt_wlb_1_1).into(faceUrl_iv);
                } catch (Exception e) {
                }

                loc_tv.setText(StringUtil.removeNull(sjImgBean.description));
                userName_tv.setText(StringUtil.removeNull(sjImgBean.userName));
                // Joins the time description and the view count with three spaces between them,
                // then appends a fixed suffix after the count.
                time_seencnt_tv.setText(StringUtil.removeNull(sjImgBean.timeDesc) + "   "
                        + StringUtil.removeNull(sjImgBean.seenCnt) + "人看过");

                // gamFaces is a nested JSON string that must be parsed a second time. When it is
                // empty, sjImgUserList is set to null so the "0 likes" state is shown.
                if (sjImgBean.gamFaces != null && !sjImgBean.gamFaces.equals("")) {
                    sjImgFaceBean = JSON.parseObject(sjImgBean.gamFaces, SjImgFaceBean.class);
                    // The items of the nested object become the liker list. If that yields null,
                    // the branch below shows the no-likes state.
                    sjImgUserList = sjImgFaceBean.getItems();
                } else {
                    sjImgUserList = null;
                }
                if (sjImgUserList != null) {
                    // The count shown comes from recordCount, not from the size of the list, so it
                    // can exceed the number of avatars shown.
                    zan_tv.setText("已有" + sjImgFaceBean.getRecordCount() + "人点赞");
                    imageAdapter = new ImageAdapter(SjDetailsActivity.this, sjImgUserList);
                    hasdz_ly.setVisibility(View.VISIBLE);
                    int[] dim = DensityUtil.getDimension(SjDetailsActivity.this);
                    int width = dim[0];
                    // Each avatar column is 18% of the screen width; on a 1080 px wide screen,
                    // cWidth is 194.
                    int cWidth = (int) (width * 0.18);
                    // The grid is given a thousand times the screen width. With five fixed columns
                    // of cWidth, no stretching and 1 px spacing, a row only uses 5 × cWidth + 4 px
                    // of that width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 1000,
                            LayoutParams.WRAP_CONTENT);
                    image_gv.setLayoutParams(params);
                    image_gv.setColumnWidth(cWidth);
                    image_gv.setHorizontalSpacing(1);
                    image_gv.setStretchMode(GridView.NO_STRETCH);
                    image_gv.setNumColumns(5);
                    image_gv.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    image_gv.setVisibility(View.VISIBLE);
                    // Returning true means the scroll view's own touch handling never runs, so it
                    // cannot be dragged.
                    app_grid.setOnTouchListener(new OnTouchListener() {
                        @SuppressLint("ClickableViewAccessibility")
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                } else {
                    image_gv.setVisibility(View.GONE);
                    zan_tv.setText("已有0人点赞");
                    hasdz_ly.setVisibility(View.GONE);
                }
                // Replaced on every response. A tap opens the likes list only when at least one
                // liker was loaded.
                zan_tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sjImgUserList != null && sjImgUserList.size() > 0) {
                            Intent intent = new Intent(SjDetailsActivity.this, ApprovalActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("count", sjImgFaceBean.getRecordCount());
                            startActivity(intent);
                        } else {
                            StringUtil.ToastMessage(SjDetailsActivity.this, "暂无点赞用户");
                        }
                    }
                });
                // State 1 means the current user already liked this item, so the button offers to
                // remove the like.
                if (sjImgBean.state == 1) {
                    iszan = true;
                    zan.setBackgroundResource(R.drawable.dd_sj_zan2);
                    iszan_tv.setText("取消点赞");
                } else {
                    iszan = false;
                    zan.setBackgroundResource(R.drawable.dd_sj_zan1);
                    iszan_tv.setText("赞一个");
                }
                // An empty id shows a toast and a missing token opens the account screen.
                // Otherwise iszan picks the request: 3 with qxzanlistener to remove a like, 1 with
                // zanlistener to add one.
                zan.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!id.equals("")) {
                            if (!MyApplication.getTokenServer().equals("")) {
                                if (iszan) {
                                    MyApplication.showProgressDialog(SjDetailsActivity.this);
                                    RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(), id, 3, 1,
                                            openId, qxzanlistener);
                                } else {
                                    MyApplication.showProgressDialog(SjDetailsActivity.this);
                                    RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(), id, 1, 1,
                                            openId, zanlistener);
                                }
                            } else {
                                Intent intent = new Intent(SjDetailsActivity.this, PersonAccountsActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            StringUtil.ToastMessage(SjDetailsActivity.this, "网络错误");
                        }
                    }
                });
            }
            // Runs even when parsing produced no bean, so the dialog from initData is always
            // closed once a response arrives.
            MyApplication.hideProgressDialog();
        }
    };

    /**
     * Sets up handlers that do not depend on a single response: back, the poster's profile and the
     * liker grid.
     */
    private void bindListener() {
        left_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        faceUrl_iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This local openId shadows the field and is taken from the loaded bean, so the
                // profile opened is the poster's.
                String openId = StringUtil.removeNull(sjImgBean.open_id);
                String username = StringUtil.removeNull(sjImgBean.username);
                Intent intent = new Intent(SjDetailsActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("openId", openId);
                intent.putExtra("from", "SJ");
                startActivity(intent);
            }
        });

        // Reads sjImgUserList at tap time. The grid is only visible while that list is non-null.
        image_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(SjDetailsActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("username", StringUtil.removeNull(sjImgUserList.get(position).getUserName()));
                intent.putExtra("from", "SJ");
                intent.putExtra("openId", StringUtil.removeNull(sjImgUserList.get(position).getOpen_id()));
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the comment topic for topicSourceId and redraws the comment area from it.
     */
    private void initHttp() {
        // Cleared before the request rather than in the callback; each successful load then
        // appends hot comments first and latest comments after them.
        listData.clear();
        MyApplication.cyanSdk.loadTopic(topicSourceId, "", "title", "", 3, 1, "", "", 0, 0,
                new CyanRequestListener<TopicLoadResp>() {

                    @Override
                    public void onRequestSucceeded(TopicLoadResp data) {
                        isrefresh = false;
                        // The topic id is captured for the comment editor, so the pl handler is
                        // replaced on every successful load.
                        final long topicId = data.topic_id;
                        pl.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Writing a comment requires a token. Without one, the account
                                // screen opens instead and isrefresh stays unchanged.
                                if (!MyApplication.getTokenServer().equals("")) {
                                    isrefresh = true;
                                    MyApplication.cyanSdk.editComment(SjDetailsActivity.this, topicId, 0, "");
                                } else {
                                    Intent intent = new Intent(SjDetailsActivity.this, PersonAccountsActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                        List<Comment> hots = data.hots;
                        List<Comment> latest = data.comments;
                        if (null != hots) {
                            for (Comment comment : hots) {
                                listData.add(getListItemData(comment));
                            }
                        }
                        if (null != latest) {
                            for (Comment comment : latest) {
                                listData.add(getListItemData(comment));
                            }
                        }
                        // With at least one comment, the "more" link is shown and the no-comment
                        // text is hidden.
                        if (listData != null && listData.size() > 0) {
                            pl_more.setVisibility(View.VISIBLE);
                            pl_more.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isrefresh = true;
                                    MyApplication.cyanSdk.viewComment(topicSourceId, "title", SjDetailsActivity.this);
                                }
                            });
                            novalue.setVisibility(View.GONE);
                            // Visibility depends only on the total count, so it is the same on
                            // every pass. Only indexes 0 to 2 fill rows; with 5 comments, three
                            // rows show and the rest are reached through pl_more.
                            for (int i = 0; i < listData.size(); i++) {
                                if (listData.size() == 1) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.GONE);
                                    ly003.setVisibility(View.GONE);
                                } else if (listData.size() == 2) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.VISIBLE);
                                    ly003.setVisibility(View.GONE);
                                } else if (listData.size() == 3) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.VISIBLE);
                                    ly003.setVisibility(View.VISIBLE);
                                } else if (listData.size() > 3) {
                                    ly001.setVisibility(View.VISIBLE);
                                    ly002.setVisibility(View.VISIBLE);
                                    ly003.setVisibility(View.VISIBLE);
                                }
                                if (i == 0) {
                                    HashMap<String, Object> itemData = listData.get(i);
                                    user_name.setText(itemData.get("nickname").toString());
                                    time.setText(itemData.get("time").toString());
                                    plinfo.setText(itemData.get("content").toString());
                                    // The score is read back with a cast to Float, so the value
                                    // stored by getListItemData must be a Float for this cast to
                                    // succeed.
                                    ratingBar.setRating((Float) itemData.get("score"));
                                    try {
                                        Picasso.with(SjDetailsActivity.this).load(itemData.get("heade").toString())
                                                .placeholder(R.drawable.zwt_wlb_1_1).resize(60, 60).centerCrop()
                                                .error(R.drawable.zwt_wlb_1_1).into(user_head);
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    HashMap<String, Object> itemData = listData.get(i);
                                    user_name1.setText(itemData.get("nickname").toString());
                                    time1.setText(itemData.get("time").toString());
                                    plinfo1.setText(itemData.get("content").toString());
                                    ratingBar1.setRating((Float) itemData.get("score"));
                                    try {
                                        Picasso.with(SjDetailsActivity.this).load(itemData.get("heade").toString())
                                                .placeholder(R.drawable.zwt_wlb_1_1).resize(60, 60).centerCrop()
                                                .error(R.drawable.zwt_wlb_1_1).into(user_head1);

                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    HashMap<String, Object> itemData = listData.get(i);
                                    user_name2.setText(itemData.get("nickname").toString());
                                    time2.setText(itemData.get("time").toString());
                                    plinfo2.setText(itemData.get("content").toString());
                                    ratingBar2.setRating((Float) itemData.get("score"));
                                    try {
                                        Picasso.with(SjDetailsActivity.this).load(itemData.get("heade").toString())
                                                .placeholder(R.drawable.zwt_wlb_1_1).resize(60, 60).centerCrop()
                                                .error(R.drawable.zwt_wlb_1_1).into(user_head2);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } else {
                            // INVISIBLE keeps the space of the "more" link, while the three rows
                            // are removed from the layout with GONE.
                            pl_more.setVisibility(View.INVISIBLE);
                            novalue.setVisibility(View.VISIBLE);
                            ly001.setVisibility(View.GONE);
                            ly002.setVisibility(View.GONE);
                            ly003.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        // A failed load only shows the SDK's error message. It leaves isrefresh
                        // and the current comment rows as they were.
                        Toast.makeText(SjDetailsActivity.this, e.error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Converts a comment into the map keys that the row-filling code reads. create_time is taken
     * as epoch milliseconds, and the avatar URL is stored under the key "heade".
     */
    private HashMap<String, Object> getListItemData(Comment comment) {
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("id", comment.comment_id);
        item.put("nickname", comment.passport.nickname);
        item.put("time", sdf.format(new Date(comment.create_time)));
        item.put("content", comment.content);
        item.put("score", comment.score);
        item.put("heade", comment.passport.img_url);
        return item;
    }

    /**
     * Adapter for the liker avatar grid. Its context is always the activity, and the constructor's
     * context argument is ignored.
     */
    class ImageAdapter extends BaseAdapter {
        private Context mContext = SjDetailsActivity.this;
        private List<SjImgUser> mList;

        public ImageAdapter(Context c, List<SjImgUser> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // Is only built from a non-null list, so size is safe to call here.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, so only the image is set on each call.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.adapter_sj_circle_image, parent, false);
            }
            CircleImageView image_iv = ViewHolder.get(convertView, R.id.photo_icon);
            String url = StringUtil.removeNull(mList.get(position).getFaceUrl());
            // An empty URL shows the placeholder without starting a load. A load that throws falls
            // back to setting it as the background.
            if (!url.equals("")) {
                try {
                    Picasso.with(mContext).load(url).placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1)
                            .into(image_iv);
                } catch (Exception e) {
                    image_iv.setBackgroundResource(R.drawable.zwt_wlb_1_1);
                }
            } else {
                image_iv.setImageResource(R.drawable.zwt_wlb_1_1);
            }
            return convertView;
        }
    }

    /**
     * On status "200" the unlike is applied to the screen at once, and initData then reloads the
     * detail, which sets iszan again from the server state. Any other status shows the server
     * message in a toast.
     */
    private Listener<String> qxzanlistener = new Listener<String>() {
        @Override
        public void onResponse(String response) {
            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult != null) {
                if (baseresult.getStatus().equals("200")) {
                    iszan = false;
                    iszan_tv.setText("赞一个");
                    zan.setBackgroundResource(R.drawable.dd_sj_zan1);
                    initData();
                } else {
                    Toast.makeText(SjDetailsActivity.this, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SjDetailsActivity.this, "失败!", Toast.LENGTH_SHORT).show();
            }
            MyApplication.hideProgressDialog();
        }
    };
    /**
     * Same as the unlike listener, but marks the item as liked before reloading the detail through
     * initData.
     */
    private Listener<String> zanlistener = new Listener<String>() {
        @Override
        public void onResponse(String response) {
            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult != null) {
                if (baseresult.getStatus().equals("200")) {
                    iszan = true;
                    iszan_tv.setText("取消点赞");
                    zan.setBackgroundResource(R.drawable.dd_sj_zan2);
                    initData();
                } else {
                    Toast.makeText(SjDetailsActivity.this, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SjDetailsActivity.this, "失败!", Toast.LENGTH_SHORT).show();
            }
            MyApplication.hideProgressDialog();
        }
    };
}
