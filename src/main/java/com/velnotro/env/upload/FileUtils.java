package com.velnotro.env.upload;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The folder on the storage card where picked and taken pictures are kept until they are sent.
 */
public class FileUtils {

	/** The picture folder, ending with "/". */
	public static String SDPATH = Environment.getExternalStorageDirectory() + "/velnotro/formats/";

	/**
	 * Writes bm as a PNG named picName + ".PNG" in SDPATH, making the folder when it is missing.
	 */
	public static void saveBitmap(Bitmap bm, String picName) throws IOException {
		File dir = new File(SDPATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The file gets the upper-case ".PNG" ending, and a file of the same name is replaced.
		File f = new File(SDPATH, picName + ".PNG");
		FileOutputStream out = new FileOutputStream(f);
		try {
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	/**
	 * Deletes the files in SDPATH (and in its sub-folders), keeping the folder itself.
	 */
	public static void deleteDir() {
		deleteFiles(new File(SDPATH));
	}

	private static void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null when the folder is missing or isn't a folder; then there is nothing
		// to delete.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// A sub-folder is emptied first because a folder with files in it is not deleted;
				// the sub-folders themselves go as well.
				deleteFiles(file);
			}
			file.delete();
		}
	}
}
