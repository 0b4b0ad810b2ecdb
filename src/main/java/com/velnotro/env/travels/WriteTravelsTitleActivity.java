package com.velnotro.env.travels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 写游记: the first step of a new travel note. The title is saved as a new draft note (editState
 * 0); with the note id the reply gives, the picture selection opens, which hands the chosen pictures
 * to the note editor (TravelsEditeNewActivity).
 */
public class WriteTravelsTitleActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	TextView right_tv;
	EditText title_et;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_travels_title);
		context = this;
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		right_tv = (TextView) findViewById(R.id.right_tv);
		title_et = (EditText) findViewById(R.id.title_et);
		center_tv.setText("写游记");
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNext();
			}
		});
	}

	private void onNext() {
		// Trimmed, so a title of spaces only is refused below.
		final String title = title_et.getText().toString().trim();
		if (title.length() == 0) {
			Toast.makeText(context, "标题不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		TNotes tNotes = new TNotes();
		tNotes.title = title;
		// 0 marks a draft; TravelsEditeNewActivity saves the finished note with 1.
		tNotes.editState = 0;
		// Hidden again in the reply listener.
		MyApplication.showProgressDialog(context);
		RepositoryService.noteService.saveNotes(MyApplication.getTokenServer(), JSON.toJSONString(tNotes),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideProgressDialog();
						// the reply's result is the saved note, carrying its new id
						TNotes saved = JSON.parseObject(FastJsonUtil.getResult(response, context), TNotes.class);
						// With no result the page stays open and the title can be sent again.
						if (saved != null) {
							Intent intent = new Intent(context, SelectPictureNewActivity.class);
							// SelectPictureNewActivity needs this id to tie the chosen pictures to
							// the new note.
							intent.putExtra("notesId", StringUtil.removeNull(saved.notesId));
							startActivity(intent);
							// Finished so that going back from the picture selection skips this
							// page.
							finish();
						}
					}
				});
	}
}
