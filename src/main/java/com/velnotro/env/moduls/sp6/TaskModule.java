/*
 * Shows a task card built from a RecommendOutputBean, which is either parsed from the page part's
 * inline result or fetched by an async page-part request. onCreateView binds the views, then
 * onActivityCreated fills them through initData and attaches the click handlers. A reply that
 * arrives after binding refreshes the views itself. The title opens TaskListActivity for the
 * current cityCode and scenicId. The image opens TaskGzActivity for the first item, or
 * PersonAccountsActivity when no user is set.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.task.TaskGzActivity;
import com.velnotro.env.task.TaskListActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 任务
 */
public class TaskModule extends BaseFragment{
	@Bind(R.id.task_iv)
	ImageView task_iv;
	@Bind(R.id.task_title)
	ModuleTitle task_title;
	String scenicId = "";
	String missionId = "";
	String missionName = "";
	public TaskModule(){};
	/**
	 * With isAsyncLoad true, the request is sent right away and rob stays null until the reply
	 * comes back; otherwise the inline result is parsed here, before any view exists.
	 */
	public TaskModule(PagePartData ppd){
		if(ppd!=null){
			if(ppd.isAsyncLoad()){
				RepositoryService.pagepartService.getPagePartData(
							MyApplication.getTokenServer(), 
							MyApplication.deviceToken, 
							ppd.getPartCd(), 
							MyApplication.lng, MyApplication.lat, 
							ppd.getPagePartLoadConfig().getReqParams(),
							getDatalistener);
			}
			else{
				// An empty result leaves rob null, so initData later shows nothing.
				if(!StringUtil.removeNull(ppd.getResult()).equals("")){
					rob = JSON.parseObject(StringUtil.removeNull(ppd.getResult()),RecommendOutputBean.class);
				}
			}
			scenicId = StringUtil.removeNull( ppd.getPagePartLoadConfig().getReqParams().get("scenicId"));
		}
	}
	/**
	 * Java runs field initializers before the constructor body, so this listener is already set
	 * when the constructor passes it to the request, even though it is declared below the
	 * constructor.
	 */
	private Response.Listener<String> getDatalistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        	rob = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()),RecommendOutputBean.class);
        	// task_title is non-null only after ButterKnife.bind has run, so a reply that arrives
        	// before onCreateView just stores rob for onActivityCreated to apply.
        	if(task_title!=null){
        		initData();
        	}
        }
    };
    
    
	RecommendOutputBean rob;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.module_task, null);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		bindListener();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		if(rob!=null){
			task_title.setTitle(StringUtil.removeNull(rob.title), StringUtil.removeNull(rob.titleDesc));
			if(rob.items!=null&&rob.items.size()>0){
				// Only the first item is used; its id and name are kept in fields for the image
				// click handler.
				RecommendItemBean rib = rob.items.get(0);
				missionId = StringUtil.removeNull(rib.itemId);
				missionName = StringUtil.removeNull(rib.name);
				try {
					String path = StringUtil.removeNull(rib.coverpic);
					Picasso.with(getActivity())
					.load(path)
					.error(R.drawable.zwt_wlb_4_3)
					.placeholder(R.drawable.zwt_wlb_4_3)
					.into(task_iv);
				} catch (Exception e) {
				}
			}
		}
	}
	

	/**
	 * 绑定监听
	 */
	private void bindListener(){
		task_title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), TaskListActivity.class);
				intent.putExtra("cityCode", MyApplication.cityCode);
				intent.putExtra("scenicId", scenicId);
				startActivity(intent);
			}
		});
		task_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(MyApplication.user!=null){
					Intent intent = new Intent(getActivity(), TaskGzActivity.class);
					intent.putExtra("missionId", missionId);
					intent.putExtra("missionName", missionName);
					startActivity(intent);
				}else{
					Intent intent = new Intent(getActivity(), PersonAccountsActivity.class);
					startActivity(intent);
				}
			}
		});
	}
}
