/*
 * Displays a swipeable, full-screen gallery of note images passed in by the starting intent, with
 * a counter, place name and description for the image on screen. onCreate binds the views, makes
 * the header transparent, fills the pager from the "pclist" extra starting at the "position"
 * extra, and then listens for page changes to keep the counter and captions in step with the
 * pager. ImageCheckAdapter builds one zoomable PhotoView per item and loads its picUrl with
 * Picasso; tapping an image or the back control closes the screen.
 */
package com.velnotro.env.travels;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chaorenry.utils.bigpic.PhotoView;
import com.chaorenry.utils.bigpic.PhotoViewAttacher;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.custom.LazyViewPager;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片详情
 */
public class ListImageViewActivity extends Activity{
    @Bind(R.id.imgDesc_tv)
    TextView imgDesc_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.image_iv)
    ImageView image_iv;
    @Bind(R.id.place_tv)
    TextView place_tv;
    @Bind(R.id.lazy_viewpager)
    LazyViewPager lazy_viewpager;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;

    private ImageCheckAdapter mImageCheckAdapter;
    Context context=this;
    String picUrl="";
    boolean isChange=false;
    List<TNotesContent> piclList=new ArrayList<TNotesContent>();
    /**
     * Index of the first image to show; replaced by the "position" extra, which also defaults to
     * 1.
     */
    int poistion=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytravels_list_imageview);
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        // mutate gives this header its own drawable state, so setting alpha 0 makes only this
        // header's background transparent and not other views sharing the same drawable resource.
        head_ly.getBackground().mutate().setAlpha(0);
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setTextColor(getResources().getColor(R.color.white));

    }
    private void initData() {
        piclList=(List<TNotesContent>) getIntent().getSerializableExtra("pclist");
        poistion=getIntent().getIntExtra("position",1);
        if(piclList!=null){
        // Counter is one-based: position 0 in a list of 5 shows "1/5".
        center_tv.setText((poistion+1)+"/"+piclList.size());
        mImageCheckAdapter = new ImageCheckAdapter(this, piclList);
        lazy_viewpager.setAdapter(mImageCheckAdapter);

            // Only hides the place label here; it is not made visible in this method, while
            // onPageSelected later switches it both ways.
            if(StringUtil.removeNull(piclList.get(poistion).placeName).equals(""))
                place_tv.setVisibility(View.INVISIBLE);

            lazy_viewpager.setCurrentItem(poistion);
            place_tv.setText(StringUtil.removeNull(piclList.get(poistion).placeName));
            imgDesc_tv.setText(StringUtil.removeNull(piclList.get(poistion).content));
        }
    }
    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lazy_viewpager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for every page change, recomputing the counter and captions from piclList,
                // which is also the adapter's list, so positions line up.
                center_tv.setText((position+1)+"/"+piclList.size());
                place_tv.setText(StringUtil.removeNull(piclList.get(position).placeName));
                imgDesc_tv.setText( StringUtil.removeNull(piclList.get(position).content));
                if(StringUtil.removeNull(piclList.get(position).placeName).equals(""))
                    place_tv.setVisibility(View.INVISIBLE);
                else
                    place_tv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    class ImageCheckAdapter extends PagerAdapter{
        Context context;
        List<TNotesContent> mList;
        public ImageCheckAdapter(Context context, List<TNotesContent> mlist) {
            this.context=context;
            this.mList=mlist;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            try{
                // Image load errors caught here are ignored, leaving the page without a picture
                // instead of ending the activity; the placeholder and error drawables cover
                // loading and failed loads.
                Picasso.with(context).load(mList.get(position).picUrl).placeholder(R.drawable.zwt_wlb_4_3).error(R.drawable.zwt_wlb_4_3).into(photoView);
            }catch (Exception e){}
            photoView.setId(position);
            // context is the activity passed in by initData, so the cast to Activity holds and a
            // tap on the image closes the gallery.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                   ((Activity)context).finish();
                }
            });
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The returned key is the view itself, which is why isViewFromObject compares by
            // identity and destroyItem can cast it back to View for removal.
            return photoView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
