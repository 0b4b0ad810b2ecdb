/*
 * Hosts a vertical container into which setData places one child fragment per page part, choosing
 * the fragment class from each part's code. The container and the child fragment manager are only
 * ready after onCreateView and onActivityCreated have run, so setData does nothing before then.
 * Each call hands the manager and container to ModuleUtil.removeAllModule. It then adds the new
 * fragments in list order within a single transaction, tagging each with the page code followed by
 * the part code.
 */
package com.velnotro.env.moduls.sp6;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.events.ModulEvent;
import com.velnotro.env.moduls.PART_GREAST_COMMENT_Fragment;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.util.ModuleUtil;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 根据页面的节点不同，添加不同的 碎片
 */
public class ModuleGroup extends Fragment {

    @Bind(R.id.gf_module_fl)
    LinearLayout gf_module_fl;

    int res_layout_id = 0;

    /**
     * Child fragment manager. It is null until initData runs, and setData uses that as its
     * readiness check.
     */
    FragmentManager manager;

    /**
     * Prefix for fragment tags. Set it before calling setData, because tags are built while
     * fragments are added.
     */
    private String pageCd="";
    private String scenicId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.activity_fragment_test, null);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initData: once manager is non-null, setData treats the group as
        // ready and needs res_layout_id already set.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        res_layout_id=R.id.gf_module_fl;

    }

    private void initData() {
        manager = getChildFragmentManager();
    }

    private void bindListener() {

    }

    public void setData(List<PagePartData> list) {
        // A call made too early or with a null list changes nothing, and the current modules are
        // not removed either.
        if (manager == null || list==null)
            return;

        ModuleUtil.removeAllModule(manager,gf_module_fl);

        FragmentTransaction transaction = manager.beginTransaction();

        for (int i=0;i<list.size();i++){
            PagePartData ppd=list.get(i);
            // After removeNull the code is safe for the string switch below, which would throw on
            // null. For example, page code "P1" and part "PART_HOT_PLAY" give the tag
            // "P1PART_HOT_PLAY", and two parts with the same code on one page get the same tag.
            String partCd = StringUtil.removeNull(ppd.getPartCd());

            // 标签用 页面编码 + 模块编码来命名
            String TAG=pageCd+partCd;
            // Codes with no matching case add nothing, so unknown parts are skipped.
            switch(partCd){
                case "PART_MASTER_RECOMMEND":
                    transaction.add(res_layout_id, new RecommendModule(ppd), TAG);
                    break;

                case "PART_RECOMMEND_PLAY":
                    transaction.add(res_layout_id, new TravelOrNotesModule(ppd), TAG);//游记
                    break;

                case "PART_RECOMMEND_TASK":
                    transaction.add(res_layout_id, new TaskModule(ppd), TAG);  //交任务
                    break;

                case "PART_RECOMMEND_DELICIOUS":
                    transaction.add(res_layout_id, new DeliciousModule(ppd), TAG); ////美食
                    break;

                case "PART_RECOMMEND_HOTEL":
                    transaction.add(res_layout_id, new HotelModule(ppd), TAG); ////民宿/标准酒店
                    break;

                case "PART_NEARBY_POI":
                    transaction.add(res_layout_id, new NearByPoiModule(ppd), TAG);  //周边
                    break;

                case "PART_TRIP_REMIND":
                    transaction.add(res_layout_id, new TripRemindModule(ppd), TAG);   //天气预报
                    break;

                case "PART_DELICIOUS_LIST":
                    transaction.add(res_layout_id, new FoodMenuModule(ppd), TAG);   //美食搜索
                    break;
                // This code adds no fragment. It only posts a ModulEvent with isNewFind set
                // through the default EventBus, once for each occurrence in the list.
                case "PART_NEW_DISCOVERY_TIP":
                    //透传事件，找新版的存在
                    ModulEvent mev=new ModulEvent();
                    mev.isNewFind=true;
                    EventBus.getDefault().post(mev);
                    break;

                case "PART_SCENIC_HEADER":   //景区页面用到的头
                    transaction.add(res_layout_id, new ScenicHeadModule(ppd), TAG);
                    break;
                case "PART_RECOMMEND_ACTIVITY":
                    transaction.add(res_layout_id, new ActivityModule(ppd), TAG);//活动
                    break;
                case "PART_CONTRIBUTE_LIST":
                    transaction.add(res_layout_id, new ContributionModule(ppd), TAG);  //风云榜
                    break;
                case "PART_GREAST_COMMENT":  //评论
                    transaction.add(res_layout_id, new PART_GREAST_COMMENT_Fragment(ppd), TAG);
                    break;
                case "PART_RECOMMEND_SCENIC":  //景区
                    transaction.add(res_layout_id, new ScenicModule(ppd), TAG);
                    break;
                case "PART_RESTAURANT_SUMMARY":  //美食详情介绍
                    transaction.add(res_layout_id, new RestaurantProfileModule(ppd), TAG);
                    break;
                case "PART_TASK_LIGHT":  //点灯有奖
                    transaction.add(res_layout_id, new LightModule(ppd), TAG);
                    break;
                case "PART_HOT_PLAY":    //热门玩法
                    transaction.add(res_layout_id, new HotPlayModule(ppd), TAG);
                    break;
            }
        }
        // Committed even when nothing was added. commit schedules the transaction rather than
        // running it at once.
        transaction.commit();
    }

    public String getPageCd() {
        return pageCd;
    }

    public void setPageCd(String pageCd) {
        this.pageCd = pageCd;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }
}
