package com.velnotro.env.travels.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnotro.env.R;

/**
 * The outline (目录) panel of a travel note: a title bar whose zl_tv closes the panel, and the list
 * of the note's text entries in mListView. The page sets the list's adapter and what the title and
 * rows do.
 */
public class ZLWidget extends LinearLayout {
	public TextView zl_tv;
	public ListView mListView;

	public ZLWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated with this as the root, so the lookups below find the panel's views among its
		// children.
		LayoutInflater.from(context).inflate(R.layout.zl_widget, this);
		zl_tv = (TextView) findViewById(R.id.zl_tv);
		mListView = (ListView) findViewById(R.id.zl_listview);
	}
}
