/*
 * Starts image capture or album picking from a SelectImagePopWindows popup and turns a returned
 * Uri into a file path. Results come back under CREAM_PICTURE or ALBUM_PICTURE, so the calling
 * Activity's onActivityResult must check these codes. For CREAM_PICTURE it reads the static path
 * that photo sets before launching.
 */
package com.velnotro.env.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.velnotro.env.custom.SelectImagePopWindows;
import com.velnotro.env.upload.SelectPicUtil;

import java.util.HashMap;

public class UploadImageUtil {
	public static final int CREAM_PICTURE = 11;
	public static final int ALBUM_PICTURE = 12;
	private static SelectImagePopWindows spw;
	public static String path = "";
	private static SelectPicUtil spu = new SelectPicUtil();

	/**
	 * Shows the popup for choosing a photo from the camera or the album.
	 */
	public static void update_photo(final Activity activity, View layout) {

		spw = new SelectImagePopWindows(activity, layout);
		spw.setOnBt1ClickListener(new SelectImagePopWindows.onBt1ClickListener() {

			@Override
			public void onBt1Click() {

				photo(activity);
			}
		});
		spw.setOnBt2ClickListener(new SelectImagePopWindows.onBt2ClickListener() {

			@Override
			public void onBt2Click() {

				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				activity.startActivityForResult(intent, ALBUM_PICTURE);
			}
		});
		spw.setOnBt3ClickListener(new SelectImagePopWindows.onBt3ClickListener() {

			@Override
			public void onBt3Click() {

			}
		});

	}

	public static void photo(Activity activity) {
		
		// If storage is not mounted, a fixed toast is shown, nothing is launched and path keeps
		// its old value.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
			// String.valueOf turns a missing "path" entry into the text "null", not null.
			path = String.valueOf(hm.get("path"));
			Intent i = (Intent) hm.get("intent");
			activity.startActivityForResult(i, CREAM_PICTURE);

		} else {
			Toast.makeText(activity, "\u6ca1\u6709\u50a8\u5b58\u5361", Toast.LENGTH_LONG).show();
		}
	}

	public static String getFilePath(Activity activity, Uri uri) {
		// This local shadows the static path, so the static field is left untouched.
		String path = "";
		try {
			if (uri.getScheme().equals("file")) {
				path = uri.getPath();
			} else {
				// Reads the second column of the first row. Any failure, such as a null scheme or
				// a null or empty cursor, is swallowed and "" is returned.
				Cursor cursor = activity.getContentResolver().query(uri, null,
						null, null, null);
				cursor.moveToFirst();
				path = cursor.getString(1);
			}
		} catch (Exception e) {

		}
		return path;
	}
}
