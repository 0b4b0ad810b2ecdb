/*
 * Stand-in for the Umeng social SDK: the picture of a share, kept as the URL, resource id or
 * bitmap it was made from; not the real SDK.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

	private final String url;
	private final int resourceId;
	private final Bitmap bitmap;

	public UMImage(Context context, String url) {
		this.url = url;
		this.resourceId = 0;
		this.bitmap = null;
	}

	public UMImage(Context context, int resourceId) {
		this.url = null;
		this.resourceId = resourceId;
		this.bitmap = null;
	}

	public UMImage(Context context, Bitmap bitmap) {
		this.url = null;
		this.resourceId = 0;
		this.bitmap = bitmap;
	}
}
