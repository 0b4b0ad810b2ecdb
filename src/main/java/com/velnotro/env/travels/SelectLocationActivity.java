/*
 * Lets the user pick a place, first from a nearby list and then from a keyword search, and returns
 * the chosen name and id to the caller. Both request types share one listener. It clears mlist
 * when pageNo is 1 and appends otherwise, so pageNo decides between replacing and paging. A
 * pull-up raises pageNo and asks the nearby service while searchKey is empty, and the search
 * service otherwise. A row tap sends result code 4, echoing back the caller's position, and
 * finishes.
 */
package com.velnotro.env.travels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记,选择位置
 */
public class SelectLocationActivity extends BaseActivity{


    @Bind(R.id.searh_et)
    EditText searh_et;
    @Bind(R.id.m_listview)
    PullToRefreshListView m_listview;
    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.back_tv)
    TextView back_tv;
    @Bind(R.id.ok_tv)
    TextView ok_tv;


    Context context;
    SLAdapter mAdapter;
    /**
     * Shared by reference with SLAdapter; the response listener fills it and the item click reads
     * from it.
     */
    List<SearchInfo> mlist=new ArrayList<>();
    int pageNo=1;
    int pageSize=10;
    /**
     * Empty means nearby mode; it changes only when ok_tv is tapped, so a pull-up keeps using the
     * last submitted key.
     */
    String searchKey="";
    /**
     * The index received from the caller in the "position" extra, sent back unchanged with the
     * result.
     */
    int position4=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        context=this;
            initView();
        initData();
        bindListener();
    }

    private void initView(){
        // mutate gives this view its own drawable state, so the alpha of 0, full transparency,
        // does not spread to other views using the same background resource.
        ok_tv.getBackground().mutate().setAlpha(0);
        // Only the pull-up gesture is enabled, which is why onPullDownToRefresh has an empty body.
        m_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAdapter=new SLAdapter(context, mlist);
        m_listview.setAdapter(mAdapter);
    }

    private void initData(){
        position4=getIntent().getIntExtra("position",0);
        MyApplication.showProgressDialog(context);
        // The first load is a nearby list, page 1 of 5 items, while pageNo stays 1. A pull-up
        // before any search loads the nearby list's next page.
        RepositoryService.scenicService.getNearByScenicList(MyApplication.lat, MyApplication.lng, 1, 5, listener);
    }

    private void bindListener(){
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey=StringUtil.removeNull(searh_et.getText().toString());
                // An empty key only shows a toast, but searchKey has already been set to empty,
                // which sends later pull-ups back to the nearby list.
                if (searchKey.equals("")){
                    Toast.makeText(context,"请输入搜索关键字",Toast.LENGTH_SHORT).show();
                }else{
                    // 新的搜索从第一页开始
                    pageNo=1;
                    getData();
                }
            }
        });
        m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the list view run one ahead of mlist, so position 1 maps to mlist
                // index 0.
                SearchInfo obj= mlist.get(position-1);
                Intent intent=new Intent();
                intent.putExtra("position",position4);
                intent.putExtra("location", StringUtil.removeNull(obj.getName()));
                intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
                // The result code is 4 rather than RESULT_OK; location and scenicId go through
                // removeNull before they are sent.
                setResult(4,intent);//回传选中的位置
                finish();
            }
        });
        m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Example: after the first nearby load, pageNo goes from 1 to 2 and nearby page 2
                // of 5 items is appended; after a search, it asks for search page 2 with a
                // pageSize of 10.
                pageNo++;
                if (searchKey.equals("")) {
                    RepositoryService.scenicService.getNearByScenicList(MyApplication.lat, MyApplication.lng, pageNo, 5, listener);
                } else {
                    getData();
                }
            }
        });
    }

    private Response.Listener<String> listener=new Response.Listener<String>() {
        @Override
        public void onResponse(String s) {
            // A null parse result keeps the existing rows, and only the empty check below can
            // change which view shows.
            List<SearchInfo> list = JSON.parseArray(FastJsonUtil.getResult(s,context), SearchInfo.class);
            if (pageNo==1){
                mlist.clear();
            }
            if (list!=null){
                mlist.addAll(list);
                m_listview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
            // mlist is assigned once, where the field is declared, so the size test is what shows
            // no_value when nothing has been loaded.
            if (mlist==null||mlist.size()==0){
                m_listview.setVisibility(View.GONE);
                no_value.setVisibility(View.VISIBLE);
            }
            // onRefreshComplete ends the pull-up indicator for both nearby and search responses.
            m_listview.onRefreshComplete();
            MyApplication.hideProgressDialog();
        }
    };

    private void getData(){
        // Search pages hold pageSize (10) rows and nearby pages 5; here longitude is passed before
        // latitude, the reverse of the order in the nearby call.
        RepositoryService.searchService.searchMorePoiInfo(
                MyApplication.getTokenServer(), MyApplication.deviceToken, searchKey, 8, MyApplication.lng, MyApplication.lat, pageNo, pageSize, listener);
    }



    /**
     * Holds the activity's mlist and shows only each entry's name; row taps are handled by
     * m_listview's item listener, not here.
     */
    class SLAdapter extends BaseAdapter {
        private List<SearchInfo> mList;
        private Context mContext;

        public SLAdapter(Context mContext, List<SearchInfo> route) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.adapter_select_location, parent, false);
            }
            TextView slName_tv=ViewHolder.get(convertView, R.id.slName_tv);
            SearchInfo obj= mList.get(position);
            slName_tv.setText(StringUtil.removeNull(obj.getName()));
            return convertView;
        }
    }
}
