/*
 * Collects a new scenic spot or restaurant entry and submits it: a name, a description of up to
 * 150 characters, up to five photos and a location. The location starts from a reverse geocode of
 * the app-wide position and can be replaced through SelectPositionActivity. Photos come from the
 * camera or from TestPicActivity. They are kept in the static lists of Bimp, which the grid
 * adapter displays and submit reads. The camera output path survives recreation through the saved
 * instance state, so onActivityResult can still find the photo. submit uploads everything through
 * RepositoryService and closes the screen on success.
 */
package com.velnotro.env.activity.sp6;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.roc.actionsheet.ActionSheet;
import com.roc.actionsheet.ActionSheet.MenuItemClickListener;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.SelectPositionActivity;
import com.velnotro.env.activity.sp7.MySubmitActivity;
import com.velnotro.env.adapter.SGridAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.FileUtils;
import com.velnotro.env.upload.PhotoActivity;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.upload.TestPicActivity;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FindScenicOrRestActivity extends BaseActivity implements
		OnCheckedChangeListener,OnGetGeoCoderResultListener{
	@Bind(R.id.suggest_bt)
	Button suggest_bt;
	@Bind(R.id.scenic_bt)
	RadioButton scenic_bt;
	@Bind(R.id.select_address)
	TextView select_address;
	@Bind(R.id.input_et)
	EditText input_et;
	@Bind(R.id.rest_bt)
	RadioButton rest_bt;
	@Bind(R.id.text_num)
	TextView text_num;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.suggest_et)
	EditText suggest_et;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.noScrollgridview)
	GridView noScrollgridview;
	private SGridAdapter adapter;
	GeoCoder mSearch = null;
	double lat;
	double lng;
	/**
	 * Holds 3 for a scenic spot and 4 for a restaurant. submit recomputes it from the radio
	 * buttons, so this starting value is only a fallback.
	 */
	int type = 3;//默认为景点
	
	/** 相机选取功能工具类 */
	private SelectPicUtil spu;
	/**
	 * Request code for the camera intent. Request code 1 is the position picker, and both are
	 * matched in onActivityResult.
	 */
	private final int TAKE_PICTURE = 0;
	/**
	 * Holds the file the camera writes to, then the path of the saved PNG copy. It is saved in
	 * onSaveInstanceState and restored in onCreate.
	 */
	private String path = "";
	String scenicId = "";//景区id
	String name = "";//名称
	String cityCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restored before the layout is set so that a camera result delivered after recreation
			// still sees the output path.
			path = StringUtil.removeNull(savedInstanceState.getString("path"));
		}
		setContentView(R.layout.activity_find_scenicorrest);
		ButterKnife.bind(this);
		initView();
		bindListener();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("path", path);
	}

	private void initView() {
		text_num.setText("已输入0/150");
		// Sets the photo limit before Bimp.initBimp and before the adapter is built.
		Bimp.max = 5;
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("新发现");
		spu = new SelectPicUtil();
		scenicId = StringUtil.removeNull(getIntent().getStringExtra("scenicId"));
		cityCode = StringUtil.removeNull(getIntent().getStringExtra("cityCode"));
		Bimp.initBimp();
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new SGridAdapter(this,1);
		noScrollgridview.setAdapter(adapter);
		// Checked before bindListener attaches the listener, so onCheckedChanged does not run here
		// and the first hint comes from the layout.
		scenic_bt.setChecked(true);
		lat = MyApplication.lat;
		lng = MyApplication.lng;
		// Starts a reverse geocode of the app-wide position. The answer arrives in
		// onGetReverseGeoCodeResult and fills select_address.
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		LatLng ptCenter = new LatLng(MyApplication.lat, MyApplication.lng);
		// 反Geo搜索
		mSearch.reverseGeoCode(new ReverseGeoCodeOption()
				.location(ptCenter));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the button that becomes checked changes the hint; the unchecked partner's call is
		// ignored.
		if (isChecked){
			switch (buttonView.getId()) {
				case R.id.scenic_bt:
						input_et.setHint("请输入景点名称");
			    break;
				case R.id.rest_bt:
						input_et.setHint("请输入餐馆名称");
				break;
			default:
				break;
			}
		}
	}
	
	private void bindListener(){//监听
		scenic_bt.setOnCheckedChangeListener(this);
		rest_bt.setOnCheckedChangeListener(this);
		
		select_address.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FindScenicOrRestActivity.this, SelectPositionActivity.class);
				intent.putExtra("lat", lat);
				intent.putExtra("lng", lng);
				// Request code 1 is handled in onActivityResult, which reads lat, lng and address
				// back from the result.
				startActivityForResult(intent, 1);
			}
		});
		
		suggest_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,int before, int count) {
				// Updates the counter on each edit; three characters give "已输入3/150". At 150 or
				// more a toast appears on every further change.
				text_num.setText("已输入"+s.length()+"/150");
				if(s.length()>=150){
					StringUtil.ToastMessage(FindScenicOrRestActivity.this, "最多输入150字");
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			public void afterTextChanged(Editable s) {
			}
		});
		
		left_tv.setOnClickListener(new OnClickListener() {//返回
			@Override
			public void onClick(View v) {
					finish();
			}
		});
		
		right_tv.setOnClickListener(new OnClickListener() {//我的提交
			@Override
			public void onClick(View v) {
					Intent intent = new Intent(FindScenicOrRestActivity.this,MySubmitActivity.class);
					intent.putExtra("type", 2);
					startActivity(intent);
			}
		});
		suggest_et.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					// Shows the prompt only while the field is unfocused.
					suggest_et.setHint("这里有什么特色，来说说吧~~~");
				}else{
					suggest_et.setHint("");
				}
			}
		});//设置焦点时清空提示文字

		suggest_bt.setOnClickListener(new OnClickListener() {//提交
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		noScrollgridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The grid shows one cell per image in Bimp.bmp plus a trailing add cell. With two
				// images, position 2 opens the camera or gallery menu, and positions 0 and 1 open
				// PhotoActivity with that index.
				if (position == Bimp.bmp.size()) {
					// The theme is set before the ActionSheet is built so the sheet takes that
					// style.
					setTheme(R.style.ActionSheetStyleIOS7);
					final ActionSheet menuView = new ActionSheet(FindScenicOrRestActivity.this, false);
					menuView.setCancelButtonTitle("取消");
					menuView.addItems("拍照", "相册选择");
					menuView.setItemClickListener(new MenuItemClickListener() {
						@Override
						public void onItemClick(int itemPosition) {
							switch (itemPosition) {
							case 0:
								photo();
								break;
							case 1:
								// Creates the FileUtils.SDPATH directory if it is missing before
								// the gallery picker opens.
								File filess = new File(FileUtils.SDPATH);
								if (!filess.exists()) {
									filess.mkdirs();
								}
								Intent intent = new Intent(FindScenicOrRestActivity.this,TestPicActivity.class);
								startActivity(intent);
								break;
							default:
								break;
							}
						}
					});
					menuView.setCancelableOnTouchMenuOutside(true);
					menuView.showMenu();
				} else {
					Intent intent = new Intent(FindScenicOrRestActivity.this,
							PhotoActivity.class);
					intent.putExtra("ID", position);
					startActivity(intent);
				}
			}
		});
	}
	
	protected void onResume() {
		// Refreshes the grid every time the screen comes back to the front, for example after the
		// camera, gallery or preview screen.
		adapter.update1();
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TAKE_PICTURE:
			// Photos past five are dropped, which matches Bimp.max.
			if (Bimp.drr.size() < 5 && resultCode == RESULT_OK) {
				try {
					Bitmap bm = Bimp.revitionImageSize(path);
					// Takes the file name between the last slash and the last dot:
					// ".../DCIM/abc.jpg" gives "abc". The resized copy is then saved as
					// FileUtils.SDPATH + "abc.PNG".
					String newStr = path.substring(path.lastIndexOf("/") + 1,path.lastIndexOf("."));
					FileUtils.saveBitmap(bm, "" + newStr);
					path = FileUtils.SDPATH + newStr + ".PNG";
				} catch (IOException e) {
					// If saving throws before path is reassigned, path still holds the camera
					// file, and that file is what gets added below.
					e.printStackTrace();
				}
				Bimp.drr.add(path);
			}
			break;
		case 1:
			// A cancelled picker returns null data, so lat, lng and the address text keep their
			// earlier values.
			if(data!=null){
				lat = data.getExtras().getDouble("lat");
				lng = data.getExtras().getDouble("lng");
				select_address.setText(StringUtil.removeNull(data.getExtras().getString("address")));
			}
			break;
		}
	}

	public void photo() {
		// The camera opens only when external storage is mounted. path is stored before launch
		// because the result handler reads it.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
			path = String.valueOf(hm.get("path"));
			Intent i = (Intent) hm.get("intent");
			startActivityForResult(i, TAKE_PICTURE);
		} else {
			Toast.makeText(FindScenicOrRestActivity.this, "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}
	
	private void submit(){//发现提交
		// Validates in order: the name first, then the description. The first one that is empty
		// shows a toast and stops the submit.
		if(scenic_bt.isChecked()){
			type = 3;//景点
		}else{
			type = 4;//餐饮
		}
		String location = select_address.getText().toString();
		String title = input_et.getText().toString();
		if(StringUtil.isEmpty(title)){
			StringUtil.ToastMessage(this, "请填写有效的名称");
			return;
		}
		String suggest = suggest_et.getText().toString();
		if(StringUtil.isEmpty(suggest)){
			StringUtil.ToastMessage(this, "请填写有效的描述信息");
			return;
		}
		Map<String,File> files = new HashMap<String,File>();
		// Each photo path passes through Bimp.getCopyOldToNewFile and is sent under the keys
		// "name0", "name1" and so on, in list order.
		for(int i=0;i<Bimp.drr.size();i++){
			String imgPath = StringUtil.removeNull(Bimp.drr.get(i));
			String newPath = Bimp.getCopyOldToNewFile(imgPath, 3);
			files.put("name"+i, new File(newPath));
		}
		MyApplication.showProgressDialog(FindScenicOrRestActivity.this);
		// Sends the lat and lng picked on this screen, which start as the app-wide position.
		RepositoryService.systemService.submitSuggest(MyApplication.getTokenServer(), MyApplication.deviceToken, suggest, files, "", StringUtil.removeNull(lng), StringUtil.removeNull(lat),type,scenicId,title,location,cityCode, new Listener<String>() {
			@Override
			public void onResponse(String response) {
				MyApplication.hideProgressDialog();
				BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
				if (baseresult != null) {
					// Only status "200" counts as success. It deletes the FileUtils directory and
					// closes the screen, while any other status shows the server message and keeps
					// the form.
					if (baseresult.getStatus().equals("200")) {//成功
						FileUtils.deleteDir();
						Toast.makeText(FindScenicOrRestActivity.this, "提交成功，感谢您的帮助！", Toast.LENGTH_SHORT).show();
						finish();
					}else{
						Toast.makeText(FindScenicOrRestActivity.this, baseresult.getMessage()+"", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(FindScenicOrRestActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network error the dialog is hidden, the error is shown, and the screen
				// closes.
				MyApplication.hideProgressDialog();
				Toast.makeText(FindScenicOrRestActivity.this, error+"", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
	@Override
	protected void onDestroy() {
		// Releases the GeoCoder created in initView.
		mSearch.destroy();
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or any error code leaves the address empty, and the hint asks the user to
		// pick a position instead.
		if (result == null || result.error != ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			select_address.setHint("点击选择位置");
		}else{
			select_address.setText(result.getAddress());
		}
	}
}
