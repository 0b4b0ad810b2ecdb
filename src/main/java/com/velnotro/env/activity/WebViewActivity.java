/*
 * Opens a page in a WebView, keeps link navigation inside it, and can take the header title from
 * the page. A WebViewClient loads each clicked link in the same view, which builds the history
 * that the back key walks through. A WebChromeClient copies the page title into the header when
 * the isGetHtmlTitle extra is true.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.util.StringUtil;

/**
 * Shows the "url" extra in a web view under the "title" extra; with "isGetHtmlTitle" the page's
 * own title replaces it once loaded. Links open in the same view, and back goes back in the page
 * history before it closes the screen.
 */
public class WebViewActivity extends Activity {

	private WebView webview;
	private TextView center_tv;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		TextView left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		webview = (WebView) findViewById(R.id.webview);

		String url = StringUtil.removeNull(getIntent().getStringExtra("url"));
		center_tv.setText(StringUtil.removeNull(getIntent().getStringExtra("title")));
		// Declared final so the chrome client callback below can read it.
		final boolean isGetHtmlTitle = getIntent().getBooleanExtra("isGetHtmlTitle", false);

		webview.getSettings().setJavaScriptEnabled(true);
		// DOM storage lets pages that use localStorage work.
		webview.getSettings().setDomStorageEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps it in this view and adds it to
				// this view's history.
				view.loadUrl(url);
				return true;
			}
		});
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				if (isGetHtmlTitle) {
					center_tv.setText(StringUtil.removeNull(title));
				}
			}
		});
		webview.loadUrl(url);

		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header button closes the screen at once, unlike the back key, which first
				// steps back through the page history.
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity itself is torn down.
		webview.destroy();
		super.onDestroy();
	}
}
