package com.velnotro.env.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures a form is about to send, shared by the form, the album picker (TestPicActivity)
 * and the viewer (PhotoActivity): drr holds their paths in order and bmp their loaded bitmaps at
 * the same positions. max is how many pictures a form takes.
 */
public class Bimp {

	/** The most pictures a form takes; a form sets it before initBimp. */
	public static int max = 5;
	/** Loaded bitmaps of the paths in drr, same order; it may lag behind drr while loading. */
	public static List<Bitmap> bmp = new ArrayList<Bitmap>();
	/** Paths of the chosen pictures, in the order they were added. */
	public static List<String> drr = new ArrayList<String>();

	/** The longest side, in pixels, that revitionImageSize keeps. */
	private static final int MAX_SIDE = 1000;

	/**
	 * Forgets the pictures of an earlier form; max is kept.
	 */
	public static void initBimp() {
		// The lists are static and shared by the pages, so a new form must clear them.
		bmp.clear();
		drr.clear();
	}

	/**
	 * Loads the picture at path, halved as often as needed so neither side is over 1000 pixels.
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		InputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the picture's size; no pixels are loaded.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int sample = 1;
		// Example: 4000×3000 gives 2000 at sample 2, still over 1000, and 1000 at sample 4, which
		// stops; the result is about 1000×750.
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		in = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}

	/**
	 * Compresses image as a JPEG of at most 100 KB (lowering the quality step by step) and returns
	 * the bitmap decoded from that JPEG.
	 */
	public static Bitmap compressImage(Bitmap image) {
		byte[] bytes = compressToJpeg(image, 100);
		// The result is decoded from the JPEG bytes, so it carries the JPEG's loss of quality.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, null);
	}

	/**
	 * Writes bitmap as a JPEG to the file at path, replacing it.
	 */
	public static void saveBitmap2file(Bitmap bitmap, String path) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	/**
	 * Makes an upload copy of the picture at oldPath in FileUtils.SDPATH: scaled down as by
	 * revitionImageSize and saved as a JPEG of at most sizeKb hundred KB. Returns the copy's path,
	 * or oldPath when the picture can't be read or written.
	 */
	public static String getCopyOldToNewFile(String oldPath, int sizeKb) {
		try {
			Bitmap bitmap = revitionImageSize(oldPath);
			// A file that doesn't decode as a picture is sent as it is.
			if (bitmap == null) {
				return oldPath;
			}
			// sizeKb counts hundreds of KB: 6 gives a limit of 600 KB.
			byte[] bytes = compressToJpeg(bitmap, sizeKb * 100);
			File dir = new File(FileUtils.SDPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The millisecond prefix keeps copies of the same picture apart; ".jpg" is added to
			// the whole name, so IMG_1.png becomes <millis>_IMG_1.png.jpg.
			File newFile = new File(dir, System.currentTimeMillis() + "_" + new File(oldPath).getName() + ".jpg");
			FileOutputStream out = new FileOutputStream(newFile);
			try {
				out.write(bytes);
				out.flush();
			} finally {
				out.close();
			}
			return newFile.getPath();
		} catch (IOException e) {
			return oldPath;
		}
	}

	/**
	 * JPEG bytes of image at the highest quality (from 100 down in steps of 10) that fits in
	 * maxKb KB, or at quality 10 when none does.
	 */
	private static byte[] compressToJpeg(Bitmap image, int maxKb) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Whole KB are compared: with maxKb 100, up to 103,423 bytes still pass. The loop stops at
		// quality 10, after at most 9 more tries.
		while (baos.size() / 1024 > maxKb && quality > 10) {
			quality -= 10;
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		return baos.toByteArray();
	}
}
