/*
 * Shows a paged list of hot destinations, loaded ten at a time. initData resets to page 1, sends
 * the request and attaches a fresh adapter over the shared list; pull-down asks for page 1 again
 * and pull-up for the next page, all answered by one listener. That listener parses the JSON into
 * HotDestination items, replaces the list for page 1 or appends otherwise, and toggles the no-data
 * view. A ReloadEvent from EventBus reruns initData, and attaching or showing the fragment posts
 * an app-action record.
 */
package com.velnotro.env.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.DestinationDetailsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.adapter.M_DestinationAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.HotDestination;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.events.ReloadEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DestinationHotFragment extends BaseFragment {
    @Bind(R.id.pListview) PullToRefreshListView pListview;
    private M_DestinationAdapter mAdapter;
    /**
     * The single list instance behind every adapter this fragment creates; it is only cleared or
     * appended in place.
     */
    private List<HotDestination> list = new ArrayList<HotDestination>();
    /**
     * The listener reads pageNo when a reply arrives to choose between replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private ListView actListView;
    private String cityCode="";
    @Bind(R.id.nodata_tv)TextView nodata_tv;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_destination_hot, null);
        // Binds pListview and nodata_tv, which initData and bindListener use in onActivityCreated.
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before bindListener, because it sets actListView, on which
        // bindListener sets the item click listener.
        initData();
        bindListener();
    }
    private void initData() {
        pageNo = 1;
        // pageNo is reset first so the reply to this request replaces the list rather than
        // appending to it.
        RepositoryService.scenicService.findHotDestinationList(MyApplication.getTokenServer(),cityCode,pageNo,pageSize, listener);
        pListview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = pListview.getRefreshableView();
        registerForContextMenu(actListView);
        // A new adapter is created on every call, including each ReloadEvent, but it wraps the
        // same list, so the items already there stay until the first page replaces them.
        mAdapter=new M_DestinationAdapter(getActivity(),list);
        actListView.setAdapter(mAdapter);
    }
    private Response.Listener<String> listener=new Response.Listener<String>(){
        @Override
        public void onResponse(String response) {
            // New items are appended; a first page replaces what the list held before.
            List<HotDestination> list1 = JSON.parseArray(FastJsonUtil.getResult(response,getActivity()), HotDestination.class);
            // The pull indicator stops for every response, whether or not it held a list.
            pListview.onRefreshComplete();
            if (list1 != null) {
                // After a pull-down pageNo is 1, so up to 10 fresh items replace the old ones;
                // after one pull-up it is 2, and that page's items follow the first 10.
                if (pageNo == 1) {
                    list.clear();
                }
                list.addAll(list1);
                mAdapter.notifyDataSetChanged();
            }
            // Runs even when list1 is null, so a reply without a list while the list is empty
            // shows the no-data view.
            isNoDataForView(list,pListview, nodata_tv);
        }
    };
    private void bindListener(){
        pListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                // Asks for page 1 again without recreating the adapter, unlike initData.
                RepositoryService.scenicService.findHotDestinationList(MyApplication.getTokenServer(),cityCode,pageNo,pageSize, listener);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNo is advanced before the request so the listener appends this page's items.
                pageNo++;
                RepositoryService.scenicService.findHotDestinationList(MyApplication.getTokenServer(),cityCode,pageNo,pageSize, listener);
            }
        });
        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks while no items are loaded.
                if(list!=null&&list.size()>0){
                    // position counts the pull-to-refresh header row
                    HotDestination obj = list.get(position-1);
                    Intent intent = new Intent(getActivity(), DestinationDetailsActivity.class);
                    intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
                    intent.putExtra("scenicName", StringUtil.removeNull(obj.getName()));
                    // The id is also stored in MyApplication.scenicId for use across the app.
                    MyApplication.scenicId = StringUtil.removeNull(obj.getId());
                    startActivity(intent);
                }

            }
        });

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each attach posts an app-action record with the fixed code 005, answered through
        // SystemConfig.listener.
        RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                StringUtil.removeNull(MyApplication.deviceToken),1,1,"005",DateUtil.getDateSSSToString(),
                MyApplication.sys_version, Build.MODEL,MyApplication.network_Type,SystemConfig.listener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again posts the same record; hiding posts nothing.
        if(!hidden){
            RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                    StringUtil.removeNull(MyApplication.deviceToken),1,1,"005",DateUtil.getDateSSSToString(),
                    MyApplication.sys_version, Build.MODEL,MyApplication.network_Type,SystemConfig.listener);
        }
    }

    /**
     * A non-empty list shows the list view and hides the no-data view; a null or empty one does
     * the reverse.
     */
    private void isNoDataForView(List list,PullToRefreshListView listview, View view){
        if(list!=null&&list.size()>0){
            listview.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }else{
            listview.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so ReloadEvents reach the fragment
        // between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread on the main thread for each posted ReloadEvent, and it
     * reloads from page 1.
     */
    public void onEventMainThread(ReloadEvent event){
        initData();
    }
}
