package com.velnotro.env.util;

import android.app.Activity;
import android.content.Context;
import android.media.ExifInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.travels.bean.TNotesContent;

import java.io.IOException;
import java.util.List;

/**
 * Helpers for windows, images and empty lists.
 */
public class SystemUtil {

	/**
	 * Shooting day of a picture without one in its EXIF data; such pictures get no date header.
	 */
	private static final String NO_PIC_TIME = "2999:12:31";

	/**
	 * Reads a picture's EXIF data: shooting day (yyyy:MM:dd) and GPS position (0,0 when absent);
	 * null when the file cannot be read.
	 */
	public static TNotesContent getImageMsg(String path) {
		ExifInterface exif;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			return null;
		}
		TNotesContent tnc = new TNotesContent();
		tnc.picLocal = path;
		String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
		if (dateTime != null && dateTime.length() >= 10) {
			tnc.picTime = dateTime.substring(0, 10);
		} else {
			tnc.picTime = NO_PIC_TIME;
		}
		float[] latLong = new float[2];
		if (exif.getLatLong(latLong)) {
			tnc.lat = latLong[0];
			tnc.lng = latLong[1];
		}
		return tnc;
	}

	/**
	 * Shows the list view when list has rows, else the no-data view.
	 */
	public static void isNoDataForView(List<?> list, View listView, View noDataView) {
		if (list == null || list.size() == 0) {
			listView.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the status bar of the activity's window (full screen).
	 */
	public static void removeStateBar(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Loads the picture at path into imageView; an empty path shows the placeholder.
	 */
	public static void setPicassoImage(Context context, String path, ImageView imageView) {
		if (StringUtil.isEmpty(path)) {
			imageView.setImageResource(R.drawable.zwt_wlb_1_1);
			return;
		}
		Picasso.with(context).load(path).placeholder(R.drawable.zwt_wlb_1_1)
				.error(R.drawable.zwt_wlb_1_1).into(imageView);
	}
}
