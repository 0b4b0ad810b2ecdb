/*
 * Shows a titled list of recommended items, each drawn by a ModulePlay row, and opens a detail
 * screen when a row is tapped. A RecommendOutputBean is taken from the PagePartData passed in,
 * parsed from its stored result or fetched through the page part service. onActivityCreated
 * creates the adapter over dataList, then initData copies the bean's title and items into the
 * views, and bindListener wires the title and row taps. The fragment's dataList is the same list
 * the adapter reads, so updates refill it in place.
 */
package com.velnotro.env.moduls.sp6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.activity.sp6.TravelOrNotesListActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotPlayModule extends BaseFragment {
    @Bind(R.id.hot_play_title)
    ModuleTitle hot_play_title;
    @Bind(R.id.hot_play_listview)
    MyListView hot_play_listview;
    HotPlayAdapter mAdapter;
    List<RecommendItemBean> dataList = new ArrayList<>();
    RecommendOutputBean rob;

    /**
     * With this constructor rob stays null, so the title is never set and the list stays empty.
     */
    public HotPlayModule() {
    }

    /**
     * An async part sends its request at once and gets the reply in getDatalistener; otherwise a
     * non-empty stored result is parsed into rob here.
     */
    public HotPlayModule(PagePartData ppd) {
        if (ppd != null) {
            if (ppd.isAsyncLoad()) {
                RepositoryService.pagepartService
                        .getPagePartData(MyApplication.getTokenServer(),
                                MyApplication.deviceToken,
                                ppd.getPartCd(), MyApplication.lng,
                                MyApplication.lat,
                                ppd.getPagePartLoadConfig().getReqParams(), getDatalistener);
            } else {
                if (!StringUtil.removeNull(ppd.getResult()).equals("")) {
                    rob = JSON.parseObject(StringUtil.removeNull(ppd.getResult()), RecommendOutputBean.class);

                }
            }
        }

    }

    /**
     * The field initializer runs before the constructor body, so the listener already exists when
     * the constructor passes it to the request.
     */
    private Response.Listener<String> getDatalistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            rob = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()), RecommendOutputBean.class);
            // Before onActivityCreated neither the adapter nor the view exists; the parsed rob is
            // kept and shown when onActivityCreated calls initData.
            if (mAdapter != null && getView() != null) {
                initData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.module_hot_play, null);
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
     * Must run before initData, which calls notifyDataSetChanged on mAdapter.
     */
    private void initView() {
        mAdapter = new HotPlayAdapter(getActivity(), dataList);
        hot_play_listview.setAdapter(mAdapter);
    }

    /**
     * A null rob leaves title and list untouched; a null item list updates the title only.
     */
    private void initData() {
        if (rob != null) {
            hot_play_title.setTitle(StringUtil.removeNull(rob.title), StringUtil.removeNull(rob.titleDesc));
            if (rob.items != null) {
                // Cleared and refilled rather than replaced, because the adapter holds this same
                // list object.
                dataList.clear();
                dataList.addAll(rob.items);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void bindListener() {
        hot_play_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The list screen gets only the fixed module extra, no item data.
                Intent intent = new Intent(getActivity(), TravelOrNotesListActivity.class);
                intent.putExtra("module", "热门");
                startActivity(intent);
            }
        });
        hot_play_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // Position indexes dataList directly, which matches the adapter's rows since both
                // share one list.
                RecommendItemBean rib = dataList.get(position);
                if (rib != null) {
                    // Only Note and Route items open a screen; for example a Route with itemId 42
                    // starts TravelDetailsActivity with routeid 42 and fromactivity public, and
                    // any other type is ignored.
                    switch (StringUtil.removeNull(rib.itemType)) {
                        case "Note":
                            Intent intent = new Intent(getActivity(), TravelsViewActivity.class);
                            intent.putExtra("notesId", StringUtil.removeNull(rib.itemId));
                            intent.putExtra("isPublish", true);
                            startActivity(intent);
                            break;
                        case "Route":
                            Intent intent1 = new Intent(getActivity(), TravelDetailsActivity.class);
                            intent1.putExtra("routeid", StringUtil.removeNull(rib.itemId));
                            intent1.putExtra("fromactivity", "public");
                            startActivity(intent1);
                            break;

                        default:
                            break;
                    }
                }

            }
        });
    }

    class HotPlayAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * The initial empty list is replaced by the constructor argument.
         */
        private List<RecommendItemBean> mList = new ArrayList<>();

        public HotPlayAdapter(Context mContext, List<RecommendItemBean> mList) {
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

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(
                                R.layout.adapter_module_hot_play_item,
                                parent, false);
            }
            RecommendItemBean obj = mList.get(position);
            ModulePlay hp_play = ViewHolder.get(convertView,
                    R.id.hp_play);
            // Set on each call, before setData, so a recycled row also carries the flag.
            hp_play.isHot = true;
            hp_play.setData(obj);
            return convertView;
        }
    }


}
