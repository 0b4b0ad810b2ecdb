/*
 * Turns the items passed in as JSON into tncList, which backs the list adapter, and fills the
 * title from the draft note saved on the server. Publishing runs in two asynchronous stages.
 * onSubmit counts the pictures that still need uploading into waiting and sends each one. Each
 * reply stores the picture's server URL on its item and counts waiting down, and the reply that
 * reaches zero calls saveNote. saveNote numbers the items, picks the cover, saves the note, posts
 * a TravelsEvent and opens the note's view. tncList, notesId and waiting are shared across these
 * callbacks.
 */
package com.velnotro.env.travels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.adapter.TravelsEditNewAdapter;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.travels.event.TravelsEvent;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 游记编辑 (new flow): edits the items chosen in SelectPictureNewActivity ("jsonData": date
 * headers and pictures still on the device). On publish each local picture is uploaded to the
 * note, then the note with its title and contents is saved and opened.
 */
public class TravelsEditeNewActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	TextView right_tv;
	EditText title_et;
	ListView listview;

	Context context;
	/**
	 * The uploads and saveNote write into these items: picUrl and contentId come from each upload
	 * reply, and sort and isCover are set just before saving.
	 */
	List<TNotesContent> tncList = new ArrayList<TNotesContent>();
	TravelsEditNewAdapter mAdapter;
	/**
	 * Stays empty when no items were passed; in that case no draft is fetched.
	 */
	String notesId = "";
	/** uploads still waiting for their reply */
	int waiting = 0;
	/** request and result code of the title written in EditWordActivity */
	static final int TITLE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_edite_new);
		context = this;
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		right_tv = (TextView) findViewById(R.id.right_tv);
		title_et = (EditText) findViewById(R.id.title_et);
		listview = (ListView) findViewById(R.id.listview);
		center_tv.setText("写游记");

		// parseArray can give null, hence the check before addAll.
		List<TNotesContent> list = JSON.parseArray(StringUtil.removeNull(getIntent().getStringExtra("jsonData")), TNotesContent.class);
		if (list != null) {
			tncList.addAll(list);
		}
		if (tncList.size() > 0) {
			// Only the first item's notesId is read; that one id is used to fetch the draft, for
			// every upload and for the save.
			notesId = StringUtil.removeNull(tncList.get(0).notesId);
			// the title given first is the draft's
			RepositoryService.noteService.getUserNotesDetail(MyApplication.getTokenServer(), notesId, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					TNotes draft = JSON.parseObject(FastJsonUtil.getResult(response, context), TNotes.class);
					if (draft != null) {
						title_et.setText(StringUtil.removeNull(draft.title));
					}
				}
			});
		}
		// the pictures are still local files
		mAdapter = new TravelsEditNewAdapter(context, tncList, true);
		listview.setAdapter(mAdapter);

		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmit();
			}
		});
		// the title is written in the text input screen
		title_et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, EditWordActivity.class);
				intent.putExtra("resultCode", TITLE);
				startActivityForResult(intent, TITLE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The check is on resultCode, not requestCode, so the title changes only when
		// EditWordActivity returns result TITLE with data; a cancelled screen (result 0) leaves it
		// alone.
		if (data != null && resultCode == TITLE) {
			title_et.setText(StringUtil.removeNull(data.getStringExtra("word")));
		}
	}

	private void onSubmit() {
		// Checked after trim, so a title of only spaces is refused.
		if (title_et.getText().toString().trim().length() == 0) {
			Toast.makeText(context, "标题不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (tncList.size() == 0) {
			Toast.makeText(context, "请至少添加一个内容", Toast.LENGTH_SHORT).show();
			return;
		}
		MyApplication.showProgressDialog(context);
		waiting = 0;
		// A picture needs uploading when it is a type 1 item with a local path and no picUrl yet.
		// For example, with three pictures where one already has a picUrl, waiting becomes 2.
		for (int i = 0; i < tncList.size(); i++) {
			TNotesContent tnc = tncList.get(i);
			if (tnc.type == 1 && !StringUtil.removeNull(tnc.picLocal).equals("")
					&& StringUtil.removeNull(tnc.picUrl).equals("")) {
				waiting++;
			}
		}
		// With nothing to upload, no reply would ever reach the countdown, so the note is saved
		// here directly.
		if (waiting == 0) {
			saveNote();
			return;
		}
		for (int i = 0; i < tncList.size(); i++) {
			final TNotesContent tnc = tncList.get(i);
			if (tnc.type == 1 && !StringUtil.removeNull(tnc.picLocal).equals("")
					&& StringUtil.removeNull(tnc.picUrl).equals("")) {
				Map<String, File> files = new HashMap<String, File>();
				// Uploads a scaled copy made by Bimp, a JPEG of at most 6 × 100 = 600 KB. If the
				// picture can't be read or written, the original path is used instead.
				files.put("photo", new File(Bimp.getCopyOldToNewFile(tnc.picLocal, 6)));
				RepositoryService.noteService.saveImage(MyApplication.getTokenServer(), notesId, tnc.lng, tnc.lat, i, files,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								TNotesContent obj = JSON.parseObject(FastJsonUtil.getResult(response, context), TNotesContent.class);
								if (obj != null) {
									// If the reply doesn't parse, picUrl stays empty, but waiting
									// still counts down, so the save still happens.
									tnc.picUrl = obj.picUrl;
									tnc.contentId = obj.contentId;
								}
								waiting--;
								// the note is saved once the last upload has answered
								if (waiting == 0) {
									saveNote();
								}
							}
						});
			}
		}
	}

	private void saveNote() {
		TNotes tNotes = new TNotes();
		tNotes.notesId = notesId;
		tNotes.title = title_et.getText().toString().trim();
		// 1, unlike the 0 that WriteTravelsTitleActivity saves the draft with.
		tNotes.editState = 1;
		for (int i = 0; i < tncList.size(); i++) {
			// sort is reset to the list position, so the order shown in the list is the saved
			// order.
			tncList.get(i).sort = i;
			// The cover is taken from the first picture item while coverPic is still empty.
			if (tncList.get(i).type == 1 && StringUtil.removeNull(tNotes.coverPic).equals("")) {
				tNotes.coverPic = tncList.get(i).picUrl;
				tncList.get(i).isCover = true;
			}
		}
		tNotes.contents = tncList;
		RepositoryService.noteService.saveNotes(MyApplication.getTokenServer(), JSON.toJSONString(tNotes),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideProgressDialog();
						FastJsonUtil.getResult(response, context);
						// 更新我的游记列表
						TravelsEvent event = new TravelsEvent();
						event.isUpdate = true;
						// Posted before the view opens, so any list of notes subscribed to
						// TravelsEvent can reload.
						EventBus.getDefault().post(event);
						Intent intent = new Intent(context, TravelsViewActivity.class);
						intent.putExtra("notesId", notesId);
						startActivity(intent);
						// Finishing the editor means Back from the opened note doesn't return to
						// it.
						finish();
					}
				});
	}
}
