/*
 * Previews one image whose file path comes in through the Intent and lets the user publish it with
 * a short comment and a location. initData picks coordinates from the image's own data, or from
 * the app's current position when the image gives none. It then starts a reverse geocode whose
 * result fills the address line. The location row opens SelectPositionActivity, and its result
 * overwrites the coordinates and address. The publish button uploads a copy of the file with the
 * comment and coordinates. A reply with status "200" deletes the upload directory, posts an
 * SJImageEvent carrying isMy, and closes the screen.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.velnotro.env.R;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.events.SJImageEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.FileUtils;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.SystemUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ScienImgPreviewActivity extends Activity implements OnGetGeoCoderResultListener {
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.pl_num)
	TextView pl_num;
	@Bind(R.id.address)
	TextView address;
	@Bind(R.id.ad_ly)
	LinearLayout ad_ly;
	@Bind(R.id.pl_et)
	EditText pl_et;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.scien_img)
	ImageView scien_img;
	/**
	 * Set in initData, replaced by the position picker, and sent with the upload.
	 */
	double lat, lng;
	String path = "";// 图片路径
	String id = "";// 景点ID
	String type = "";// 类型
	/**
	 * Created in initData and destroyed in onDestroy, so it exists for the whole life of the
	 * screen.
	 */
	GeoCoder mSearch = null; // 搜索模块
	/**
	 * Read from the Intent and passed on unchanged in the success event.
	 */
	boolean isMy = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_scienimgpreview);
		ButterKnife.bind(this);
		// Pan mode moves the window so the comment field stays visible above the soft keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		initView();
		initData();
		bindlistener();

	}

	private void bindlistener() {

		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitHttp();
			}
		});
		ad_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ScienImgPreviewActivity.this, SelectPositionActivity.class);
				intent.putExtra("lat", lat);
				intent.putExtra("lng", lng);
				// Request code 1 is the one onActivityResult handles.
				startActivityForResult(intent, 1);
			}
		});
		pl_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Shows the current length over 20, for example "5/20" after five characters.
				pl_num.setText(s.length() + "/20");

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a returned Intent updates the location; without one, the coordinates and address
		// stay as they were.
		if (data != null) {
			switch (requestCode) {
			case 1:
				lat = data.getExtras().getDouble("lat");
				lng = data.getExtras().getDouble("lng");
				// The picker supplies its own address text, so no new reverse geocode is started
				// here.
				address.setText(StringUtil.removeNull(data.getExtras().getString("address")));
				break;

			default:
				break;
			}
		}
	}

	private void submitHttp() {
		MyApplication.showProgressDialog(this);
		// The upload goes out only when a path was supplied.
		if (!path.equals("")) {
			// The file sent is the one at the path this returns, not the original path.
			String newPath = Bimp.getCopyOldToNewFile(StringUtil.removeNull(path), 3);
			Map<String, File> files = new HashMap<String, File>();
			files.put("photo", new File(newPath));
			// The photo travels under the form key "photo"; the coordinates are sent as strings
			// and the comment as the trimmed-to-string field text.
			RepositoryService.scenicService.postUserSceneryPicture(MyApplication.getTokenServer(), MyApplication.deviceToken, id, files, "", StringUtil.removeNull(pl_et
					.getText().toString()), StringUtil.removeNull(lng), StringUtil.removeNull(lat), listener);
		}
	}

	private void initData() {
		path = StringUtil.removeNull(getIntent().getStringExtra("path"));
		TNotesContent tnc = SystemUtil.getImageMsg(path);
		if (tnc != null) {
			// Coordinates of exactly 0,0 count as "no location in the image", so the app's current
			// position is used instead.
			if (tnc.lat == 0 && tnc.lng == 0) {
				lat = MyApplication.lat;
				lng = MyApplication.lng;
			} else {
				lat = tnc.lat;
				lng = tnc.lng;
			}
		} else {
			lat = MyApplication.lat;
			lng = MyApplication.lng;
		}

		// 反地理编码，解析详细地址信息
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		LatLng ptCenter = new LatLng(lat, lng);
		// Asynchronous: the address arrives later in onGetReverseGeoCodeResult.
		mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(ptCenter));

		id = StringUtil.removeNull(getIntent().getStringExtra("id"));
		type = StringUtil.removeNull(getIntent().getStringExtra("type"));
		isMy = getIntent().getBooleanExtra("isMy", false);
		try {
			// Loads a resized bitmap for display; if reading fails, a placeholder image is shown
			// instead.
			Bitmap bitmap = Bimp.revitionImageSize(path);
			scien_img.setImageBitmap(bitmap);
		} catch (IOException e) {
			scien_img.setImageResource(R.drawable.zwt_wlb_702_180);
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the geocoder created in initData before the activity is torn down.
		mSearch.destroy();
		super.onDestroy();
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("分享此刻");
		right_tv.setTextColor(getResources().getColor(R.color.main_color));
		right_tv.setText("发布");
		pl_num.setText("0/20");
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult = null;
			try {
				// A reply that cannot be parsed leaves baseresult null, which falls through to the
				// failure message.
				baseresult = JSON.parseObject(response, BaseResult.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Success is only the status string "200"; any other status, or no result, shows the
			// failure toast and keeps the screen open.
			if (baseresult != null && "200".equals(baseresult.getStatus())) {
				try {
					// Errors while deleting are ignored so the success path still notifies and
					// finishes.
					FileUtils.deleteDir();
				} catch (Exception e) {
				}
				Toast.makeText(ScienImgPreviewActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
				SJImageEvent sjEvent = new SJImageEvent(true);
				sjEvent.isMy = isMy;
				// Subscribers on the default bus receive the event with the isMy flag from the
				// starting Intent.
				EventBus.getDefault().post(sjEvent);
				finish();
			} else {
				Toast.makeText(ScienImgPreviewActivity.this, "上传失败!", Toast.LENGTH_SHORT).show();
			}

		}
	};

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	/**
	 * 反地理编码检索结果回调函数
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or any error code shows a message and a fixed "no location" text in place
		// of an address.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(ScienImgPreviewActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			address.setText("未获取到定位信息");
			return;
		}
		address.setText(result.getAddress());
	}
}
