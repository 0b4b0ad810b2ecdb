/*
 * Fragment for a nearby-places block made of a title, a gallery of related scenic spots and a
 * five-column grid of cities. Its RecommendOutputBean is either parsed from the PagePartData
 * result in the constructor or arrives later from the page-part service through getDatalistener.
 * onActivityCreated first builds the grid and its adapter, then initData fills the views and
 * bindListener wires up the clicks. A response that arrives once the views and the adapter exist
 * is drawn again through initData. Clicks open the scenic list for a city or the detail page of a
 * spot.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.tigan.banhui.bean.GridViewGallery;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.activity.ScenicListActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.adapter.City_M_Adapter;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ScenicModule extends BaseFragment {
    @Bind(R.id.nearby_city_rv)
    RecyclerView nearby_city_rv; //周边城市
    @Bind(R.id.nearby_scenic_title)
    ModuleTitle nearby_scenic_title;    //周边景点标题
    @Bind(R.id.nearby_scenic_gg)
    GridViewGallery nearby_scenic_gg;   //相关景点


    City_M_Adapter mAdapter;


    /**
     * initData replaces dataList with rob.items, and item clicks index into it. cityList is the
     * adapter's own list, so it is only ever changed in place.
     */
    List<RecommendItemBean> dataList = new ArrayList<>();
    List<RecommendItemBean> cityList = new ArrayList<>();

    /**
     * cityCode starts with a fixed default, but whenever ppd is set, initData overwrites both
     * values from the request parameters, even with an empty string.
     */
    String scenicid = "", cityCode = "340100";

    /**
     * This is a field initializer, so it exists before the constructor body runs and can be passed
     * to the request there.
     */
    private Response.Listener<String> getDatalistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // This can arrive before onActivityCreated, when mAdapter and the views are still null,
            // or after the views are unbound; then rob is only kept for a later initData.
            rob = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()), RecommendOutputBean.class);
            // initData dereferences mAdapter and both views, so it runs here only after
            // onActivityCreated has created them.
            if (mAdapter != null && nearby_scenic_title != null && nearby_scenic_gg != null) {
                initData();
            }
        }
    };

    PagePartData ppd;
    RecommendOutputBean rob;

    /**
     * Stores ppd for the parameter lookup in initData. A null ppd leaves rob, scenicid and
     * cityCode at their defaults.
     */
    public ScenicModule(PagePartData ppd) {
        if (ppd != null) {
            this.ppd = ppd;
            if (ppd.isAsyncLoad()) {
                RepositoryService.pagepartService.getPagePartData(MyApplication.getTokenServer(),
                        MyApplication.deviceToken, ppd.getPartCd(), MyApplication.lng, MyApplication.lat, ppd.getPagePartLoadConfig()
                                .getReqParams(), getDatalistener);

            } else {
                if (!StringUtil.removeNull(ppd.getResult()).equals("")) {
                    rob = JSON.parseObject(StringUtil.removeNull(ppd.getResult()), RecommendOutputBean.class);

                }
            }

        }


    }

    public ScenicModule() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.module_nearby_scenic, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        bindListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Five cities per row. The adapter receives cityList itself, which is why initData clears
        // and refills that list rather than assigning a new one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        nearby_city_rv.setLayoutManager(gridLayoutManager);
        mAdapter = new City_M_Adapter(cityList);
        nearby_city_rv.setAdapter(mAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (rob != null) {
            nearby_scenic_title.setTitle(StringUtil.removeNull(rob.title), StringUtil.removeNull(rob.titleDesc));
            dataList = rob.items;
            if (dataList != null) {
                nearby_scenic_gg.setData(dataList);
            }
            // notifyDataSetChanged is needed because the adapter's list was changed in place.
            if (rob.citys != null) {
                cityList.clear();
                cityList.addAll(rob.citys);
                mAdapter.notifyDataSetChanged();
            }

        }

        if (ppd != null) {
            scenicid = StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("scenicid"));
            cityCode = StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("cityCode"));
        }

    }

    /**
     * 绑定监听
     */
    private void bindListener() {
        nearby_scenic_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScenicListActivity.class);
                intent.putExtra("scenicid", scenicid);
                intent.putExtra("cityCode",cityCode);
                getActivity().startActivity(intent);
            }
        });
        nearby_scenic_gg.setOnItemClickListener(new GridViewGallery.onItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList, the same list that initData last gave to the gallery.
                RecommendItemBean obj = dataList.get(position);
                Intent intent = new Intent(getActivity(), ScenicDetailsSp6Activity.class);
                intent.putExtra("scenicId", StringUtil.removeNull(obj.itemId));
                intent.putExtra("scenicName", StringUtil.removeNull(obj.name));
                intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
                startActivity(intent);

            }
        });
        // A city cell passes its RecommendItemBean, and its itemId is sent as cityCode. The list
        // therefore opens for the tapped city, not the current one.
        mAdapter.setOnRItemClickListener(new City_M_Adapter.onRItemClickListener() {
            @Override
            public void onRItemClick(View v, Object data) {
                RecommendItemBean obj = (RecommendItemBean) data;
                Intent intent  = new Intent(getActivity(), ScenicListActivity.class);
                intent.putExtra("cityCode",obj.itemId);
                getActivity().startActivity(intent);
            }
        });


    }


}
