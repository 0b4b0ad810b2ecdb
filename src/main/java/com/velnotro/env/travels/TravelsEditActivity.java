/*
 * Edits a note made of an ordered list of TNotesContent entries. For "update" the note comes from
 * the launching intent; for "create" it is built from an intent id, title and picture list. The
 * screen shows the note's header fields and lets the user grow the entry list through the add
 * widget and the adapter callbacks. Each picker or sort screen is started for a result, and
 * onActivityResult writes the answer back into tncList or the header views by request code.
 * onSubmit and submit then copy the views into tNotes, number the entries, serialize the note to
 * JSON and save it, and on success broadcast a TravelsEvent and open TravelsViewActivity.
 */
package com.velnotro.env.travels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.activity.DateSelectActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.city.CitySelectActivity;
import com.velnotro.env.custom.CustomDialog;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.adapter.TravelsEditAdapter;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.travels.custom.AddWidget;
import com.velnotro.env.travels.event.TravelsEvent;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 游记编辑页面 **/

public class TravelsEditActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{

	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.listview)
	MyListView listview;
	@Bind(R.id.cfd_ly)
	LinearLayout cfd_ly;
	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.cfd_tv)
	TextView cfd_tv;
	@Bind(R.id.right1_tv)
	TextView right1_tv;
	@Bind(R.id.cfsj_ly)
	LinearLayout cfsj_ly;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.rjxf_et)
	EditText rjxf_et;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.main_add)
	AddWidget main_add;
	@Bind(R.id.listview_placemore)
	PullableScrollView scrollview;
	@Bind(R.id.cxts_et)
	EditText cxts_et;
	@Bind(R.id.title_et)
	EditText title_et;
	@Bind(R.id.cfsj_tv)
	TextView cfsj_tv;

	/**
	 * context is set to this in onCreate before initView, which needs it to build the dialog.
	 */
	Context context;
	CustomDialog dialog;
	/**
	 * Holds the picture list received last: first from the launching intent, then from each
	 * picture-picker result. In the create path it also becomes tNotes.contents.
	 */
	List<TNotesContent> albumlList;
	TravelsEditAdapter mAdapter;
	/**
	 * The note being edited; submit copies every header view into it before saving.
	 */
	TNotes tNotes = new TNotes();
	/**
	 * The list the adapter is built on. initData points it at tNotes.contents, so both names share
	 * one list.
	 */
	List<TNotesContent> tncList = new ArrayList<TNotesContent>();
	/**
	 * Read from the intent; initData acts only on "update" and "create".
	 */
	String operation = "";
	/**
	 * Sent with the note: 1 when publishing directly, 0 when the user chooses to keep editing in
	 * the create dialog.
	 */
	int editState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytravels_edit);

		// Binding must follow setContentView, because every field lookup searches the layout just
		// inflated.
		ButterKnife.bind(this);

		pullToRefreshLayout.setOnRefreshListener(this);

		context = this;

		initView();
		// initData must run before bindListener, which registers callbacks on the adapter that
		// initData creates.
		initData();
		bindListener();
	}

	private void initView()
	{
		center_tv.setText("写游记");
		left_tv.setBackgroundResource(R.drawable.ty_fh2);

		right_tv.setText("排序");
		right_tv.setTextColor(getResources().getColor(R.color.word_bt2));

		right1_tv.setVisibility(View.VISIBLE);
		right1_tv.setTextColor(getResources().getColor(R.color.main_color));
		right1_tv.setText("完成");

		dialog = new CustomDialog(context, R.style.mydialogstyle, R.layout.customdialog);

		pullToRefreshLayout.isSlideDown = false;
		pullToRefreshLayout.isSlideUp = false;

		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener()
		{
			@Override
			public void isShow(boolean paramBoolean)
			{
			}
		});

		main_add.unreset();
	}

	private void initData()
	{
		operation = StringUtil.removeNull(getIntent().getStringExtra("operation"));
		albumlList = (List<TNotesContent>) getIntent().getSerializableExtra("albumlList");

		// In update the whole note arrives in the intent, and a null contents is replaced with an
		// empty list so tncList gets a list in this path.
		if(operation.equals("update")){ // 更新, 获取传递过来的游记对象
			tNotes = (TNotes) getIntent().getSerializableExtra("tNotes");
			if(tNotes.contents == null){
				tNotes.contents = new ArrayList<TNotesContent>();
			}
		}
		else if(operation.equals("create")){ // 创建
			String notesId = StringUtil.removeNull(getIntent().getStringExtra("notesId"));
			String title = StringUtil.removeNull(getIntent().getStringExtra("title"));

			// In create, the intent's picture list, or an empty list when none came, becomes the
			// note's content, with the note id and title taken from the intent.
			if(albumlList == null){
				albumlList = new ArrayList<TNotesContent>();
			}

			tNotes = new TNotes();
			tNotes.notesId = notesId;
			tNotes.title = title;
			tNotes.contents = albumlList; // 保存本地里面的相册
		}

		if(tNotes != null){
			tncList = tNotes.contents;

			title_et.setText(StringUtil.removeNull(tNotes.title));
			cfsj_tv.setText(StringUtil.removeNull(tNotes.tripTime));
			cfd_tv.setText(StringUtil.removeNull(tNotes.tripPlace));
			cxts_et.setText(StringUtil.removeNull(tNotes.tripDays));
			rjxf_et.setText(StringUtil.changeStringToNumber(tNotes.avgCost));
		}

		// The adapter is built on tncList, which is why every later change to tncList is followed
		// by notifyDataSetChanged.
		mAdapter = new TravelsEditAdapter(context, tncList);
		listview.setAdapter(mAdapter);
	}

	private void bindListener()
	{
		center_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
			}
		});

		left_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				finish();
			}
		});

		right_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				Intent intent = new Intent(context, SortTravelsActivity.class);
				// The whole list goes out as a Serializable extra; the reordered list comes back
				// as sortList under request 5299.
				intent.putExtra("tncList",(Serializable)tncList);
				startActivityForResult(intent, 5299);
			}
		});

		cfsj_ly.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0){
				Intent intent = new Intent(context, DateSelectActivity.class);
				intent.putExtra("isForResult", true);
				intent.putExtra("YEAR", 3);
				startActivityForResult(intent, 2);
			}
		});
		cfd_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context,
						CitySelectActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		right1_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				onSubmit();
			}
		});
		// 图片编辑
		mAdapter.setOnPictureItemClickListener(new TravelsEditAdapter.onPictureItemClickListener(){
			@Override
			public void onPictureItemClick(View view, int position){
				// An item tap passes that item's position as the insertion point, whereas the add
				// widget below passes tncList.size() to append.
				Intent intent = new Intent(context, SelectPictureActivity.class);
				intent.putExtra("operation", "insert");
				intent.putExtra("position", position);
				startActivityForResult(intent, 3);
			}
		});
		// 位置选择
		mAdapter.setOnWzItemClickListener(new TravelsEditAdapter.onWzItemClickListener(){
			@Override
			public void onWzItemClick(View view, int position){
				Intent intent = new Intent(context, SelectLocationActivity.class);
				intent.putExtra("position", position);
				startActivityForResult(intent, 4);
			}
		});
		// 图片点击
		mAdapter.setOnPictureViewItemClickListener(new TravelsEditAdapter.onPictureViewItemClickListener(){
			@Override
			public void onPictureViewItemClick(View view, int position, String picUrl){
				Intent intent = new Intent(context, SetPictureActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("picUrl", picUrl);
				startActivityForResult(intent, 5);
			}
		});
		// 编辑的添加按钮
		// 照片
		main_add.zp_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SelectPictureActivity.class);
				intent.putExtra("operation", "insert");
				intent.putExtra("position", tncList.size());
				startActivityForResult(intent, 3);
			}
		});
		// 文字
		main_add.zw_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The zw button appends a type 2 entry and the ml button a type 0 entry, while
				// picture results add type 1. add(size, e) is an append.
				TNotesContent zw = new TNotesContent();
				zw.type = 2;
				tncList.add(tncList.size(), zw);
				mAdapter.notifyDataSetChanged();
			}
		});
		// 目录
		main_add.ml_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TNotesContent zw = new TNotesContent();
				zw.type = 0;
				tncList.add(tncList.size(), zw);
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	private void onSubmit()
	{
		// 提交,先判断该游记是否有内容可发布,然后保存,刷新列表并跳转详情页面
		if(tncList != null && tncList.size() > 0) {
			// Only create asks through the dialog. Both buttons call submit and then dismiss; they
			// differ only in the editState they set first.
			if (operation.equals("create")) {

				dialog.show();

				dialog.cancelBtn.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View view){
						editState = 0; // 继续编辑
						submit();
						dialog.dismiss();
					}
				});
				dialog.confirmBtn.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View view){
						editState = 1; // 直接发布
						submit();
						dialog.dismiss();
					}
				});
			} else{ // 更新，则直接发布
				editState = 1;
				submit();
			}
		}else{
			// 提示信息 请至少添加一个内容
			Toast.makeText(context, "请至少添加一个内容", Toast.LENGTH_SHORT).show();
		}
	}

	private void submit()
	{
		// Each entry's sort becomes its current index, and the first type 1 entry becomes the
		// cover only when the note has none yet. For example, with [text, picA, picB] and no
		// cover, sort becomes 0, 1, 2, coverPic becomes picA, and only picA is flagged.
		for(int i = 0; i < tncList.size(); i++){
			tncList.get(i).sort = i;
			if(tncList.get(i).type == 1){
				if(StringUtil.removeNull(tNotes.coverPic).equals("")){
					tNotes.coverPic = tncList.get(i).picUrl;
					tncList.get(i).isCover = true;
				}
			}
		}

		String title = StringUtil.removeNull(title_et.getText().toString().trim());
		String cfsj = StringUtil.removeNull(cfsj_tv.getText().toString());
		String cfd = StringUtil.removeNull(cfd_tv.getText().toString());
		String rjxf = StringUtil.removeNull(rjxf_et.getText().toString());
		String cxts = StringUtil.removeNull(cxts_et.getText().toString().trim());

		// The note takes the view values before the title check, so a refused save still leaves
		// them in tNotes.
		tNotes.title = title;
		tNotes.tripTime = cfsj;
		tNotes.tripPlace = cfd;
		tNotes.avgCost = rjxf;
		tNotes.tripDays = cxts;
		tNotes.editState = editState;
		tNotes.contents = tncList;

		// Only the title is required; the other fields are sent as they read.
		if(title.length() == 0){
			Toast.makeText(context, "标题不能为空", Toast.LENGTH_SHORT).show();
		}
		else
		{
			try{
				// An exception from serializing the note or issuing the request lands in the catch
				// below and shows a save-failed toast.
				String jsonNote = JSON.toJSONString(tNotes);

				MyApplication.showProgressDialog(context);
				RepositoryService.noteService.saveNotes(MyApplication.getTokenServer(), jsonNote, new Response.Listener<String>(){
					@Override
					public void onResponse(String response){
						// The progress dialog is hidden first, so it closes whether the save is
						// accepted or rejected.
						MyApplication.hideProgressDialog();
						// A rejected save shows the server's message and keeps the editor open.
						if (FastJsonUtil.getResult(response, context) == null) {
							return;
						}
						// 更新我的游记列表
						TravelsEvent event = new TravelsEvent();
						// Subscribers get isUpdate true. The detail screen then opens with the
						// note id held in tNotes, not one read from the response.
						event.isUpdate = true;
						EventBus.getDefault().post(event);

						Intent intent = new Intent(context, TravelsViewActivity.class);
						intent.putExtra("notesId", StringUtil.removeNull(tNotes.notesId));
						startActivity(intent);
						finish();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handled whenever data is present; resultCode is not checked.
		if (data != null)
		{
			switch(requestCode){
				case 1: // 选择出发地
					cfd_tv.setText(StringUtil.removeNull(data.getExtras().getString("name")));
					break;
				case 2: // 出发时间
					cfsj_tv.setText(StringUtil.removeNull(data.getExtras().getString("date")));
					break;
				case 3: // 相册返回
					albumlList = (List<TNotesContent>)data.getExtras().getSerializable("albumlList");
					// position defaults to 0 when the result lacks it. Every picture is inserted
					// at that same index, so they land in reverse order: [a, b] at position 2
					// leaves b at 2 and a at 3.
					int position = data.getExtras().getInt("position", 0);
					if(albumlList != null){
						for(int i=0; i < albumlList.size(); i++){
							TNotesContent zp = new TNotesContent();
							zp.type = 1;
							zp.picUrl = StringUtil.removeNull(albumlList.get(i).picUrl);
							tncList.add(position, zp);
						}
					}
					mAdapter.notifyDataSetChanged();
					break;
				case 4: // 添加地址
					int position4 = data.getExtras().getInt("position", 0);
					String location = StringUtil.removeNull(data.getExtras().getString("location"));
					String scenicId = StringUtil.removeNull(data.getExtras().getString("scenicId"));
					// position4 has to be a valid index into tncList. That entry gets the place
					// name, the id and placeType 1.
					tncList.get(position4).placeName = location;
					tncList.get(position4).placeId = scenicId;
					tncList.get(position4).placeType = 1;
					mAdapter.notifyDataSetChanged();
					break;
				case 5: // 设置图片
					Toast.makeText(context, "设置封面", Toast.LENGTH_SHORT).show();
					String setOperation = StringUtil.removeNull(data.getExtras().getString("setOperation"));
					int position5 = data.getExtras().getInt("position", 0);
					String picUrl = StringUtil.removeNull(data.getExtras().getString("picUrl"));
					// szfm sets the note's cover and flags the entry, while ghtp replaces the
					// entry's picture. Any other value only shows the toast and refreshes.
					if(setOperation.equals("szfm")){
						tNotes.coverPic = picUrl;
						tncList.get(position5).isCover = true;
					}
					else if(setOperation.equals("ghtp")){
						tncList.get(position5).picUrl = picUrl;
					}
					mAdapter.notifyDataSetChanged();
					break;
				case 5299: // 内容排序结果
					// The list is cleared and refilled rather than reassigned, keeping the same
					// object that the adapter and tNotes.contents were given.
					tncList.clear();
					tncList.addAll((List<TNotesContent>)data.getSerializableExtra("sortList"));
					mAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout){
		// Nothing is reloaded: after 2000 ms both refresh and load-more are marked finished with
		// 0.
		new Handler().postDelayed(new Runnable(){
			public void run(){
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000L);
	}
	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout){

		// Unlike onRefresh, this stores the passed layout in the field; the runnable uses the
		// parameter either way.
		this.pullToRefreshLayout = pullToRefreshLayout;

		new Handler().postDelayed(new Runnable(){
			public void run(){
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000L);
	}
}
