/*
 * Shows the message details layout and does nothing else; no intent data is read.
 */
package com.velnotro.env.activity;

import android.os.Bundle;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;

/**
 * 信息详情页
 */
public class MsgDetailsActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgdetails);
    }
}
