/*
 * Shows a list of notes content items, passed in under the intent extra "tncList", in a
 * five-column grid that the user can reorder by dragging, and returns the list when the confirm
 * text is tapped. onCreate inflates the layout, binds the views, then runs initView, initData and
 * bindListener in that order. The adapter, the drag helper and the confirm handler all share the
 * one mList instance.
 */
package com.velnotro.env.travels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.travels.adapter.SortAdapter;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.trip.helper.SimpleItemTouchHelperCallback;

import java.io.Serializable;
import java.util.List;

/**
 * 拖动排序 activity
 */
public class SortTravelsActivity extends BaseActivity{

    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;

    @Bind(R.id.sort_rv)
    RecyclerView sort_rv;

    SortAdapter mAdapter;

    Context context;

    List<TNotesContent> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytravels_sort);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; until then the annotated fields are null.
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
        bindListener();
    }
    private void initView() {
        center_tv.setText("排序");
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        right_tv.setText("确定");
        right_tv.setTextColor(getResources().getColor(R.color.word_bt2));
    }
    private void initData() {
        // This is an unchecked cast of the extra; if the caller did not put "tncList", mList is
        // null and is passed to the adapter as null.
        mList = (List<TNotesContent>) getIntent().getSerializableExtra("tncList");
        mAdapter=new SortAdapter(context,mList);
        sort_rv.setHasFixedSize(true);
        sort_rv.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        sort_rv.setLayoutManager(gridLayoutManager);
        sort_rv.setTag("gridLayout");

        // The callback is built on the same adapter shown in the grid, so drag gestures that the
        // helper sees on sort_rv are reported to that adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(sort_rv);
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving here without calling setResult gives the caller the default canceled
                // result, so the order it sent stays unchanged.
                finish();
            }
        });
        //完成排列顺序
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter moves each dragged item within mList, so mList already holds the new
                // order, items scrolled out of view included.
                Intent intent=new Intent();
                intent.putExtra("sortList", (Serializable) mList);
                // The caller has to match result code 5299 and read the "sortList" extra to get
                // the reordered list.
                setResult(5299,intent);
                finish();
            }
        });
    }
}
