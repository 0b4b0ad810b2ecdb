/*
 * Edits a nickname and hands it back to the caller. The field is prefilled from the nickname extra
 * after StringUtil.removeNull. Tapping ok returns the text under the same key with RESULT_OK,
 * unless StringUtil.isEmpty rejects it, in which case a prompt toast appears and the screen stays
 * open. Cancel finishes without setting a result.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.util.StringUtil;

public class SetNickNameActivity extends BaseActivity {
	@Bind(R.id.info)
	TextView info;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.nickname)
	EditText nickname;
	@Bind(R.id.ok)
	TextView ok;
	@Bind(R.id.cancle)
	TextView cancle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setnickname);
		ButterKnife.bind(this);
		bindListener();
	}

	private void bindListener() {
		// The incoming value goes through StringUtil.removeNull before setText, covering a caller
		// that sends no nickname extra.
		String nicknames = StringUtil.removeNull(getIntent().getStringExtra(
				"nickname"));
		nickname.setText(nicknames);
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String nicknames = nickname.getText().toString();
				// Empty input keeps the screen open and sets no result.
				if (StringUtil.isEmpty(nicknames)) {
					StringUtil.ToastMessage(SetNickNameActivity.this, "请输入昵称");
				} else {
					Intent it = new Intent();
					it.putExtra("nickname",nicknames);
					setResult(RESULT_OK, it);
					finish();
				}

			}
		});
		cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
