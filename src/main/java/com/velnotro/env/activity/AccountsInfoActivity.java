/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday and invite code.
 * initView fills the views from MyApplication.user and asks the invite service for the code. Taps
 * open editors (other screens, a date picker, or a camera/album chooser), and their results come
 * back through onActivityResult or the date callback. Every edit funnels into submitHttp, which
 * sends one full modify request built from the current view texts and the avatar path. listener
 * then stores the returned token, replaces MyApplication.user and reruns initView; path is shared
 * by the photo steps and submitHttp and is kept across recreation.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.InviteCode;
import com.velnotro.env.bean.User;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles its own clicks: bindlistener registers it on seven rows, and onClick dispatches on the
 * view id.
 */
public class AccountsInfoActivity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.update_pwd)
	RelativeLayout update_pwd; // 修改密码
	@Bind(R.id.account_bind)
	RelativeLayout account_bind;// 账号绑定
	@Bind(R.id.photo_icon)
	ImageView photo_icon; // 头像
	@Bind(R.id.account_icon)
	RelativeLayout account_icon;// 头像
	@Bind(R.id.account_nickname)
	RelativeLayout account_nickname;// 昵称
	@Bind(R.id.invitation_code_tv)
	TextView invitation_code_tv; // 邀请码
	@Bind(R.id.account_birthday)
	RelativeLayout account_birthday; // 生日
	@Bind(R.id.account_sex)
	RelativeLayout account_sex; // 性别

	@Bind(R.id.user_sex)
	TextView user_sex;
	@Bind(R.id.user_nickname)
	TextView user_nickname;
	@Bind(R.id.user_birthday)
	TextView user_birthday;

	@Bind(R.id.invitation_code)
	RelativeLayout invitation_code; // 邀请码
	Dialog myDialog;
	/**
	 * Request codes for startActivityForResult; onActivityResult matches on them, so they must
	 * stay distinct.
	 */
	private final int CREAM_PICTURE = 11;
	private final int ALBUM_PICTURE = 12;
	private final int SEX_CODE = 13;
	private final int NICKNAME_CODE = 14;
	/**
	 * Avatar file to upload, where empty means no photo is sent. It is set before the camera
	 * starts, replaced by the cached copy after an album pick, and restored in onCreate.
	 */
	private String path = "";
	/**
	 * Label last read from user_sex in submitHttp; it is only written there.
	 */
	private String sexs = "";
	/** 年 **/
	int year;
	/** 月 **/
	int monthOfYear;
	/** 日 **/
	int dayOfMonth;

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the saved avatar path is restored, so a later camera result can still
		// find its file.
		if (savedInstanceState != null) {
			path = StringUtil.removeNull(savedInstanceState.getString("path"));
		}
		// Binding must follow setContentView, and both initView and bindlistener use the bound
		// fields, so this order is required.
		setContentView(R.layout.activity_accountsinfo);
		ButterKnife.bind(this);
		initView();
		bindlistener();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the avatar path across recreation; onCreate reads it back.
		outState.putString("path", path);
	}

	private void bindlistener() {
		account_icon.setOnClickListener(this);
		account_nickname.setOnClickListener(this);
		account_birthday.setOnClickListener(this);
		account_sex.setOnClickListener(this);
		invitation_code.setOnClickListener(this);
		account_bind.setOnClickListener(this);
		update_pwd.setOnClickListener(this);
	}

	@SuppressLint("SimpleDateFormat")
	private void initView() {
		// With no user loaded, the profile views and the picker date fields are left as they are,
		// and only the invite code is requested.
		if (MyApplication.user != null) {
			try {
				// NO_CACHE makes Picasso skip its memory cache, so the portrait is loaded again
				// when initView reruns after a save.
				Picasso.with(this)
						.load(StringUtil.removeNull(MyApplication.user
								.getPortrait()))
						.placeholder(R.drawable.zwt_wlb_1_1)
						.memoryPolicy(MemoryPolicy.NO_CACHE)
						.error(R.drawable.zwt_wlb_1_1).into(photo_icon);
			} catch (Exception e) {

			}
			user_nickname.setText(StringUtil.removeNull(MyApplication.user
					.getNickName()));
			user_birthday.setText(StringUtil.removeNull(MyApplication.user
					.getBirthday()));
			// Sex code 0 shows 男 and 1 shows 女. Any other value shows an empty label, which
			// submitHttp later sends as an empty sex.
			if (MyApplication.user.getSex() == 0) {
				user_sex.setText("男");
			} else if (MyApplication.user.getSex() == 1) {
				user_sex.setText("女");
			}else{
				user_sex.setText("");
			}

			// The year/month/day fields seed the date picker. A stored birthday of 1990-05-17
			// parses to year 1990, month 4 (Calendar months count from 0) and day 17. With no
			// birthday, the picker opens on today.
			String birthday = StringUtil.removeNull(MyApplication.user.getBirthday());
			if (!birthday.equals("")) {
				user_birthday.setText(birthday);
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				ParsePosition pos = new ParsePosition(0);
				Date dates = formatter.parse(birthday, pos);
				Calendar cal = Calendar.getInstance();
				cal.setTime(dates);
				year = cal.get(Calendar.YEAR);
				monthOfYear = cal.get(Calendar.MONTH);
				dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
			} else {
				Calendar calendar = Calendar.getInstance();
				year = calendar.get(Calendar.YEAR);
				monthOfYear = calendar.get(Calendar.MONTH);
				dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
				user_birthday.setText("");
			}

		}
		// Runs even when there is no user. The response is unwrapped by FastJsonUtil.getResult,
		// and any parse failure leaves the invite code text unchanged.
		RepositoryService.inviteService.getMyInviteCode(
				MyApplication.getTokenServer(), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							InviteCode inviteCode = JSON.parseObject(
									FastJsonUtil.getResult(response,
											AccountsInfoActivity.this),
									InviteCode.class);
							invitation_code_tv.setText(StringUtil
									.removeNull(inviteCode.getInviteCode()));
						} catch (Exception e) {
						}

					}
				});
	}

	@Override
	public void onClick(View v) {
		// Nickname and sex edits return through onActivityResult under their request codes; the
		// invite, binding and password screens return nothing here.
		switch (v.getId()) {
		case R.id.account_icon:
			update_photo();
			break;
		case R.id.account_nickname:
			Intent intent1 = new Intent(AccountsInfoActivity.this,
					SetNickNameActivity.class);
			// The current texts are handed over so the editor can start from them. For sex this is
			// the label 男/女, not the code.
			intent1.putExtra("nickname", user_nickname.getText().toString());
			startActivityForResult(intent1, NICKNAME_CODE);
			break;
		case R.id.account_sex:
			Intent intent2 = new Intent(AccountsInfoActivity.this,
					SetSexActivity.class);
			intent2.putExtra("sexs", user_sex.getText().toString());
			startActivityForResult(intent2, SEX_CODE);
			break;
		case R.id.account_birthday:
			// The picker opens on the fields set in initView. Its callback writes the chosen date
			// to user_birthday and submits at once.
			DatePickerDialog datePickerDialog = new DatePickerDialog(this,
					R.style.Theme_SDDialg,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// monthOfYear is zero-based, so picking 3 May 1990 gives 4 and writes
							// 1990-5-3, without zero padding. These parameters shadow the fields,
							// and the fields keep their earlier values.
							user_birthday.setText(new StringBuilder()
									.append(year).append("-")
									.append((monthOfYear + 1)).append("-")
									.append(dayOfMonth).toString());
							submitHttp();

						}
					}, year, monthOfYear, dayOfMonth);
			// Blocking descendant focus keeps the picker's inner text fields from taking focus, so
			// the date is chosen by scrolling.
			datePickerDialog.getDatePicker().setDescendantFocusability(
					DatePicker.FOCUS_BLOCK_DESCENDANTS);
			datePickerDialog.show();
			break;
		case R.id.invitation_code:
			Intent intent6 = new Intent(AccountsInfoActivity.this,
					InviteCodeActivity.class);
			startActivity(intent6);
			break;
		case R.id.account_bind:
			Intent intent4 = new Intent(AccountsInfoActivity.this,
					BindAccountsActivity.class);
			startActivity(intent4);
			break;

		case R.id.update_pwd:
			Intent intent5 = new Intent(AccountsInfoActivity.this,
					UpdatePwdActivity.class);
			startActivity(intent5);
			break;
		default:
			break;
		}
	}

	/**
	 * 修改头像
	 */
	private void update_photo() {
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(this, false);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("拍照", "相册选择");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				// Position 0 is the camera and 1 the album, matching the order passed to addItems.
				switch (itemPosition) {
				case 0:
					photo();
					break;
				case 1:
					// The album returns a URI, which onActivityResult turns into a file path
					// through getFilePath.
					Intent intent = new Intent(Intent.ACTION_PICK, null);
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							"image/*");
					startActivityForResult(intent, ALBUM_PICTURE);
					break;
				default:
					break;
				}
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}

	/**
	 * 拍照获取头像
	 */
	protected void photo() {
		// The camera output goes to external storage, so the camera only starts when that storage
		// is mounted.
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) { // 判定SD卡是否已挂载
			HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
			// The path is stored before the camera starts because the result intent is never read
			// for the image; onActivityResult opens this file instead.
			path = String.valueOf(hm.get("path"));
			Intent camera = (Intent) hm.get("intent");
			startActivityForResult(camera, CREAM_PICTURE);
		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK are ignored and leave the views unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case CREAM_PICTURE:
				try {
					// The camera photo is reloaded through Bimp.revitionImageSize and rewritten in
					// place as JPEG at quality 100. If rewriting throws, submitHttp still runs
					// with the same path.
					Bitmap bit = Bimp.revitionImageSize(path);
					try {
						FileOutputStream b = new FileOutputStream(path);
						bit.compress(Bitmap.CompressFormat.JPEG, 100, b);
					} catch (Exception e) {
					}
					submitHttp();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case ALBUM_PICTURE:
				try {
					// The picked image is re-encoded into avatar.jpg in the app cache directory,
					// and path is pointed there. Each pick overwrites that one file, and if the
					// copy fails, path keeps the gallery file's path.
					path = getFilePath(data.getData());
					Bitmap bit = Bimp.revitionImageSize(path);
					try {
						File out = new File(getCacheDir(), "avatar.jpg");
						FileOutputStream b = new FileOutputStream(out);
						bit.compress(Bitmap.CompressFormat.JPEG, 100, b);
						path = out.getPath();
					} catch (Exception e) {
					}
					submitHttp();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case SEX_CODE:
				if (data != null) {
					// SetSexActivity returns the code ("0" or "1"); the TextView shows its label,
					// which submitHttp converts back to the code.
					String sex = StringUtil.removeNull(data.getExtras()
							.getString("sex"));
					user_sex.setText(sex.equals("0") ? "男" : sex.equals("1") ? "女" : sex);
					submitHttp();
				}
				break;
			case NICKNAME_CODE:
				if (data != null) {
					String nickname = StringUtil.removeNull(data.getExtras()
							.getString("nickname"));
					// The returned nickname is shown and sent as given, including an empty string.
					user_nickname.setText(nickname);
					submitHttp();
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Each call sends the whole profile as currently shown, not only the changed field. The avatar
	 * file goes along whenever path is non-empty, so after one photo change, later edits resend
	 * it.
	 */
	private void submitHttp() {
		String sex = "";
		Map<String, File> files = new HashMap<String, File>();
		if (!path.equals("")) {
			files.put("photo", new File(path));
		}
		// The label maps back to a code: 男 gives "0", 女 gives "1", and anything else gives an
		// empty sex.
		sexs = StringUtil.removeNull(user_sex.getText().toString());
		if (sexs.equals("男")) {
			sex = "0";
		} else if (sexs.equals("女")) {
			sex = "1";
		}

		// The dialog shown here is hidden at the end of listener, whatever the response status.
		MyApplication.showProgressDialog(this);
		RepositoryService.accountService.modifyAccount(
				MyApplication.getTokenServer(), "",
				user_nickname.getText().toString(), sex, "", "", "", "",
				user_birthday.getText().toString(), files, listener);
	}

	/**
	 * Returns an empty string when the URI cannot be resolved. A file URI gives its path directly;
	 * any other scheme is looked up in MediaStore's DATA column.
	 */
	private String getFilePath(Uri selectedImage) {
		String picPath = "";
		try {
			if (selectedImage.getScheme().equals("file")) {
				picPath = selectedImage.getPath();
			} else {
				Cursor cursor = getContentResolver().query(selectedImage,
						new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				cursor.moveToFirst();

				// Reads the data column of the first row as the file path; any failure leaves the
				// result empty.
				picPath = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {

		}
		return picPath;
	}

	/**
	 * Success requires a parsed result with status "200". A success without a parsable user still
	 * shows the success toast but changes nothing else.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if (baseresult != null && baseresult.getStatus().equals("200")) {
				Toast.makeText(AccountsInfoActivity.this, "提交成功",
						Toast.LENGTH_SHORT).show();

				User user = JSON.parseObject(baseresult.getResult(),
						User.class);
				if (user != null) {
					SharedPreferences mySharedPreferences = AccountsInfoActivity.this
							.getSharedPreferences("velnotro", MODE_PRIVATE);
					SharedPreferences.Editor editor = mySharedPreferences
							.edit();
					// Stored under "tokenServer" in prefs "velnotro" with commit, so the new token is
					// written before the view refreshes.
					editor.putString("tokenServer", user.getTokenServer());
					editor.commit();
					// initView rereads everything from this object, so the views now show what the
					// server returned rather than the edited texts.
					MyApplication.user = user;
					initView();

				}
			} else {
				Toast.makeText(AccountsInfoActivity.this, "提交失败!",
						Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};

}
