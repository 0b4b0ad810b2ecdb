/*
 * Shows the notes returned by getUserNotes in a paged list with pull-to-refresh and load-more, and
 * lets a long press delete a note. initData sends a page request. Its response clears the shared
 * list when pageNo is 1 and appends otherwise, then notifies the adapter. Refresh, load-more and
 * TravelsEvent updates each set pageNo and call initData again. The adapter reads the same list
 * instance the activity fills, so every change needs notifyDataSetChanged before it shows.
 */
package com.velnotro.env.travels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.moduls.sp6.ModulePlay;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.travels.event.TravelsEvent;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.SystemUtil;
import com.velnotro.env.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游记
 */
public class MyTravelsListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{

    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.nodata_tv)
    TextView nodata_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;


    Context context;
    /**
     * Created by the activity and handed to the adapter by reference; initData and the delete
     * callback change it in place.
     */
    List<TNotes> list=new ArrayList<>();
    MyTravelsListAdapter mAdapter;//游记列表适配器
    /**
     * 1-based page counter; at 1 the next response replaces the list, at any higher value it is
     * appended.
     */
    int pageNo=1;
    int pageSize=10;
    /**
     * Sent as the openId argument of getUserNotes; nothing here assigns it any value but the empty
     * string.
     */
    private String openId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytravels_list);
        // Binding must come first: pullToRefreshLayout and the other view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        pullToRefreshLayout.setOnRefreshListener(this);
        // context has to be set before initView, which builds the adapter with it, and before
        // initData, which passes it to the dialog and the parser.
        context=this;
        // Registration lets onEventMainThread receive TravelsEvent posts; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        bindListener();
    }

    private void initView(){
        center_tv.setText("我的游记");
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        right_tv.setText("写游记");
        right_tv.setTextColor(getResources().getColor(R.color.main_color));
        ViewGroup.LayoutParams lp=right_tv.getLayoutParams();
        // LayoutParams take raw pixels, so this width of 180 does not scale with screen density.
        lp.width=180;
        right_tv.setLayoutParams(lp);
        right_tv.setPadding(0, 0, 20, 0);
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean isShow) {
            }
        });
        mAdapter=new MyTravelsListAdapter(context, list);
        listview.setAdapter(mAdapter);
    }

    private void initData(){
        MyApplication.showProgressDialog(context);
        RepositoryService.noteService.getUserNotes(MyApplication.getTokenServer(), openId,pageNo,pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideProgressDialog();
                List<TNotes> tlist = JSON.parseArray(FastJsonUtil.getResult(s,context), TNotes.class);
                // Worked example: page 1 returning 10 notes leaves 10 rows; a load-more with
                // pageNo 2 returning 4 makes 14; a refresh resets pageNo to 1, and its response
                // replaces all 14.
                if (pageNo==1){
                    list.clear();
                }
                // A null parse result adds nothing, but the code still notifies the adapter and
                // runs the empty-view check, so the current rows stay.
                if (tlist!=null){
                    list.addAll(tlist);
                }
                mAdapter.notifyDataSetChanged();
                SystemUtil.isNoDataForView(list, listview, nodata_tv);
            }
        });
    }

    private void bindListener(){
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,WriteTravelsTitleActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到游记更新事件时，从第一页重新加载
     */
    public void onEventMainThread(TravelsEvent event){
        // Events with isUpdate false are ignored; a true flag reloads from page 1, which replaces
        // the list when the response lands.
        if (event.isUpdate){
            pageNo=1;
            initData();
        }
    }


    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The reload waits 2000 ms on a Handler bound to the calling thread's looper. Both finish
        // calls then run straight after initData has only issued the request, so the indicators
        // close without waiting for the response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo=1;
                initData();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Stores the layout passed by the library in the field that ButterKnife set.
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageNo is raised before the request, so the response is appended rather than
                // replacing the list.
                pageNo++;
                initData();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }
    /**
     * Reads the activity's list instance directly, with no copy of its own; getItemId returns the
     * position as the id.
     */
    class MyTravelsListAdapter extends BaseAdapter {
        private List<TNotes> mList = new ArrayList<>();
        private Context mContext;

        public MyTravelsListAdapter(Context mContext, List<TNotes> route) {
            this.mContext = mContext;
            mList = route;
        }

        @Override
        public int getCount() {
            return this.mList.size();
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
            // A row is inflated only when no recycled view is offered; recycled rows get fresh
            // data and new listeners below.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.adapter_mytravels_item, parent, false);
            }
            final TNotes obj = mList.get(position);
            ModulePlay hp_play = ViewHolder.get(convertView, R.id.hp_play);
            // isHot is set before setData on every bind, because recycled rows reuse the same
            // ModulePlay.
            hp_play.isHot=true;
            hp_play.setData(obj);
            hp_play.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,TravelsViewActivity.class);
                    intent.putExtra("notesId",StringUtil.removeNull(obj.notesId));
                    startActivity(intent);
                }
            });
            hp_play.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showActionSheet(obj);
                    // Returning true consumes the long press, so the click listener above does not
                    // also fire for it.
                    return true;
                }
            });
            return convertView;
        }
    }
    public void showActionSheet(final TNotes tNotes){
        // The theme is applied to the activity before ActionSheet is created, so the sheet is
        // built with that style.
        context.setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet menuView = new ActionSheet(context, true);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("确定要删除记录？","删除");
        menuView.setItemClickListener(new ActionSheet. MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                MyApplication.showProgressDialog(context);
                RepositoryService.noteService.deleteNotes(MyApplication.getTokenServer(), tNotes.notesId, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        BaseResult baseresult= JSON.parseObject(s,BaseResult.class);
                        if (baseresult!=null){
                            // Only status "200" removes the row; the object removed is the same
                            // TNotes that getView bound to this row.
                            if(baseresult.getStatus().equals("200")){
                                list.remove(tNotes);
                                mAdapter.notifyDataSetChanged();
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context,"删除失败!",Toast.LENGTH_SHORT).show();
                            }

                        }
                        // The dialog is hidden after every response, whether the parse gave null,
                        // a success or a failure.
                        MyApplication.hideProgressDialog();
                    }
                });
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }
}
