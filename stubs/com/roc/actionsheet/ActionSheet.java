/*
 * Replacement for the roc ActionSheet library (not served): a small working bottom menu dialog,
 * built in code, with one row per item, a cancel button and item clicks reported to the listener.
 * With isTitle, the first item is shown as the menu's title and is not clickable.
 */
package com.roc.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionSheet extends Dialog {

	public interface MenuItemClickListener {
		/** itemPosition is the index of the clicked item among those given to addItems. */
		void onItemClick(int itemPosition);
	}

	private final boolean isTitle;
	private final List<String> items = new ArrayList<String>();
	private String cancelTitle = "Cancel";
	private MenuItemClickListener listener;

	public ActionSheet(Context context, boolean isTitle) {
		super(context);
		this.isTitle = isTitle;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setCancelButtonTitle(String title) {
		this.cancelTitle = title;
	}

	public void addItems(String... titles) {
		items.addAll(Arrays.asList(titles));
	}

	public void setItemClickListener(MenuItemClickListener listener) {
		this.listener = listener;
	}

	public void setCancelableOnTouchMenuOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
	}

	public void showMenu() {
		Context context = getContext();
		int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
		LinearLayout menu = new LinearLayout(context);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		for (int i = 0; i < items.size(); i++) {
			TextView row = row(context, items.get(i), pad);
			if (isTitle && i == 0) {
				row.setTextColor(Color.GRAY);
			} else {
				final int position = i;
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
						if (listener != null) {
							listener.onItemClick(position);
						}
					}
				});
			}
			menu.addView(row, rowParams(1));
		}
		TextView cancel = row(context, cancelTitle, pad);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		menu.addView(cancel, rowParams(pad / 2));
		setContentView(menu);
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		show();
	}

	private static TextView row(Context context, String text, int pad) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setGravity(Gravity.CENTER);
		row.setPadding(pad, pad, pad, pad);
		row.setTextSize(16);
		row.setTextColor(Color.BLACK);
		row.setBackgroundColor(Color.WHITE);
		return row;
	}

	private static LinearLayout.LayoutParams rowParams(int topMargin) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = topMargin;
		return params;
	}
}
