package com.velnotro.env.custom;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velnotro.env.R;

/**
 * A dialog in the given theme that shows the given layout, which holds the two buttons cancelBtn
 * and confirmBtn; the caller sets what each button does.
 */
public class CustomDialog extends Dialog {

	public TextView cancelBtn;
	public TextView confirmBtn;

	public CustomDialog(Context context, int theme, int layout) {
		super(context, theme);
		setContentView(layout);
		cancelBtn = (TextView) findViewById(R.id.cancelBtn);
		confirmBtn = (TextView) findViewById(R.id.confirmBtn);
	}
}
