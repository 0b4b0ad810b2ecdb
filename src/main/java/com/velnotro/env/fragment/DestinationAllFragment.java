/*
 * Shows destinations as an expandable list of groups, each with the child entries the server
 * returns under subScenics. onActivityCreated builds the adapter over groupData and childData,
 * requests page 1, then hooks the pull-down and pull-up handlers. Every response goes through one
 * listener that appends the page's groups, appends their children in the same order and refreshes
 * the adapter. groupData and childData must stay index-aligned, because a clicked group's position
 * selects its child list. Attaching the fragment and showing it again each post an app-action
 * record.
 */
package com.velnotro.env.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.DestinationDetailsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.adapter.DestinationSearchListAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.base.BaseResultBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.JsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DestinationAllFragment extends BaseFragment {
    @Bind(R.id.destinationsearch_expandableListView)PullToRefreshExpandableListView mPullexpandableListView;
    private DestinationSearchListAdapter mAdapter;  
    private static final String KEY="key";  
    /**
     * Group maps shown by the adapter; this one list instance is only cleared or appended in
     * place, so the adapter built in initView keeps seeing it.
     */
    private List<Map<String, Object>> groupData=new ArrayList<Map<String, Object>>();
    /**
     * Scratch reference to the child list last taken from a group while a response is read.
     */
    private List<Map<String, Object>> groupData2=new ArrayList<Map<String, Object>>();
    /**
     * One child list per group, in group order, shared with the adapter like groupData.
     */
    private List<List <Map<String, Object>> > childData=new ArrayList<List<Map<String,Object>>>();

    ExpandableListView evlistview;
    /**
     * pageNo is the page last requested: pull-up advances it and pull-down resets it to 1, while
     * pageSize asks for up to 1000 groups per page.
     */
    int pageNo=1;
    int pageSize=1000;
    @Bind(R.id.nodata_tv)TextView nodata_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=View.inflate(getActivity(),R.layout.fragment_destination_all,null);
        // Fills the @Bind fields from the inflated view; initView and the listeners need them, so
        // this must happen before onActivityCreated.
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates mAdapter and evlistview, which the response listener
        // uses, before initData sends the first request and bindListener adds the refresh
        // handlers.
        initView();
        initData(pageNo);
        bindListener();
    }
    private void initView(){
        // BOTH lets the user pull down to reload and pull up to fetch the next page.
        mPullexpandableListView.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new DestinationSearchListAdapter
                (
                        getActivity(), //这是上下文对象 
                        groupData, //这是组的数据源 
                        R.layout.item_group_destinationsearch,  //这是组的视图资源 
                        new String[]{KEY},  //这是组的视图对应的key 
                        new int[]{android.R.id.text1}, //这是组的视图布局资源id 
                        childData, //这是子list的数据源 
                        R.layout.item_child_desitinationsearch, //这是子项的视图资源id 
                        new String[]{KEY},  //这是子项的视图对应的key 
                        new int[]{android.R.id.text1}  //这是子项的视图布局资源id 
                );
        // The adapter goes on the inner ExpandableListView, not on the pull-to-refresh wrapper.
        evlistview = mPullexpandableListView.getRefreshableView();
        evlistview.setAdapter(mAdapter);
    }
    private void initData(int pageNo){
        // The same listener handles every page, so groups from all pages accumulate in groupData.
        RepositoryService.scenicService.findDestinationList(MyApplication.getTokenServer(),"","",pageNo,pageSize, listener);
    }
    private Response.Listener<String> listener = new Response.Listener<String>() {
    @Override
    public void onResponse(String response) {
        // JsonUtil turns the response into a result bean whose result is a list of group maps; a
        // null result adds nothing.
        BaseResultBean<List<Map<String, Object>>> resultBean=JsonUtil.convertListMap(response, Map.class,getActivity());
        if(resultBean.getResult()!=null){
            List<Map<String, Object>> grouplist=resultBean.getResult();
            // For example, with 3 groups already held and a page of 2, groupData grows to 5 and
            // the loop below visits indices 3 and 4.
            groupData.addAll(grouplist);
            // The loop walks only the groups added by this page, so each group's children are
            // appended to childData once and childData stays aligned with groupData.
            for(int i=groupData.size()-grouplist.size();i<groupData.size();i++){
                // The cast expects each group's children as a list of maps under subScenics; a
                // group without that key adds null to childData, which still keeps the indices
                // aligned.
                groupData2 = (List<Map<String, Object>>) groupData.get(i).get("subScenics");
                childData.add(groupData2);
            }
            mAdapter.notifyDataSetChanged();
            // Each successful response replaces the click listener; the listener reads childData
            // at click time, so it sees the current data.
            evlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    Intent intent = new Intent(getActivity(),DestinationDetailsActivity.class);
                    // groupPosition indexes childData directly, which relies on it being aligned
                    // with groupData.
                    List<Map<String,Object>> childlist=childData.get(groupPosition);
                    intent.putExtra("scenicId", StringUtil.removeNull(childlist.get(childPosition).get("id")));
                    intent.putExtra("scenicName", StringUtil.removeNull(childlist.get(childPosition).get("name")));
                    // Besides going into the intent, the chosen id is stored in the app-wide
                    // MyApplication.scenicId.
                    MyApplication.scenicId = StringUtil.removeNull(childlist.get(childPosition).get("id"));
                    startActivity(intent);
                    // Returning false reports the click to the ExpandableListView as not handled.
                    return false;
                }
            });
            mPullexpandableListView.onRefreshComplete();
            // The empty view is chosen from groupData, so the list shows whenever any group exists.
            isNoDataForView(groupData,mPullexpandableListView, nodata_tv);
        }else{
            // With a null result the pull indicator is still stopped, but the list and the no-data
            // view are left as they were.
            mPullexpandableListView.onRefreshComplete();
        }
    }
};
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each attach posts an app-action record with the fixed code 006, the current time,
        // MyApplication.sys_version, the device model and the network type, answered through
        // SystemConfig.listener.
        RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                StringUtil.removeNull(MyApplication.deviceToken),1,1,"006", DateUtil.getDateSSSToString(),
                MyApplication.sys_version, Build.MODEL,MyApplication.network_Type, SystemConfig.listener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible posts the same record as onAttach; hiding posts nothing.
        if(!hidden) {
            RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                    StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "006", DateUtil.getDateSSSToString(),
                    MyApplication.sys_version, Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
        }
    }
    private void bindListener(){
        mPullexpandableListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // The lists the adapter was built with in initView are cleared in place, so the
                // adapter shows the reloaded data after a pull-down.
                groupData.clear();
                groupData2=new ArrayList<Map<String, Object>>();
                childData.clear();
                // Notifying right after the clear makes the list show empty while the reload is
                // pending, instead of rows the adapter no longer holds.
                mAdapter.notifyDataSetChanged();
                pageNo=1;
                initData(pageNo);

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Pull-up asks for the next page, whose groups the listener's offset loop appends
                // after the current ones.
                pageNo++;
                initData(pageNo);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Shows the list and hides the no-data view when the list has any element; a null or empty
     * list does the opposite.
     */
    private void isNoDataForView(List list,PullToRefreshExpandableListView listview, View view){
        if(list!=null&&list.size()>0){
            listview.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }else{
            listview.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
}
