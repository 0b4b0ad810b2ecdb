/*
 * Shows a paged list of type 3 collections in a SwipeListView with pull-to-refresh, opens a
 * restaurant detail screen on tap, and deletes an entry after confirmation in an action sheet.
 * onActivityCreated first runs initView, which creates allco_list and the CollectAdapter that
 * shares it. It then runs initdata, which requests page pageNo, and finally bindListener, which
 * needs the adapter to exist. The listener appends every returned page to allco_list. Refresh and
 * a successful delete clear the list and reset pageNo to 1 before requesting again, while
 * load-more only advances pageNo.
 */
package com.velnotro.env.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.adapter.CollectAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.CollectNewBean;
import com.velnotro.env.bean.RestaurantBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.widget.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class CGCollectFragment extends BaseFragment implements
        PullToRefreshLayout.OnRefreshListener{

    CollectAdapter collectAdapter;
    @Bind(R.id.no_value)
    TextView no_value;

    @Bind(R.id.swipelistview)
    SwipeListView swipelistview;

    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Created in initView and shared by reference with collectAdapter. Every load appends to it,
     * and only refresh or a successful delete clears it.
     */
    private List<CollectNewBean> allco_list;
    /**
     * pageNo starts at 1 and rises by one for each load-more; pageSize 10 is sent with every
     * request.
     */
    int pageNo = 1;
    int pageSize = 10;
    boolean isready = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent and its views are bound at once, so they exist
        // by the time onActivityCreated runs.
        View view = View.inflate(getActivity(), R.layout.fragment_allcollect, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before bindListener, because collectAdapter is created in initView and
        // used in bindListener.
        initView();
        initdata();
        bindListener();
    }

    private void bindListener() {
        swipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row position is used directly as the allco_list index. The item's collection
                // string is parsed as a RestaurantBean to get the number and name for the detail
                // screen.
                RestaurantBean restaurantBean = JSON.parseObject(allco_list.get(position).getCollection(), RestaurantBean.class);
                Intent intent3 = new Intent(getActivity(), RestRantDetailsActivity.class);
                intent3.putExtra("restaurantno", StringUtil.removeNull(restaurantBean.restaurantno));
                intent3.putExtra("name", StringUtil.removeNull(restaurantBean.restaurantname));
                startActivityForResult(intent3,1);
            }

        });

        // A right-side action on a row parses the same collection JSON and passes its restaurant
        // number to showActionSheet for confirmation.
        collectAdapter.setOnRightItemClickListener(new CollectAdapter.onRightItemClickListener() {

            @Override
            public void onRightItemClick(View v, int position) {
                RestaurantBean restaurantBean = JSON.parseObject(allco_list.get(position).getCollection(), RestaurantBean.class);
                final String id = StringUtil.removeNull(restaurantBean.restaurantno);
                showActionSheet(id);
            }
        });

    }

    //删除收藏的接口
    public void showActionSheet(final String id) {
        getActivity().setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet menuView = new ActionSheet(getActivity(), true);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("确定要删除记录？", "删除");

        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // The id captured from the row is sent with the token, and canclecollectlistener
                // hides the dialog shown here.
                MyApplication.showProgressDialog(getActivity());
                RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), id, canclecollectlistener);
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    // 删除收藏监听
    private Response.Listener<String> canclecollectlistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            // The dialog is hidden first, so it closes whether the delete succeeded, failed or
            // could not be parsed.
            MyApplication.hideProgressDialog();
            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult != null) {
                if (baseresult.getStatus().equals("200")) {
                    // On success the list is emptied and the adapter notified before reloading
                    // from page 1, so the reload replaces the rows instead of appending to the old
                    // ones.
                    allco_list.clear();
                    collectAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    initdata();
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Appending "" turns a null message into the text null.
                    Toast.makeText(getActivity(), baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "失败!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The reload starts after a 2000 ms delay. Both finish calls run right after the request
        // is sent, not when its response arrives.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                // 这里是刷新网络数据代码
                pageNo = 1;
                // Clearing and notifying before the request removes the old rows, so page 1 is not
                // appended to them.
                allco_list.clear();
                collectAdapter.notifyDataSetChanged();
                initdata();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);

    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        this.pullToRefreshLayout = pullToRefreshLayout;
        // 上拉加载操作
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                // 这里是刷新网络数据代码
                pageNo++;
                // pageNo has just been raised, so a move from page 1 to page 2 requests the next
                // page of 10, and the listener appends it to the rows already shown.
                initdata();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);

    }

    private void initView() {
        allco_list = new ArrayList<>();
        pullToRefreshLayout.setOnRefreshListener(this);
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean show) {
            }
        });
        // The adapter receives the fragment itself and the list's right view width, along with the
        // shared list.
        collectAdapter = new CollectAdapter(getActivity(), allco_list, this, swipelistview.getRightViewWidth());
        swipelistview.setAdapter(collectAdapter);
    }

    /**
     * 获取收藏列表
     *
     */
    private void initdata() {
        MyApplication.showProgressDialog(getActivity());

        // The type value selects which collections are requested, and pageNo and pageSize pick the
        // page.
        int type = 3;
        RepositoryService.systemService.getMyCollection(
                MyApplication.getTokenServer(), type, pageNo, pageSize,
                listener);

    }

    // 监听
    private Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            // The response goes through FastJsonUtil.getResult, and the resulting string is parsed
            // as CollectNewBean items.
            String json = FastJsonUtil.getResult(response, getActivity());

            List<CollectNewBean> list = JSON.parseArray(json, CollectNewBean.class);
            if (list != null && list.size() > 0) {
                allco_list.addAll(list);
                swipelistview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
                collectAdapter.notifyDataSetChanged();
                // After new rows arrive, the list's current item view is passed to hiddenRight.
                swipelistview.hiddenRight(swipelistview.getmCurrentItemView());
            } else {
                // An empty page brings up the placeholder only when no rows exist at all, so an
                // empty load-more page keeps earlier pages visible.
                if (allco_list == null || allco_list.size() == 0) {
                    swipelistview.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
                collectAdapter.notifyDataSetChanged();
            }
            // Runs after both branches, closing the dialog opened in initdata.
            MyApplication.hideProgressDialog();
        }
    };

}
