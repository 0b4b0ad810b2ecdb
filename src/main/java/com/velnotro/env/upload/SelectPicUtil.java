/*
 * Prepares a camera capture. It makes sure the FileUtils.SDPATH folder exists and builds an
 * ACTION_IMAGE_CAPTURE intent aimed at a new JPEG there. It returns the intent together with the
 * file path, so the caller can start the intent and later read the photo.
 */
package com.velnotro.env.upload;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;

/**
 * 相机照相的时候在内存卡创建文件，为了待会拍照后能得到存储路径地址的字符串。
 * 
 */
public class SelectPicUtil {
	//相机创建文件同时返回文件名和Intent
	public static HashMap<String, Object> getCreamHm() {
		HashMap<String, Object> hm = new HashMap<String, Object>();
		File vDirPath = new File(FileUtils.SDPATH);
		if (!vDirPath.exists()) {
			// Has to run before the camera writes, because the output file's parent folder must
			// exist.
			vDirPath.mkdirs();
		}

		Intent openCameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// A millisecond timestamp name keeps successive shots from reusing the same file.
		File file = new File(vDirPath, String.valueOf(System
				.currentTimeMillis()) + ".jpg");
		Uri imageUri = Uri.fromFile(file);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 指定图片输出地址
		openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0); // 指定图片质量
		hm.put("intent", openCameraIntent);
		// The "path" entry holds the same location as the EXTRA_OUTPUT URI, for reading the photo
		// once the camera returns.
		hm.put("path", file.getPath());
		return hm;
	}
}
