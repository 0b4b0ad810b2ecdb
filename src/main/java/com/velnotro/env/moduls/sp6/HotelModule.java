/*
 * Shows a titled grid of recommended hotels with image, name and starting price, and opens the
 * hotel list or a hotel's details on a tap. A RecommendOutputBean comes from the PagePartData
 * passed in, either parsed from its stored result or fetched through the page part service.
 * onActivityCreated builds the adapter over dataList and lets initData fill the title, list and
 * container visibility and read the scenic and city codes from the part's request parameters. It
 * then wires the taps that pass those values on. The adapter and the fragment share one list,
 * which initData refills in place.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.HotelDetailsActivity;
import com.velnotro.env.activity.HotelListActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotelModule extends BaseFragment {
    @Bind(R.id.hotel_title)
    ModuleTitle hotel_title;
    @Bind(R.id.hotel_rl)
    RelativeLayout hotel_rl;
    @Bind(R.id.hotel_gv)
    MyGridView hotel_gv;
    List<RecommendItemBean> dataList=new ArrayList<>();
    HotelAdapter mAdapter;
    /**
     * Kept so initData can read the request parameters later; null with the no-arg constructor,
     * leaving scenicid and cityCode empty.
     */
    PagePartData ppd;
    /**
     * Stay empty until initData runs with a PagePartData; the title click sends whatever they hold
     * at that moment.
     */
    String scenicid="";
    String cityCode="";
    RecommendOutputBean rob;
    public HotelModule(){}
    public HotelModule(PagePartData ppd){
        if (ppd!=null){
            this.ppd=ppd;
            if (ppd.isAsyncLoad()){
                RepositoryService.pagepartService
                        .getPagePartData(MyApplication.getTokenServer(),
                                MyApplication.deviceToken,
                                ppd.getPartCd(), MyApplication.lng,
                                MyApplication.lat,
                                ppd.getPagePartLoadConfig().getReqParams(),
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        rob=JSON.parseObject(FastJsonUtil.getResult(response,getActivity()),RecommendOutputBean.class);
                                        // A reply before onActivityCreated only stores rob;
                                        // initData shows it once the adapter exists.
                                        if (getView() != null && mAdapter != null) {
                                            initData();
                                        }
                                    }
                                });
            }else{
                if (!StringUtil.removeNull(ppd.getResult()).equals("")){
                    rob=JSON.parseObject(StringUtil.removeNull(ppd.getResult()),RecommendOutputBean.class);
                }
            }

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= View.inflate(getActivity(), R.layout.module_hotel,null);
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
    /**
     * Must precede initData, which refreshes mAdapter.
     */
    private void initView() {
        mAdapter=new HotelAdapter(getActivity(),dataList);
        hotel_gv.setAdapter(mAdapter);
    }
    private void initData(){
        // A null rob leaves the list and the container's visibility as they were.
        if (rob != null){
            hotel_title.setTitle(StringUtil.removeNull(rob.title),StringUtil.removeNull(rob.titleDesc));
            // The container is hidden when the bean has no item list, and shown again when a later
            // call brings one.
            if (rob.items != null){
                // Refilled in place because HotelAdapter reads this same list object.
                dataList.clear();
                dataList.addAll(rob.items);
                mAdapter.notifyDataSetChanged();
                hotel_rl.setVisibility(View.VISIBLE);
            }else{
                hotel_rl.setVisibility(View.GONE);
            }
        }
        // Read on each initData call, including the one made by an async reply, whether or not rob
        // is set.
        if (ppd!=null){
            scenicid=StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("scenicid"));
            cityCode=StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("cityCode"));
        }

    }
    private void bindListener() {
        hotel_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),HotelListActivity.class);
                intent.putExtra("scenicid",scenicid);
                intent.putExtra("cityCode",cityCode);
                // Started through the activity rather than the fragment, unlike the row click
                // below.
                getActivity().startActivity(intent);
            }
        });
        hotel_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes dataList, the list the grid shows, to pass that hotel's
                // itemId and source to the details screen.
                Intent intent=new Intent(getActivity(),HotelDetailsActivity.class);
                intent.putExtra("hotelId",StringUtil.removeNull(dataList.get(position).itemId));
                intent.putExtra("source",dataList.get(position).source);
                startActivity(intent);
            }
        });
    }
    /**
     * Reads the fragment's dataList directly, so notifyDataSetChanged after a refill is enough to
     * redraw.
     */
    class HotelAdapter extends BaseAdapter {
        private Context mContext;
        private List<RecommendItemBean> mList;

        public HotelAdapter(Context context, List<RecommendItemBean> list) {
            mContext = context;
            mList = list;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a missing row is inflated; a recycled one is refilled below, so every field
            // must be set on each call.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_module_hotel,
                                parent, false);
            }
            RecommendItemBean obj = mList.get(position);
            ImageView h_image_iv = ViewHolder.get(convertView,
                    R.id.h_image_iv);
            TextView h_title_tv = ViewHolder.get(convertView,
                    R.id.h_title_tv);
            TextView h_price_tv = ViewHolder.get(convertView,
                    R.id.h_price_tv);
            // The texts are set before the image load; on an exception the image is reset to the placeholder.
            try {
                h_title_tv.setText(StringUtil.removeNull(obj.name));
                StringBuffer psb = new StringBuffer();
                // For price 199 the text reads ¥199 起, the amount enlarged in orange and the
                // suffix in grey.
                psb.append("<font color='#FF8800'><big>"+ "¥"
                        + StringUtil.removeNull(obj.price)
                        + "</big></font>");
                psb.append("<font color='#666666'>" + " 起"
                        + "</font>");
                h_price_tv.setText(Html.fromHtml(psb
                        .toString()));
                String url=StringUtil.removeNull(obj.coverpic);
                Picasso.with(mContext).load(url).placeholder(R.drawable.zwt_wlb_16_9).error(R.drawable.zwt_wlb_16_9).into(h_image_iv);
            } catch (Exception e) {
                // Cancelling any pending load keeps it from later replacing the placeholder in
                // this image view.
                Picasso.with(mContext).cancelRequest(h_image_iv);
                h_image_iv.setImageResource(R.drawable.zwt_wlb_16_9);
            }

            return convertView;
        }
    }
}
