/*
 * One shared instance reads the device's images with a single MediaStore query, newest first, and
 * groups them into buckets by bucket id. init must run before the first getImagesBucketList,
 * because the query needs the stored ContentResolver. The result is cached in bucketList, and a
 * flag records that it has been built; later calls reuse it unless they ask for a refresh.
 */
package com.velnotro.env.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures through MediaStore, grouped by the folder (bucket) they are in.
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver cr;
	/** Buckets by bucket id, in the order first met. */
	private final LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
	private boolean hasBuildImagesBucketList = false;

	private AlbumHelper() {
	}

	/**
	 * A single instance, so the cached buckets carry over between callers.
	 */
	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		// Only the first context's resolver is kept; later calls change nothing.
		if (cr == null) {
			cr = context.getContentResolver();
		}
	}

	/**
	 * The picture buckets, newest pictures first in each; read once and kept, unless refresh asks
	 * for a new read.
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !hasBuildImagesBucketList) {
			buildImagesBucketList();
		}
		// Returns a new list, so callers can change it without touching the cache, though the
		// buckets in it are the cached objects.
		return new ArrayList<ImageBucket>(bucketList.values());
	}

	private void buildImagesBucketList() {
		// Cleared so that a refresh does not add each picture a second time.
		bucketList.clear();
		String[] columns = new String[] { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cur != null) {
			try {
				int idIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
				int dataIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				int bucketIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
				int bucketNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				while (cur.moveToNext()) {
					String bucketId = cur.getString(bucketIdIndex);
					ImageBucket bucket = bucketList.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cur.getString(bucketNameIndex);
						bucket.imageList = new ArrayList<ImageItem>();
						bucketList.put(bucketId, bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = cur.getString(idIndex);
					item.imagePath = cur.getString(dataIndex);
					bucket.imageList.add(item);
					bucket.count++;
				}
			} finally {
				// Closed in finally, so a missing column that throws still releases the cursor.
				cur.close();
			}
		}
		// Set even when the query returned null, so an empty result is kept until a refresh.
		hasBuildImagesBucketList = true;
	}
}
