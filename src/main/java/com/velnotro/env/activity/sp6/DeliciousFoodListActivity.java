/*
 * Shows two fragment pages in a swipeable pager, with two title labels acting as tabs and a left
 * control that closes the screen. onCreate inflates the layout, binds the views, builds the page
 * list and adapter, and then wires the listeners. Swiping and tapping a title both end in the
 * pager's page change, and onPageSelected recolors the titles so the selected page's title stands
 * out. The page order in the list fixes the indexes 0 and 1 that the listeners use.
 */
package com.velnotro.env.activity.sp6;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.adapter.GuideFragmentAdapter;
import com.velnotro.env.fragment.sp6.CGFragment;
import com.velnotro.env.fragment.sp6.MSFragment;

import java.util.ArrayList;
import java.util.List;

public class DeliciousFoodListActivity extends FragmentActivity{

    @Bind(R.id.title_tv1)
    TextView title_tv1;
    @Bind(R.id.title_tv2)
    TextView title_tv2;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.left_tv)
    TextView left_tv;

    FragmentManager fragmentManager;
    GuideFragmentAdapter adapter;

    List<Fragment> fragments;

    /**
     * Created along with the activity instance; their order in the list below decides which page
     * each title selects.
     */
    MSFragment msf = new MSFragment();
    CGFragment cgf = new CGFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_fd);
        // Must run after setContentView and before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        bindLinstener();
    }

    private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        title_tv1.setText("美食");
        title_tv2.setText("餐馆");
        fragmentManager = getSupportFragmentManager();

        // Index 0 holds msf and index 1 holds cgf, matching title_tv1 and title_tv2 and the two
        // cases in onPageSelected.
        fragments = new ArrayList<>();
        fragments.add(msf);
        fragments.add(cgf);
        adapter = new GuideFragmentAdapter(fragmentManager, fragments);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. The selected page's title gets main_color and the
                // other gets word_bt. Until the first page change, the colors come from the
                // layout, because nothing here sets them.
                switch (position){
                    case 0:
                        title_tv1.setTextColor(getResources().getColor(R.color.main_color));
                        title_tv2.setTextColor(getResources().getColor(R.color.word_bt));
                        break;
                    case 1:
                        title_tv1.setTextColor(getResources().getColor(R.color.word_bt));
                        title_tv2.setTextColor(getResources().getColor(R.color.main_color));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        title_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps without smooth scrolling. A page change still reaches onPageSelected,
                // which recolors the titles.
                viewpager.setCurrentItem(0, false);
            }
        });
        title_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1, false);
            }
        });
    }

    private void bindLinstener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen. The back control is wired separately from initView, after the
                // pager is set up.
                finish();
            }
        });
    }
}
