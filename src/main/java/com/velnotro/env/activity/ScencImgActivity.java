/*
 * Shows one scenic spot's photos in a two-column staggered list, loaded from the server in pages
 * of 20, with a row of up to five contributor portraits above it. onCreate binds the views, reads
 * scenicno and name from the intent, registers with EventBus and starts both requests. Their
 * Volley listeners fill sjImgUserList and sjImgList, which are the lists the two adapters display.
 * Pull-to-refresh clears the list and restarts at page 1, while load-more appends the next page.
 * The camera button captures or picks a photo, whose path is kept across recreation and handed to
 * the preview screen, and an upload event reloads everything.
 */
package com.velnotro.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.PersonalHomePageActivity;
import com.velnotro.env.adapter.ScencImgStagAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.SjImgBean;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.custom.PullLoadMoreRecyclerView;
import com.velnotro.env.events.SJImageEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScencImgActivity extends BaseActivity {

    @Bind(R.id.pullrecy_img)
    PullLoadMoreRecyclerView pullrecy_img;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.photo_img)
    ImageView photo_img;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.image_gv)
    GridView image_gv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.app_ly)
    RelativeLayout app_ly;
    @Bind(R.id.no_value)
    TextView no_value;
    //获取贡献榜数据
    private List<SjImgBean> sjImgUserList = new ArrayList<SjImgBean>();
    /**
     * This is a 1-based page index sent with each image request. It is reset to 1 on refresh and
     * on upload events, and incremented on load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Holds every page loaded so far. The staggered adapter displays this same list, so each
     * change must be followed by notifyDataSetChanged.
     */
    private List<SjImgBean> sjImgList = new ArrayList<SjImgBean>();
    private ScencImgStagAdapter mRecyclerViewAdapter;
    /**
     * Holds the file path of the photo being taken or picked. It is saved in onSaveInstanceState
     * so that a capture still has it if the activity is recreated while the camera is in front.
     */
    private String path = "";
    private String scenicno = "";
    private String name = "";
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is restored before anything else because a request-11 result arriving after
        // recreation needs it.
        if (savedInstanceState != null) {
            path = StringUtil.removeNull(savedInstanceState.getString("path"));
        }
        setContentView(R.layout.activity_scencimg);
        ButterKnife.bind(this);
        initView();
        // Registration comes before the requests so that upload events are received from here on;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        initData();
        initHttp();
        // Listeners are attached last because they use mRecyclerViewAdapter, which initView
        // creates.
        bindlistener();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //收到上传成功的消息
    public void onEventMainThread(SJImageEvent event) {
        // Only an upload event reloads. Both lists are cleared and their adapters notified before
        // refetching, so the rank row is rebuilt from empty and the image list restarts at page 1
        // instead of appending to old pages.
        if (event.isUpload()) {
            sjImgUserList.clear();
            imageAdapter.notifyDataSetChanged();
            initData();
            sjImgList.clear();
            mRecyclerViewAdapter.notifyDataSetChanged();
            pageNo = 1;
            initHttp();
        }
    }

    private void initView() {
        scenicno = StringUtil.removeNull(getIntent().getStringExtra("scenicno"));
        name = StringUtil.removeNull(getIntent().getStringExtra("name"));
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        // An empty name falls back to a default title.
        if (name.equals("")) {
            name = "图片";
        }
        center_tv.setText(name);
        imageAdapter = new ImageAdapter(sjImgUserList);
        image_gv.setAdapter(imageAdapter);

        // Sets two columns. The adapter holds sjImgList itself, so later additions show once the
        // adapter is notified.
        pullrecy_img.setStaggeredGridLayout(2);
        mRecyclerViewAdapter = new ScencImgStagAdapter(ScencImgActivity.this, sjImgList);
        pullrecy_img.setAdapter(mRecyclerViewAdapter);
        pullrecy_img.setOnPullLoadMoreListener(new PullLoadMoreListener());
    }

    //获取贡献榜
    private void initData() {
        // The result goes to getchartslistener, which appends without clearing, so a reload must
        // clear sjImgUserList first.
        RepositoryService.scenicService.getContributeRankTopN(scenicno, getchartslistener);
    }
    //请求函数
    private void initHttp() {
        // The dialog shown here is hidden at the end of listener. The request uses the current
        // pageNo, so callers set it before calling.
        MyApplication.showProgressDialog(this);
        RepositoryService.scenicService.getVelnotroPoiImgs(MyApplication.getTokenServer(), scenicno,pageNo,pageSize, listener);
    }

    private void setRefresh() {
        // Clearing comes before resetting pageNo so that the page-1 response replaces the shown
        // items rather than extending them.
        sjImgList.clear();
        mRecyclerViewAdapter.notifyDataSetChanged();
        pageNo = 1;
        initHttp();
    }
    //回调数据贡献榜数据
    private Response.Listener<String> getchartslistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            List<SjImgBean> list = JSON.parseArray(FastJsonUtil.getResult(response, ScencImgActivity.this), SjImgBean.class);
            // A null parse result hides the whole contributor row; a non-null one shows the row
            // even when it is empty.
            if (list!=null) {
                app_ly.setVisibility(View.VISIBLE);
                // Keeps at most the first five entries. For example, with 8 returned, indices 0 to
                // 4 are added; with 3 returned, all 3 are added.
                if (list.size()>5){
                    for (int i=0;i<5;i++){
                        sjImgUserList.add(list.get(i));
                    }
                }else {
                    sjImgUserList.addAll(list);
                }
                imageAdapter.notifyDataSetChanged();
            }else {
                app_ly.setVisibility(View.GONE);
            }
        }
    };
    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            List<SjImgBean> list = JSON.parseArray(FastJsonUtil.getResult(response, ScencImgActivity.this), SjImgBean.class);
            if (list != null) {
                sjImgList.addAll(list);
                no_value.setVisibility(View.GONE);
                pullrecy_img.setVisibility(View.VISIBLE);
            } else {
                // A null result on a later page, when items are already loaded, shows a no-more
                // toast and keeps the list. A null result with nothing loaded swaps in the empty
                // view.
                if (sjImgList != null && sjImgList.size() > 0) {
                    Toast.makeText(ScencImgActivity.this,"无更多图片",Toast.LENGTH_SHORT).show();
                    no_value.setVisibility(View.GONE);
                    pullrecy_img.setVisibility(View.VISIBLE);
                } else {
                    pullrecy_img.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
            }
            // Rebuilds the adapter's per-position maps for every loaded item, not just the new
            // page: selected mirrors each item's issupport and clicked resets to false. For
            // example, after page 2 with 40 items, positions 0 to 39 are all rewritten.
            for (int i = 0; i < sjImgList.size(); i++) {
                if (sjImgList.get(i).issupport) {
                    mRecyclerViewAdapter.getIsSelected().put(i, true);
                } else {
                    mRecyclerViewAdapter.getIsSelected().put(i, false);
                }
                mRecyclerViewAdapter.getIsClicked().put(i, false);
            }
            mRecyclerViewAdapter.notifyDataSetChanged();

            // Ends the pull or load-more animation one second later. Volley delivers responses on
            // the main thread, so this Handler posts there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullrecy_img.setPullLoadMoreCompleted();
                }
            }, 1000);
            MyApplication.hideProgressDialog();
        }
    };

    /**
     * Connects the recycler's gestures to paging. Refresh restarts at page 1, and load-more asks
     * for pageNo+1, whose response listener appends.
     */
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        @Override
        public void onRefresh() {
            setRefresh();
        }

        @Override
        public void onLoadMore() {
            ++pageNo;
            initHttp();
        }
    }

    private void bindlistener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users for whom MyApplication.user is non-null get the capture or pick sheet;
                // others are sent to PersonAccountsActivity.
                if (MyApplication.user != null) {
                    //先进入配置主题
                    ScencImgActivity.this.setTheme(R.style.ActionSheetStyleIOS7);
                    final ActionSheet menuView = new ActionSheet(ScencImgActivity.this, false);
                    menuView.setCancelButtonTitle("取消");// before add items
                    menuView.addItems("拍照", "相册选择");
                    menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                        @Override
                        public void onItemClick(int itemPosition) {
                            // Item 0 starts the camera through photo() with request 11, and item 1
                            // opens the image picker with request 12. onActivityResult handles
                            // both.
                            switch (itemPosition) {
                                case 0:
                                    photo();
                                    break;
                                case 1:
                                    final Intent intent = new Intent(Intent.ACTION_PICK, null);
                                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(intent, 12);
                                    break;
                            }
                        }
                    });
                    menuView.setCancelableOnTouchMenuOutside(true);
                    menuView.showMenu();
                } else {
                    Intent intent = new Intent(ScencImgActivity.this, PersonAccountsActivity.class);
                    startActivity(intent);
                }

            }
        });
        mRecyclerViewAdapter.setOnRecyclerViewItemListener(new ScencImgStagAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(ScencImgActivity.this, SjDetailsActivity.class);
                String jsonstr = "";
                try {
                    // The whole loaded list is sent as JSON with the tapped position so the detail
                    // screen can show the same items. A serialisation failure leaves the string
                    // empty.
                    jsonstr = JSON.toJSONString(sjImgList);
                } catch (Exception e) {

                }
                intent.putExtra("jsonstr", StringUtil.removeNull(jsonstr));
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(View view, int position) {

            }
        });
        app_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScencImgActivity.this,ConChartsActivity.class);
                intent.putExtra("scenicno",scenicno);
                startActivity(intent);
            }
        });
        image_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries with isDefaultUser equal to 0 open a personal page; other values
                // ignore the tap. position indexes sjImgUserList directly because the grid adapter
                // shows that same list.
                if (sjImgUserList.get(position).isDefaultUser==0){
                    Intent intent = new Intent(ScencImgActivity.this,PersonalHomePageActivity.class);
                    intent.putExtra("username",StringUtil.removeNull(sjImgUserList.get(position).username));
                    intent.putExtra("openId",StringUtil.removeNull(sjImgUserList.get(position).open_id));
                    intent.putExtra("from","SJ");
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Supplies the contributor grid from the list it is given, which is sjImgUserList, so list
     * changes appear after notifyDataSetChanged.
     */
    class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(List<SjImgBean> l) {
            mContext = ScencImgActivity.this;
            mList = l;
        }
        private List<SjImgBean> mList;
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
            // A row is inflated only when no recycled view is offered; the portrait view is then
            // fetched from the row with ViewHolder.get.
            if (convertView == null) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) (parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                convertView = layoutInflater.inflate(R.layout.adapter_sj_circle_image, parent, false);
            }
            CircleImageView image_iv = ViewHolder.get(convertView, R.id.photo_icon);
            String url = StringUtil.removeNull(mList.get(position).portrait);
            // An empty url shows the placeholder at once. Otherwise Picasso loads the url using
            // the same drawable while loading and on error, and an exception from the load sets
            // that drawable as the background.
            if (!url.equals("")) {
                try {
                    Picasso.with(mContext).load(url).placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1).into(image_iv);
                } catch (Exception e) {
                    image_iv.setBackgroundResource(R.drawable.zwt_wlb_1_1);
                }
            } else {
                image_iv.setImageResource(R.drawable.zwt_wlb_1_1);
            }
            return convertView;
        }
    }

    public void photo() {
        // Capture needs mounted external storage; without it a toast is shown and nothing starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {    //存在sd卡
            // SelectPicUtil supplies both the target file path and the camera intent. path is
            // stored before launching because the request-11 result reads it.
            HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
            path = String.valueOf(hm.get("path"));
            Intent i = (Intent) hm.get("intent");
            startActivityForResult(i, 11);
        } else {
            android.widget.Toast.makeText(ScencImgActivity.this, "没有储存卡", android.widget.Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            Intent intent;
            switch (requestCode) {
                case 11:
                    // For the camera result the image is already at path, so path and scenicno go
                    // straight to the preview screen.
                    intent = new Intent(ScencImgActivity.this, ScienImgPreviewActivity.class);
                    intent.putExtra("id", StringUtil.removeNull(scenicno));
                    intent.putExtra("path", StringUtil.removeNull(path));
                    startActivity(intent);
                    break;
                case 12:
                    try {
                        // For the gallery result the picked content uri is first turned into a
                        // file path. Any exception, such as from null data, skips opening the
                        // preview.
                        path = StringUtil.getFilePath(ScencImgActivity.this, data.getData());
                        intent = new Intent(ScencImgActivity.this, ScienImgPreviewActivity.class);
                        intent.putExtra("id", StringUtil.removeNull(scenicno));
                        intent.putExtra("path", StringUtil.removeNull(path));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                    break;
            }

        }

    }


}
