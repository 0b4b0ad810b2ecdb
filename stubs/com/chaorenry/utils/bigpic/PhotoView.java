/*
 * Replacement for the chaorenry bigpic zoomable image (not served): it is uk.co.senab.photoview's
 * PhotoView, whose zoom and tap handling (setOnViewTapListener) it keeps.
 */
package com.chaorenry.utils.bigpic;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
