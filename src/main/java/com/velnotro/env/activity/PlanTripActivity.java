/*
 * Shows the trip-planning screen: a title bar with a back button and a sliding-up panel that opens
 * partway. onCreate sets the layout and binds the views, then sets the title and panel state and
 * makes the back button close the screen.
 */
package com.velnotro.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;

/**
 * 功能描述：
 * 行程规划
 */

public class PlanTripActivity extends BaseActivity {

    @Bind(R.id.left_tv)
    TextView left_tv;

    @Bind(R.id.head_ly)
    LinearLayout head_ly;

    @Bind(R.id.center_tv)
    TextView center_tv;

    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;

    @Bind(R.id.right_tv)
    TextView right_tv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_trip);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates; before this call every @Bind field is null.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        center_tv.setText("行程规划");
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        // The anchor point is a fraction of the panel's travel, so the ANCHORED state set next
        // stops the panel 70% of the way open rather than fully expanded.
        mLayout.setAnchorPoint(0.7f);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    private void initData() {

    }
    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
