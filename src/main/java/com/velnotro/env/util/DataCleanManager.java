package com.velnotro.env.util;

import android.content.Context;

import java.io.File;

/**
 * Measures and clears the app's cache.
 */
public class DataCleanManager {

	/**
	 * Deletes everything under the app's internal cache directory (/data/data/package/cache).
	 */
	public static void cleanInternalCache(Context context) {
		deleteFilesByDirectory(context.getCacheDir());
	}

	/**
	 * Total size of the files under dir, in MB.
	 */
	public static double getDirSize(File dir) {
		return getFolderSize(dir) / 1024.0 / 1024.0;
	}

	private static long getFolderSize(File file) {
		long size = 0;
		File[] files = file.listFiles();
		if (files == null) {
			return 0;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				size += getFolderSize(f);
			} else {
				size += f.length();
			}
		}
		return size;
	}

	private static void deleteFilesByDirectory(File directory) {
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File item : files) {
			if (item.isDirectory()) {
				deleteFilesByDirectory(item);
			}
			item.delete();
		}
	}
}
