/*
 * Shows one travel note with collect, praise, share and comment actions. initData reads the note
 * id from the intent and calls one of two detail services, chosen by the isPublish extra. setData
 * then fills the header, installs the content list and splits the entries into outline,
 * all-picture and located-picture lists. The outline widget, the picture viewer launches and the
 * map markers all read those shared lists, so they hold data only after a response has arrived.
 * The actions call remote services and update tNotes, iscollect and zannums from the replies.
 */
package com.velnotro.env.travels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.adapter.TravelOvAdapter;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.map.util.BaiduMapUtil;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.task.clusterutil.clustering.ClusterItem;
import com.velnotro.env.task.clusterutil.clustering.ClusterManager;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.travels.custom.ZLWidget;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both refresh callbacks only close the spinner after a delay. onMapLoaded applies the default
 * zoom once the map has drawn after addMarker.
 */
public class TravelsViewActivity extends Activity implements PullToRefreshLayout.OnRefreshListener, BaiduMap.OnMapLoadedCallback {
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    /**
     * Always this activity. The anonymous listeners use it in place of TravelsViewActivity.this.
     */
    Context context;
    /**
     * Rebuilt on every setData that carries contents, and backed directly by list.
     */
    TravelsContentAdapter mAdapter;
    /**
     * This is the note's content in display order. setData replaces it with tNotes.contents only
     * when the response has contents, so it stays non-null. Item clicks and the outline jump both
     * index into it.
     */
    List<TNotesContent> list = new ArrayList<TNotesContent>();
    /**
     * Entries with type 0, in content order. The outline widget's rows are positions in this list,
     * and its click handler maps them back into list by contentId.
     */
    List<TNotesContent> mlList = new ArrayList<TNotesContent>();
    /**
     * Pictures (type 1) whose lat and lng are not both 0.0. They become the map markers and the
     * list handed to the viewer from a marker click.
     */
    List<TNotesContent> piclList= new ArrayList<TNotesContent>();
    /**
     * Every type-1 entry in content order, passed whole to ListImageViewActivity when a picture
     * row is tapped.
     */
    List<TNotesContent> allpiclList= new ArrayList<TNotesContent>();
    /**
     * Read from the notesId intent extra in initData. It is the key for the detail, collect,
     * praise, share and comment calls.
     */
    String notesId ="";
    /**
     * Copied from the loaded note in setData and sent along with praise requests.
     */
    String openId ="";
    @Bind(R.id.bj_tv)
    TextView bj_tv;
    @Bind(R.id.tag_tv)
    TextView tag_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.rjxf_tv)
    TextView rjxf_tv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.updatetime_tv)
    TextView updatetime_tv;
    @Bind(R.id.browserNum_tv)
    TextView browserNum_tv;
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.right2_tv)
    TextView right2_tv;
    @Bind(R.id.zan_cb)
    CheckBox zan_cb;
    @Bind(R.id.zlwiget)
    ZLWidget zlwiget;
    @Bind(R.id.tn_ly)
    LinearLayout tn_ly;
    @Bind(R.id.cxts_tv)
    TextView cxts_tv;
    @Bind(R.id.pl_tv)
    TextView pl_tv;
    @Bind(R.id.cfdd_tv)
    TextView cfdd_tv;
    @Bind(R.id.cfsj_tv)
    TextView cfsj_tv;
    @Bind(R.id.photo_icon)
    CircleImageView photo_icon;
    /**
     * Starts as an empty TNotes, so the praise, edit and share listeners still have an object if
     * used before the first response. initData replaces it only when a response parses.
     */
    TNotes tNotes = new TNotes();
    @Bind(R.id.right1_tv)
    TextView right1_tv;
    @Bind(R.id.map_ly)
    LinearLayout map_ly;
    /**
     * From the isPublish extra. True selects getNotesDetail and shows the collect button; false
     * selects getUserNotesDetail and shows bj_tv instead.
     */
    boolean isPublish = false;
    /**
     * Whether the note is collected. It is seeded from tNotes.isCollect in setData, flipped only
     * by a status-200 collect or cancel reply, and drawn by showiscollect.
     */
    boolean iscollect = false;
    /**
     * True while the map panel is showing. addMarker sets it, and the right_tv handler clears it
     * when switching back to the content.
     */
    boolean ismapshow =false;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.zl_tv)
    TextView zl_tv;
    @Bind(R.id.username_tv)
    TextView username_tv;
    @Bind(R.id.bmapView)
    com.baidu.mapapi.map.MapView mMapView;
    /**
     * Created once in initMap1 and registered for map status changes. addMarker replaces all of
     * its items each time the map is opened.
     */
    private ClusterManager<MyItem> mClusterManager;

    /**
     * Order matters here. The window feature comes before setContentView, and the view binding
     * comes before anything reads a bound field. initView runs before initData so the map and
     * cluster manager exist, and the listeners come last, once the views are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android accepts window features only before content is set, so this call precedes
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_view);
        ButterKnife.bind(this);
        pullToRefreshLayout.setOnRefreshListener(this);
        // Both pull gestures are disabled, so the note is loaded once per intent and not by
        // pulling.
        pullToRefreshLayout.canPullDown = false;
        pullToRefreshLayout.canPullUp = false;
        context = this;
        initView();
        initData();
        bindListener();

    }

    /**
     * setIntent makes getIntent return the new extras, so initData reloads the note named by the
     * new notesId. The listeners from onCreate stay in place and read the updated fields.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    /**
     * Sets the toolbar icons and the initial collect icon, then prepares the map. right1_tv is
     * shown here, but initData may hide it again.
     */
    private void initView() {
        center_tv.setText("");
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        right_tv.setBackgroundResource(R.drawable.yj_nav_dtyl);
        right1_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
        right1_tv.setVisibility(View.VISIBLE);
        right2_tv.setBackgroundResource(R.drawable.ty_fx_hs);
        right2_tv.setVisibility(View.VISIBLE);
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean show) {
            }
        });
        initMap1();
    }

    /**
     * Shows the progress dialog and starts the detail request. The button visibility below is set
     * at once, before the reply arrives. Each reply hides the dialog and runs setData, so setData
     * also runs when parsing fails and then redraws the previous tNotes.
     */
    private void initData() {
        notesId = StringUtil.removeNull(getIntent().getStringExtra("notesId"));
        isPublish = getIntent().getBooleanExtra("isPublish", false);
        MyApplication.showProgressDialog(context);
        if (isPublish) {
            RepositoryService.noteService.getNotesDetail(MyApplication.getTokenServer(), notesId,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            MyApplication.hideProgressDialog();
                            // FastJsonUtil.getResult gets this Activity as its context, apparently
                            // to report errors. If it yields nothing parseable, the previously
                            // loaded tNotes is kept.
                            TNotes parsed = JSON.parseObject(FastJsonUtil.getResult(response, context), TNotes.class);
                            if (parsed != null) {
                                tNotes = parsed;
                            }
                            setData();
                        }
                    });
            // A published note gets the collect button and no bj_tv; the other branch does the
            // reverse.
            bj_tv.setVisibility(View.GONE);
            right1_tv.setVisibility(View.VISIBLE);

        } else {
            // Same reply handling as the published branch; only the service method differs.
            RepositoryService.noteService.getUserNotesDetail(MyApplication.getTokenServer(), notesId,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            MyApplication.hideProgressDialog();
                            TNotes parsed = JSON.parseObject(FastJsonUtil.getResult(response, context), TNotes.class);
                            if (parsed != null) {
                                tNotes = parsed;
                            }
                            setData();
                        }
                    });

            bj_tv.setVisibility(View.VISIBLE);
            right1_tv.setVisibility(View.GONE);
        }

    }
    /**
     * Only redraws right1_tv from iscollect, so callers change iscollect first and then call this.
     */
    public void showiscollect() {
        if (iscollect) {
            right1_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
        } else {
            right1_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
        }
    }
    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelsViewActivity.this.finish();
            }
        });
        // Toggles between the content and the map. Opening goes through addMarker, which sets
        // ismapshow, so the markers are rebuilt from piclList every time the map is shown.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ismapshow){
                    right_tv.setBackgroundResource(R.drawable.yj_nav_wbyl);
                    pullToRefreshLayout.setVisibility(View.GONE);
                    map_ly.setVisibility(View.VISIBLE);
                    addMarker();
                }else{
                    right_tv.setBackgroundResource(R.drawable.yj_nav_dtyl);
                    pullToRefreshLayout.setVisibility(View.VISIBLE);
                    map_ly.setVisibility(View.GONE);
                    ismapshow= false;
                }
            }
        });
        right1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user nothing is sent and PersonAccountsActivity opens.
                // Otherwise iscollect picks cancel or collect, and the matching listener updates
                // iscollect and the icon only on status 200.
                if (MyApplication.user != null) {
                    if (iscollect) {
                        MyApplication.showProgressDialog(TravelsViewActivity.this);    // 取消
                        RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), notesId, clcollistener);
                    } else {
                        MyApplication.showProgressDialog(TravelsViewActivity.this);    // 收藏
                        RepositoryService.systemService.collect(MyApplication.getTokenServer(), notesId, 9, collistener);// 9:游记收藏
                    }

                } else {
                    Intent intent = new Intent(TravelsViewActivity.this, PersonAccountsActivity.class);
                    startActivity(intent);
                }

            }
        });
        right2_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch covers only starting the request; the share panel opens later, in
                // shearelistener.
                try {
                    RepositoryService.systemService.getShareUrl(MyApplication.getTokenServer(), "YJXQ", notesId, shearelistener);
                } catch (Exception e) {
                    Toast.makeText(TravelsViewActivity.this, "无法分享！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        zan_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    if (tNotes.praise) {//取消点赞
                        MyApplication.showProgressDialog(context);
                        RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(), notesId,
                                3, 2, openId, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
                                        if (baseresult != null) {
                                            if (baseresult.getStatus().equals("200")) {
                                                tNotes.praise = false;
                                                zannums =zannums -1;
                                                zan_cb.setText("赞 " + zannums);
                                                Toast.makeText(context, "已取消赞", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(context, "提交失败!", Toast.LENGTH_SHORT).show();
                                        }
                                        MyApplication.hideProgressDialog();
                                    }
                                });
                    } else {
                        MyApplication.showProgressDialog(context);
                        RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(), notesId,
                                1, 2, openId, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
                                        if (baseresult != null) {
                                            if (baseresult.getStatus().equals("200")) {
                                                tNotes.praise = true;
                                                zannums =zannums +1;
                                                zan_cb.setText("赞 " + zannums);
                                                Toast.makeText(context, "已赞", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(context, "提交失败!", Toast.LENGTH_SHORT).show();
                                        }
                                        MyApplication.hideProgressDialog();
                                    }
                                });
                    }
                } else {
                    // The click has already toggled the box, so this puts it back to the known
                    // praise state before sending the user to PersonAccountsActivity.
                    zan_cb.setChecked(tNotes.praise);
                    Intent intent = new Intent(context, PersonAccountsActivity.class);
                    startActivity(intent);
                }
            }
        });
        pl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment screen opens only once a note id is known.
                if (!StringUtil.removeNull(notesId).equals("")) {
                    MyApplication.cyanSdk.viewComment(notesId, "title", context);
                }
            }
        });
        bj_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor gets the tNotes object loaded last, with operation update. Before any
                // reply, that is the empty initial TNotes.
                Intent intent = new Intent(context, TravelsEditActivity.class);
                intent.putExtra("operation","update");
                intent.putExtra("tNotes",tNotes);
                startActivity(intent);
            }
        });
        zl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zl_tv on the page opens the outline widget, and the widget's own zl_tv closes
                // it.
                zlwiget.setVisibility(View.VISIBLE);
            }
        });
        zlwiget.zl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlwiget.setVisibility(View.GONE);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TNotesContent tc = list.get(position);
                if(tc.type==1){//1   选中的是图片
                    int mPosition = 0;
                    for (int i = 0; i < allpiclList.size(); i++) {
                        TNotesContent obj = allpiclList.get(i);
                        if (obj.contentId.equals(tc.contentId)) {
                            mPosition = i;
                            break;
                        }
                    }
                    Intent intent = new Intent(TravelsViewActivity.this,ListImageViewActivity.class);
                    intent.putExtra("pclist", (Serializable) allpiclList);
                    intent.putExtra("position", mPosition);
                    startActivity(intent);
                }

            }
        });
        zlwiget.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                zlwiget.setVisibility(View.GONE);
                pullToRefreshLayout.setVisibility(View.VISIBLE);
                map_ly.setVisibility(View.GONE);
                TNotesContent tnc = mlList.get(position);
                int index = getPosition(list, StringUtil.removeNull(tnc.contentId));
                // The list shows every entry, so the entry's row lies at the list's top plus the
                // row's own top within the scroll view's content.
                int num = listview.getTop() + listview.getChildAt(index).getTop();
                scrollview.scrollTo(0, num);
            }
        });
    }

    /**
     * Fills every header field from tNotes. When contents are present, it then swaps in the new
     * content list and rebuilds the three derived lists. Those lists are cleared first, so a
     * reload does not pile up entries; when contents is null they keep the previous note's
     * entries.
     */
    private void setData() {
        if (tNotes != null) {
            title_tv.setText(StringUtil.removeNull(tNotes.title));
            try {
                String path = StringUtil.removeNull(tNotes.portrait);
                Picasso.with(context).load(path).error(R.drawable.zwt_wlb_1_1).into(photo_icon);
            } catch (Exception e) {
            }
            openId = StringUtil.removeNull(tNotes.openId);
            username_tv.setText(StringUtil.removeNull(tNotes.nickName));
            String updatetime = StringUtil.removeNull(tNotes.updateTime);
            // Values longer than ten characters are cut to their first ten; for example, a
            // 19-character value keeps characters 0 to 9. Shorter ones are shown whole.
            if(!updatetime.equals("")&& updatetime.length()>10){
                updatetime = updatetime.substring(0,10);
            }
            updatetime_tv.setText(updatetime);
            browserNum_tv.setText(StringUtil.removeNull(tNotes.browserNum));
            String tag =  StringUtil.removeNull(tNotes.tags);
            // An empty tag hides the tag view rather than showing it blank.
            if(tag.equals("")){
                tag_tv.setVisibility(View.GONE);
            }else{
                tag_tv.setVisibility(View.VISIBLE);
            }
            tag_tv.setText(tag);
            cfsj_tv.setText(StringUtil.removeNull(tNotes.tripTime));
            cfdd_tv.setText(StringUtil.removeNull(tNotes.tripPlace));
            cxts_tv.setText(StringUtil.removeNull(tNotes.tripDays));
            rjxf_tv.setText(StringUtil.changeStringToNumber(tNotes.avgCost));
            zan_cb.setChecked(tNotes.praise);
            // zannums is the counter the praise handlers change. It is seeded here from praiseNum,
            // and its changes are not written back to tNotes.
            zannums =tNotes.praiseNum;
            zan_cb.setText("赞 " + zannums);
            if (tNotes.contents != null) {
                // list is now the same object as tNotes.contents, so the adapter and the item
                // clicks read the note's own list.
                list = tNotes.contents;
                mAdapter = new TravelsContentAdapter(context, list);
                listview.setAdapter(mAdapter);
                mlList.clear();
                piclList.clear();
                allpiclList.clear();
                for (int i = 0; i < list.size(); i++) {
                    TNotesContent tnc = list.get(i);
                    if (tnc.type == 0) {
                        mlList.add(tnc);
                    }else if(tnc.type ==1){
                        allpiclList.add(tnc);
                        //判断图片是否有坐标
                        if(!(tnc.lat==0.0 && tnc.lng==0.0)){
                            // A picture placed exactly at 0.0, 0.0 counts as having no location
                            // and stays off the map, though it is still in allpiclList.
                            piclList.add(tnc);
                        }
                    }
                }

                TravelOvAdapter tAdapter = new TravelOvAdapter(context, mlList, true);
                zlwiget.mListView.setAdapter(tAdapter);
                // With no type-0 entries, the outline ListView is hidden.
                if(mlList.size()==0){
                    zlwiget.mListView.setVisibility(View.GONE);
                }
            }
            // Only the value 1 counts as collected; any other value clears iscollect.
            if (tNotes.isCollect == 1) {
                iscollect = true;
            } else {
                iscollect = false;
            }
            showiscollect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //  获取评论数量
        MyApplication.cyanSdk.getCommentCount(notesId, "title", 0, new CyanRequestListener<TopicCountResp>() {
            @Override
            public void onRequestSucceeded(TopicCountResp resp) {
                pl_tv.setText("评论" + StringUtil.removeNull(String.valueOf(resp.count)));
            }

            @Override
            public void onRequestFailed(CyanException e) {

            }
        });
        // When bound, the map view gets the resume forwarded.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * Scans the whole list and keeps the last entry whose contentId, after removeNull, equals the
     * given id. It returns 0 when nothing matches or the list is empty, which makes the caller
     * scroll to the first entry.
     */
    private int getPosition(List<TNotesContent> list,String contentId){
        int position =0;
        for(int i=0;i<list.size();i++){
            TNotesContent tnc = list.get(i);
            if(contentId.equals(StringUtil.removeNull(tnc.contentId))){
                position = i;
            }
        }
        return position;
    }

    /**
     * Shows each content entry in one of three forms, chosen by type: 0 text, 1 picture with place
     * and description, 2 placeholder text. Rows are reused through convertView, so each branch
     * sets the visibility of all three parts.
     */
    class TravelsContentAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * The initial list is replaced by the constructor's argument, which is the activity's list
         * itself.
         */
        private List<TNotesContent> mList = new ArrayList<TNotesContent>();

        public TravelsContentAdapter(Context mContext, List<TNotesContent> mList) {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_travels_content_item, parent, false);
            }
            TextView ml_tv = (TextView) ViewHolder.get(convertView, R.id.ml_tv);
            LinearLayout img_ly = (LinearLayout) ViewHolder.get(convertView, R.id.img_ly);
            ImageView img_iv = (ImageView) ViewHolder.get(convertView, R.id.img_iv);
            TextView desc_tv = (TextView) ViewHolder.get(convertView, R.id.desc_tv);
            TextView location_tv = (TextView) ViewHolder.get(convertView, R.id.location_tv);
            TextView zw_tv = (TextView) ViewHolder.get(convertView, R.id.zw_tv);
            final TNotesContent obj = mList.get(position);
            if (obj.type == 0) {//文字
                ml_tv.setVisibility(View.VISIBLE);
                img_ly.setVisibility(View.GONE);
                zw_tv.setVisibility(View.GONE);
                ml_tv.setText(StringUtil.removeNull(obj.content));
            } else if (obj.type == 1) {//  1    图片
                ml_tv.setVisibility(View.GONE);
                img_ly.setVisibility(View.VISIBLE);
                zw_tv.setVisibility(View.GONE);
                // If starting the load throws, any pending request for this reused ImageView is
                // cancelled and the fallback image is set. That way the row does not keep a
                // picture from another row.
                try {
                    String path = StringUtil.removeNull(obj.picUrl);
                    Picasso.with(mContext).load(path).error(R.drawable.zwt_wlb_4_3).into(img_iv);
                } catch (Exception e) {
                    Picasso.with(mContext).cancelRequest(img_iv);
                    img_iv.setImageResource(R.drawable.zwt_wlb_4_3);
                }
                location_tv.setText(StringUtil.removeNull(obj.placeName));
                desc_tv.setText(StringUtil.removeNull(obj.content));
                // Only placeType 1 makes the place name open ScenicDetailsSp6Activity, with the
                // place id and name.
                if(obj.placeType ==1){
                    location_tv.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ScenicDetailsSp6Activity.class);
                            intent.putExtra("scenicId",StringUtil.removeNull(obj.placeId));
                            intent.putExtra("scenicName",StringUtil.removeNull(obj.placeName));
                            intent.putExtra("pageCd","PAGE_SCENIC_DETAIL");
                            startActivity(intent);
                        }
                    });
                }
            } else if (obj.type == 2) {//  2   占位符
                ml_tv.setVisibility(View.GONE);
                img_ly.setVisibility(View.GONE);
                zw_tv.setVisibility(View.VISIBLE);
                zw_tv.setText(StringUtil.removeNull(obj.content));
            }

            return convertView;
        }
    }

    /**
     * Handles the collect reply. Status 200 sets iscollect and redraws the icon, any other status
     * shows the server message, and an unparseable body shows nothing. The progress dialog is
     * hidden in every case.
     */
    private Response.Listener<String> collistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult != null) {
                if (baseresult.getStatus().equals("200")) {
                    iscollect = true;
                    Toast.makeText(TravelsViewActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    showiscollect();
                } else {
                    Toast.makeText(TravelsViewActivity.this, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                }

            }
            MyApplication.hideProgressDialog();
        }
    };

    /**
     * Mirror of collistener for cancelling: status 200 clears iscollect.
     */
    private Response.Listener<String> clcollistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult != null) {
                if (baseresult.getStatus().equals("200")) {
                    iscollect = false;
                    Toast.makeText(TravelsViewActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    showiscollect();
                } else {
                    Toast.makeText(TravelsViewActivity.this, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                }

            }
            MyApplication.hideProgressDialog();
        }
    };
    /**
     * Builds the share panel from the share URL in the reply plus the note's title and cover
     * picture. The title replaces every * in UMConfig.yjNameShare. Any exception, including a null
     * ShareBean, is swallowed, so the panel simply does not open.
     */
    private Response.Listener<String> shearelistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            ShareBean sb =  JSON.parseObject(FastJsonUtil.getResult(response, TravelsViewActivity.this), ShareBean.class);
            try{
                new ShareAction(TravelsViewActivity.this).setDisplayList(UMConfig.displaylist)
                        .withText(UMConfig.yjNameShare.replace("*",StringUtil.removeNull(tNotes.title)))
                        .withTitle(StringUtil.removeNull(tNotes.title))
                        .withTargetUrl(sb.getShareUrl())
                        .withMedia(new UMImage(TravelsViewActivity.this, StringUtil.removeNull(tNotes.coverPic)))
                        .setListenerList(umShareListener).open();
            }catch (Exception e){
            }
        }
    };
    /**
     * Reports each share outcome in a toast with the platform name.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(TravelsViewActivity.this,platform + " 分享成功",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(TravelsViewActivity.this,platform + " 分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(TravelsViewActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Nothing is reloaded. After 2000 ms, both the refresh and the load-more state are marked
     * finished on the passed layout.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }, 2000);
    }

    /**
     * Same as onRefresh, except the passed layout is also stored in the pullToRefreshLayout field.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }, 2000);
    }

    /**
     * Map state shared by initMap1, addMarker and onMapLoaded. cenpt is taken once from
     * MyApplication.lat and lng when initMap1 runs.
     */
    BaiduMap mBaiduMap = null;
    MapStatus mMapStatus = null;
    LatLng cenpt =null;
    MapStatusUpdate mMapStatusUpdate= null;

    /**
     * Runs once from initView. It sets the MyApplication.istravel flag, builds the cluster manager
     * on this map, registers it for status changes and installs the marker click handler.
     */
    private void initMap1() {
        MyApplication.istravel = true;
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        cenpt = new LatLng(MyApplication.lat, MyApplication.lng);
        mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Coordinates are compared exactly, and isstart lets only the first matching
                // picture open the viewer. For example, with piclList at (1,2), (3,4), (3,4), a
                // marker at (3,4) opens the viewer at index 1.
                if (piclList != null && piclList.size() > 0) {
                    boolean isstart = false;
                    // 打开第一张与标记坐标相同的图片
                    for (int i = 0; i < piclList.size(); i++) {
                        if (!isstart && marker.getPosition().latitude == piclList.get(i).lat
                                && marker.getPosition().longitude == piclList.get(i).lng) {
                            isstart = true;
                            Intent intent = new Intent(TravelsViewActivity.this, ListImageViewActivity.class);
                            intent.putExtra("pclist", (Serializable) piclList);
                            intent.putExtra("position", i);
                            startActivity(intent);
                        }
                    }
                }
                return false;

            }
        });
    }

    /**
     * Centers on cenpt at zoom 10, registers onMapLoaded and clears old overlays. Then, if any
     * picture has coordinates, it publishes piclList to MyApplication.imgurllist, replaces the
     * cluster items with one MyItem per picture and passes all points to BaiduMapUtil.setGZZoom.
     * With no located pictures, the map is only centered and cleared.
     */
    private void addMarker() {
        ismapshow =true;
        // 构建MapStatus对象，设置地图新中心点
        mMapStatus = new MapStatus.Builder().target(cenpt).zoom(10).build();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        mBaiduMap.clear();
        List<LatLng> points1 = new ArrayList<LatLng>();
        if (piclList != null && piclList.size() > 0) {
            MyApplication.imgurllist = piclList;
            points1.clear();
            List<MyItem> items = new ArrayList<MyItem>();
            for (int i = 0; i < piclList.size(); i++) {
                String url = StringUtil.removeNull(piclList.get(i).picUrl);
                LatLng ll = new LatLng(piclList.get(i).lat, piclList.get(i).lng);
                items.add(new MyItem(ll, url));
                points1.add(ll);
            }
            mClusterManager.clearItems();
            mClusterManager.addItems(items);
            BaiduMapUtil.setGZZoom(points1, mBaiduMap, "");
        }
    }

    @Override
    public void onMapLoaded() {
        // 地图加载完成后按默认缩放级别显示
        mMapStatus = new MapStatus.Builder().zoom(MyApplication.zoom).build();
        // The status has only a zoom, so the map keeps its current center while animating to
        // MyApplication.zoom.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    /**
     * A cluster item holding a fixed position plus the picture URL drawn in its marker.
     * getBitmapDescriptor inflates travel_view_ly, hides the count label, starts loading the
     * picture into the image view and turns the whole view into a BitmapDescriptor.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private String murl = "";

        public MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        public MyItem(LatLng latLng, String url) {
            mPosition = latLng;
            this.murl = url;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @SuppressLint("InflateParams")
        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            View v_temp = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.travel_view_ly, null);
            ImageView travel_img = (ImageView) v_temp.findViewById(R.id.travel_img);
            TextView pic_num = (TextView) v_temp.findViewById(R.id.pic_num);
            pic_num.setVisibility(View.GONE);
            try {
                Picasso.with(MyApplication.getInstance()).load(murl).placeholder(R.drawable.zwt_wlb_16_9)
                        .error(R.drawable.zwt_wlb_16_9).into(travel_img);
            } catch (Exception e) {
            }
            return BitmapDescriptorFactory.fromView(v_temp);
        }
    }
    /**
     * When bound, the map view is paused before the activity's own onPause runs.
     */
    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }
    /**
     * When bound, the map view is destroyed before the activity's own onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
    /**
     * Holds the displayed praise count between replies. It stays 0 until setData copies praiseNum.
     */
    private int zannums =0;
}
