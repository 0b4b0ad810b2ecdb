/*
 * Replacement for the chaorenry bigpic zoom helper (not served): only its tap listener, which is
 * uk.co.senab.photoview.PhotoViewAttacher's, so PhotoView hands it on unchanged.
 */
package com.chaorenry.utils.bigpic;

public class PhotoViewAttacher {

	/** Told of a tap on the view (x, y in view pixels). */
	public interface OnViewTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
	}

	private PhotoViewAttacher() {
	}
}
