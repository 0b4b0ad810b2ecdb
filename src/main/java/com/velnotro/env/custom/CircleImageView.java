/*
 * Draws the image through a bitmap shader onto one filled circle instead of letting ImageView draw
 * it. onDraw works out the area inside the padding, takes its shorter side as the diameter and
 * centres the circle in that area. A matrix scales and shifts the bitmap so it covers the circle.
 * getBitmapFromDrawable turns the current drawable into a bitmap, using the bitmap directly for a
 * BitmapDrawable and rendering any other drawable into a new one.
 */
package com.velnotro.env.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture cropped to the largest circle that fits the view, the
 * picture scaled to fill that circle (centre crop). Used for user portraits.
 */
public class CircleImageView extends ImageView {

	/**
	 * Anti-aliasing smooths the circle's edge. The paint is reused on every draw and only its
	 * shader is replaced.
	 */
	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The matrix is reused across draws. setScale at 1814 resets it before the translate, so no
	 * earlier transform carries over.
	 */
	private final Matrix mShaderMatrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = getBitmapFromDrawable(getDrawable());
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// super.onDraw is never called, so with no drawable or no room inside the padding nothing
		// but the view's background is drawn.
		if (bitmap == null || width <= 0 || height <= 0) {
			return;
		}
		// For a 200x100 area with no padding, the diameter is 100 and the centre is (100, 50).
		float diameter = Math.min(width, height);
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;

		// Scale the bitmap so its shorter side covers the circle, and centre it on the circle.
		float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
		// Tracing 200x100 with a 400x200 bitmap: scale = max(100/400, 100/200) = 0.5, giving a
		// 200x100 image. Then dx = 100 - 200/2 = 0 and dy = 50 - 100/2 = 0, so the scaled image
		// sits centred under the radius-50 circle.
		float dx = cx - bitmap.getWidth() * scale / 2f;
		float dy = cy - bitmap.getHeight() * scale / 2f;
		mShaderMatrix.setScale(scale, scale);
		mShaderMatrix.postTranslate(dx, dy);

		// CLAMP repeats the edge pixels outside the bitmap. Because the scale makes the image
		// cover the circle, those pixels stay outside the drawn area.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(mShaderMatrix);
		mBitmapPaint.setShader(shader);
		// Only the circle is painted. Parts of the scaled bitmap outside it are cut off by the
		// shape.
		canvas.drawCircle(cx, cy, diameter / 2f, mBitmapPaint);
	}

	private Bitmap getBitmapFromDrawable(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no intrinsic size, such as a ColorDrawable, report -1. Those fall back to
		// the view size, at least 1, because createBitmap rejects a zero width or height.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
		// A new bitmap is allocated on every onDraw for drawables that are not BitmapDrawable.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
