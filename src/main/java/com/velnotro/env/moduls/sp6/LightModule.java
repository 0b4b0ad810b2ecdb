/*
 * Shows one featured place as a name and cover image, taken from the first item of a
 * recommendation result. Tapping it opens a task screen or an account screen. The PagePartData
 * given to the constructor supplies the result either inline or through an asynchronous request,
 * and the result is parsed into rob. initData reads rob once the views exist, so onCreateView must
 * bind the views before initData and bindListener run. The place id and name that initData stores
 * are what the click handler passes on.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.velnotro.env.task.TaskDlActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class LightModule extends BaseFragment {

    @Bind(R.id.poiname_tv)
    TextView poiname_tv;
    @Bind(R.id.light_iv)
    ImageView light_iv;
    @Bind(R.id.light_ly)
    LinearLayout light_ly;
    /**
     * Parsed result. It stays null for the no-argument constructor, for a null PagePartData or for
     * an empty inline result, and initData then leaves the views as laid out.
     */
    RecommendOutputBean rob;
    /**
     * Both stay empty until initData finds a first item, so a tap before then sends empty extras.
     */
    String poino="";
    String poiname="";

    public LightModule() {
    }

    public LightModule(PagePartData ppd) {
        super();
        if(ppd==null) return;
        // Async parts fetch their data with the app's tokens, the current longitude and latitude
        // and the part's request parameters. Inline parts already carry it as JSON.
        if (ppd.isAsyncLoad()) {
            RepositoryService.pagepartService.getPagePartData(MyApplication.getTokenServer(),MyApplication.deviceToken,
                    ppd.getPartCd(),  MyApplication.lng,
                    MyApplication.lat,ppd.getPagePartLoadConfig().getReqParams(),
                    new Response.Listener<String>() {
                        public void onResponse(String response) {
                            // The response can arrive before onCreateView has bound the views;
                            // initData then runs later from onActivityCreated.
                            rob = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()),
                                    RecommendOutputBean.class);
                            if (poiname_tv != null && light_iv != null) {
                                initData();
                            }
                        }
                    });
        }else{
            if (!StringUtil.removeNull(ppd.getResult()).equals("")) {
                rob = JSON.parseObject(StringUtil.removeNull(ppd.getResult()), RecommendOutputBean.class);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.module_light, null);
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
    private void initData() {
        // Only the first item is used; any further items are ignored.
        if(rob!=null&&rob.items!=null&&rob.items.size()>0) {
            RecommendItemBean rib =rob.items.get(0);
            poino=StringUtil.removeNull(rib.itemId);
            poiname=StringUtil.removeNull(rib.name);
            poiname_tv.setText(poiname);
            try {
                String path = StringUtil.removeNull(rib.coverpic);
                // A failed image load shows the placeholder drawable. Exceptions while building
                // the request are swallowed, so the name still shows.
                Picasso.with(getActivity()).load(path).error(R.drawable.zwt_wlb_1_1).into(light_iv);
            }catch (Exception e){}
        }
    }

    /**
     * 绑定监听事件
     */
    private void bindListener() {
        light_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    // 已登录，跳转任务页
                    Intent intent = new Intent(getActivity(), TaskDlActivity.class);
                    intent.putExtra("poino", poino);
                    intent.putExtra("poiname", poiname);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), PersonAccountsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
