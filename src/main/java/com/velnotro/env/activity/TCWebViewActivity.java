package com.velnotro.env.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.util.StringUtil;

/**
 * Booking page of the hotel and ticket supplier: loads the "url" extra in a WebView under the
 * "title" extra. Back goes back inside the page first.
 */
public class TCWebViewActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tc_web_view);
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		webview = (WebView) findViewById(R.id.webview);
		center_tv.setText(StringUtil.removeNull(getIntent().getStringExtra("title")));
		webview.getSettings().setJavaScriptEnabled(true);
		// links stay inside this WebView
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(StringUtil.removeNull(getIntent().getStringExtra("url")));
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title-bar back goes through onBackPressed, so it also steps back in the page
				// history first.
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history before it closes the screen.
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
