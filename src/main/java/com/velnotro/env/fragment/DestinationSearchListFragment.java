/*
 * Loads the whole destination list in one request and shows it as an expandable list of groups and
 * their subScenics children. Pull gestures are turned off, and the adapter is created only inside
 * the response handler, so the list has no adapter until the first reply with a result.
 * onActivityCreated runs initView, which obtains the inner ExpandableListView, before initData,
 * whose handler sets the adapter on that view.
 */
package com.velnotro.env.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;
import com.velnotro.env.adapter.DestinationSearchListAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.base.BaseResultBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DestinationSearchListFragment extends BaseFragment {
    @Bind(R.id.destinationsearch_expandableListView)PullToRefreshExpandableListView mPullexpandableListView;
    private DestinationSearchListAdapter mAdapter;  
    private static final String KEY="key";  
    private List<Map<String, Object>> groupData=new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> groupData2=new ArrayList<Map<String, Object>>();
    private List<List <Map<String, Object>> > childData=new ArrayList<List<Map<String,Object>>>();

    ExpandableListView evlistview;
    private int pageNumber=1;
    @Bind(R.id.sh)EditText sh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=View.inflate(getActivity(),R.layout.fragment_destinationsearchlist,null);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        bindListener();
    }
    private void initView(){
        // DISABLED turns off both pull directions, so this list is never refreshed by a gesture.
        mPullexpandableListView.setMode(PullToRefreshBase.Mode.DISABLED);
        evlistview = mPullexpandableListView.getRefreshableView();
    }
    private void initData(){
        String searchKey = sh.getText().toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put("tokenServer", "");
        map.put("searchKey", "");
        // Asks for page 1 with a page size of 1000, so all groups are expected in a single reply.
        RepositoryService.scenicService.findDestinationList("","","",1,1000, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BaseResultBean<List<Map<String, Object>>> resultBean=JsonUtil.convertListMap(response, Map.class, getActivity());
                if(resultBean.getResult()!=null){
                    // groupData now points at the parsed list itself, replacing the field's
                    // initial empty list.
                    groupData=resultBean.getResult();
                    for(int i=0;i<groupData.size();i++){
                        String destinationsearch = groupData.get(i).get("name").toString();
                        // Each group's subScenics list is appended to childData in group order, so
                        // child list i belongs to group i.
                        groupData2 = (List<Map<String, Object>>) groupData.get(i).get("subScenics");
                        childData.add(groupData2);
                    }
                    // The adapter is built here, after both lists are filled, because groupData
                    // was just replaced and an adapter made earlier would still hold the old list.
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
                    evlistview.setAdapter(mAdapter);

                }
            }
        });

    }
    private void bindListener(){}

}
