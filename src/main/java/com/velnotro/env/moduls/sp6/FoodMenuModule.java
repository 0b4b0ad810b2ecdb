/*
 * Shows a grid of food menu entries, each with a cover image, a name and a price. The data comes
 * from the PagePartData given to the constructor. It is either held in it as a JSON array and
 * parsed at once, or fetched through the page part service, whose callback parses the reply and
 * rebuilds the adapter. onCreateView binds the grid, and onActivityCreated then calls initData, so
 * the grid is filled whether the view or the data is ready last. The inner adapter fills each row
 * from one FoodMenu.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.moduls.bean.FoodMenu;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FoodMenuModule extends BaseFragment {
    @Bind(R.id.food_menu_gv)
    MyGridView food_menu_gv;
    /**
     * Starts empty so the grid can be built before any data exists; both loading paths replace it
     * with a new parsed list rather than filling it in place.
     */
    List<FoodMenu> dataList = new ArrayList<>();
    FoodMenuAdapter mAdapter;
    PagePartData ppd;
    public FoodMenuModule(){}
    /**
     * With async loading the request goes out here, before any view exists; otherwise a non-empty
     * stored result is parsed now and shown once onActivityCreated runs.
     */
    public FoodMenuModule(PagePartData ppd){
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
                                        dataList= JSON.parseArray(FastJsonUtil.getResult(response,getActivity()),FoodMenu.class);
                                        // If the reply comes before the grid is bound, initData
                                        // does nothing here and the grid is filled later from
                                        // onActivityCreated.
                                        initData();
                                    }
                                });
            }else{
                if (!StringUtil.removeNull(ppd.getResult()).equals("")){
                    dataList= JSON.parseArray(StringUtil.removeNull(ppd.getResult()),FoodMenu.class);
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= View.inflate(getActivity(), R.layout.module_food_menu,null);
        // Binding must come before initData, which checks food_menu_gv for null.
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

    }
    /**
     * A new adapter is made on each call because dataList may now be a different list object; a
     * null list or an unbound grid makes this a no-op.
     */
    private void initData(){
        if (dataList != null && food_menu_gv != null){
            mAdapter=new FoodMenuAdapter(getActivity(),dataList);
            food_menu_gv.setAdapter(mAdapter);
        }
    }
    private void bindListener(){

    }
    /**
     * Holds the very list object passed in, so a later replacement of dataList only shows after
     * initData builds another adapter.
     */
    class FoodMenuAdapter extends BaseAdapter {
        private Context mContext;
        private List<FoodMenu> mList;
        public FoodMenuAdapter(Context context, List<FoodMenu> list) {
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
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_module_foodmenu,
                                parent, false);
            }
            FoodMenu obj = mList.get(position);
            ImageView h_image_iv = ViewHolder.get(convertView,
                    R.id.f_image_iv);
            TextView h_title_tv = ViewHolder.get(convertView,
                    R.id.f_title_tv);
            TextView h_price_tv = ViewHolder.get(convertView,
                    R.id.f_price_tv);
            // The texts are set before the image load; a failure there resets the image to the
            // placeholder.
            try {
                h_title_tv.setText(StringUtil.removeNull(obj.deliciousName));
                StringBuffer psb = new StringBuffer();
                // For price 25 the markup renders as ¥25 in orange, with the number enlarged by
                // the big tag.
                psb.append("<font color='#FF8800'>¥<big>"
                        + StringUtil.removeNull(obj.price)
                        + "</big></font>");
                h_price_tv.setText(Html.fromHtml(psb
                        .toString()));
                String url=StringUtil.removeNull(obj.coverpic);
                Picasso.with(mContext).load(url).placeholder(R.drawable.zwt_wlb_16_9).error(R.drawable.zwt_wlb_16_9).into(h_image_iv);
            } catch (Exception e) {
                // Cancelling first keeps a pending load from later writing into this image view
                // over the placeholder.
                Picasso.with(mContext).cancelRequest(h_image_iv);
                h_image_iv.setImageResource(R.drawable.zwt_wlb_16_9);
            }

            return convertView;
        }
    }

}
