/*
 * Stand-in for the DiDi ride-hailing SDK: the taxi web page, here a plain screen that shows the
 * trip it was given (from / to points) and calls no taxi; not the real SDK.
 */
package com.sdu.didi.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class DiDiWebActivity extends Activity {

	private static final String EXTRA_PARAMS = "_stub_didi_params";

	/** Opens the ride page for the trip in params (fromlat, fromlng, tolat, tolng, maptype). */
	public static void showDDPage(Context context, Map<String, String> params) {
		Intent intent = new Intent(context, DiDiWebActivity.class);
		intent.putExtra(EXTRA_PARAMS, new HashMap<String, String>(params));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		StringBuilder sb = new StringBuilder("DiDi ride");
		Object params = getIntent().getSerializableExtra(EXTRA_PARAMS);
		if (params instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
				sb.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
			}
		}
		text.setText(sb.toString());
		setContentView(text);
	}
}
