/*
 * Shows which sex is current and returns the user's choice. The mark beside 男 or 女 is made visible
 * to match the sexs extra, and neither is shown for any other value. Tapping a row shows its mark,
 * returns "0" for man or "1" for woman under the sex key with RESULT_OK, and finishes.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;

public class SetSexActivity extends BaseActivity {

	@Bind(R.id.man_img)
	TextView man_img;
	@Bind(R.id.man)
	RelativeLayout man;
	@Bind(R.id.woman)
	RelativeLayout woman;
	@Bind(R.id.woman_img)
	TextView woman_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setsex);
		ButterKnife.bind(this);
		bindListener();
	}

	private void bindListener() {
		// The caller must pass sexs, because equals is called on it without a null check.
		String sexs = getIntent().getStringExtra("sexs");
		if (sexs.equals("男")) {
			woman_img.setVisibility(View.GONE);
			man_img.setVisibility(View.VISIBLE);
		} else if (sexs.equals("女")) {
			man_img.setVisibility(View.GONE);
			woman_img.setVisibility(View.VISIBLE);
		} else {
			man_img.setVisibility(View.GONE);
			woman_img.setVisibility(View.GONE);
		}
		
		man.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				woman_img.setVisibility(View.GONE);
				man_img.setVisibility(View.VISIBLE);
				Intent it = new Intent();
				// The result carries the code "0" or "1", not the 男 or 女 text that came in under
				// sexs.
				it.putExtra("sex", "0");
				setResult(RESULT_OK, it);
				finish();
			}
		});

		woman.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				man_img.setVisibility(View.GONE);
				woman_img.setVisibility(View.VISIBLE);
				Intent it = new Intent();
				it.putExtra("sex", "1");
				setResult(RESULT_OK, it);
				finish();
			}
		});
	}
}
