/*
 * Shows a paged grid of image thumbnails for the type and poino read from the launching intent,
 * and opens ImageCheckActivity on the full-size images when a cell is tapped. onCreate binds the
 * views, reads the intent, attaches the adapter and then requests the first page. The shared
 * listener appends each page to two parallel URL lists and refreshes the grid, or shows the empty
 * view when nothing has loaded. Pulling up increments pageNo and requests again, so the pages
 * accumulate.
 */
package com.velnotro.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.moduls.bean.Items;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.GsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FoodARantsActivity extends BaseActivity {

    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.img_gv)
    PullToRefreshGridView img_gv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    /**
     * Thumbnail URLs shown in the grid. The adapter holds this same list, so new pages appear by
     * appending here and calling notifyDataSetChanged.
     */
    List<String> imglist = new ArrayList<>();
    /**
     * Full image URLs, appended in the same order as imglist so that a grid position also indexes
     * the matching full image.
     */
    List<String> imglist2 = new ArrayList<>();
    private ImageAdapter imageAdapter;
    String name = "图片";
    int type = 0;
    String poino = "";
    /**
     * The page to request next, starting at 1. A pull-up from page 1 sets it to 2, and the request
     * then carries 2 and pageSize 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imglist);
        // The fields must be bound before initView touches them. initView must also create the
        // adapter before a response from initData can notify it.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initData() {
        // The listener hides this dialog again when the response arrives.
        MyApplication.showProgressDialog(this);
        RepositoryService.commonService.getImgInfo(
                type, poino,pageNo,pageSize,
                listener);
    }

    private void initView() {
        img_gv.setMode(PullToRefreshBase.Mode.DISABLED);
        left_tv.setBackgroundResource(R.drawable.ty_fh2) ;
        // type falls back to 0 when the extra is missing. poino and name pass through removeNull
        // before they are used.
        type= this.getIntent().getIntExtra("type",0);
        poino= StringUtil.removeNull(this.getIntent().getStringExtra("poino"));
        name=StringUtil.removeNull(this.getIntent().getStringExtra("name"));
        if(!name.equals("")){
            center_tv.setText(name);
        }else{
            center_tv.setText("图片");
        }
        img_gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        imageAdapter=new ImageAdapter(imglist);
        img_gv.setAdapter(imageAdapter);

    }


    private void bindListener() {
        img_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if(!imglist2.equals("")){
                   // The whole full-URL list is serialized to JSON and sent along with the tapped
                   // position as a string, so the viewer can open at that image.
                   String jsStrings= GsonUtil.getInstant().toJson(imglist2);
                   Intent intent=new Intent(FoodARantsActivity.this,ImageCheckActivity.class);
                   intent.putExtra("urls", StringUtil.removeNull(jsStrings));
                   intent.putExtra("position", position + "");
                   startActivity(intent);
               }else{
                   StringUtil.ToastMessage(FoodARantsActivity.this,"暂无图片");

               }
            }
        });
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回事件
                finish() ;
            }
        });
        //上下拉刷新
        img_gv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                //下拉刷新
                pageNo = 1;
                initData() ;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                //上拉加载
                pageNo++;
                initData() ;
            }
        });

    }

    private Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();

            // FastJsonUtil extracts the result from the response, and that result is parsed as a
            // JSON array of Items. A null or empty list takes the else branch.
            List<Items> list = JSON.parseArray(FastJsonUtil.getResult(response, FoodARantsActivity.this), Items.class);
            if (list != null && list.size() > 0) {
                // Both URLs of each item are appended together, so the two lists keep the same
                // length and stay aligned.
                for(int i=0;i<list.size();i++){
                    imglist.add(list.get(i).getThumbnailurl());
                    imglist2.add(list.get(i).getImgurl());

                }

                imageAdapter.notifyDataSetChanged();
                img_gv.onRefreshComplete();
            } else {
                img_gv.onRefreshComplete();
                // An empty page after earlier pages means the end has been reached, so the grid
                // stays visible and a toast is shown. An empty first load hides the grid and shows
                // the no_value view instead.
                if (imglist != null && imglist.size() > 0) {
                    img_gv.setVisibility(View.VISIBLE);
                    no_value.setVisibility(View.GONE);

                    StringUtil.ToastMessage(FoodARantsActivity.this, "暂无更多图片信息");
                } else {
                    img_gv.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    class ImageAdapter extends BaseAdapter {
        private List<String> mList;

        public ImageAdapter(List<String> list) {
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
        public View  getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated only when no recycled view is offered. Otherwise the recycled
            // cell is reused and loaded with the new URL.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.adapter_sj_image, parent, false);
            }
            String url = StringUtil.removeNull(mList.get(position));
            /**
             * 展示图片
             */
            ImageView image_iv= ViewHolder.get(convertView, R.id.image_iv);
            try {
                // The same drawable serves as the placeholder while the image loads and as the
                // error image if the load fails.
                Picasso.with(FoodARantsActivity.this).load(url)
                        .placeholder(R.drawable.zwt_wlb_4_3).error(R.drawable.zwt_wlb_4_3)
                        .into(image_iv);
            } catch (Exception e){
                // If building the request throws, any pending load into this recycled view is
                // cancelled so it cannot later overwrite the fallback image.
                Picasso.with(FoodARantsActivity.this).cancelRequest(image_iv);
                image_iv.setImageResource(R.drawable.zwt_wlb_4_3);
            }
            return convertView;
        }
    }

}
