package com.velnotro.env.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that builds pages lazily: besides the page shown it keeps only its direct
 * neighbours, the fewest the pager allows, so a long picture list is not loaded at once. Adapters
 * and listeners are set on it as on a ViewPager.
 */
public class LazyViewPager extends ViewPager {

	public LazyViewPager(Context context) {
		super(context);
		setOffscreenPageLimit(1);
	}

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOffscreenPageLimit(1);
	}
}
