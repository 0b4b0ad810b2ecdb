/*
 * An empty BaseActivity subclass; all its behaviour comes from BaseActivity.
 */
package com.velnotro.env.activity;

import com.velnotro.env.base.BaseActivity;

public class PersonalCenterActivity extends BaseActivity {
}
