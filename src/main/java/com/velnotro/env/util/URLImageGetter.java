package com.velnotro.env.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Image getter for Html.fromHtml: loads each &lt;img&gt; of the HTML with Picasso and redraws
 * the TextView once the picture has arrived, scaled to the TextView's width.
 */
public class URLImageGetter implements Html.ImageGetter {

	private Context context;
	private TextView textView;
	/** Keeps the targets alive: Picasso holds them only weakly. */
	private List<Target> targets = new ArrayList<Target>();

	public URLImageGetter(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		final URLDrawable urlDrawable = new URLDrawable();
		Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
				if (maxWidth > 0 && width > maxWidth) {
					height = height * maxWidth / width;
					width = maxWidth;
				}
				drawable.setBounds(0, 0, width, height);
				urlDrawable.setBounds(0, 0, width, height);
				urlDrawable.drawable = drawable;
				// Setting the text again makes the TextView lay out the new image size.
				textView.setText(textView.getText());
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		};
		targets.add(target);
		Picasso.with(context).load(source).into(target);
		return urlDrawable;
	}

	/**
	 * Stands in for the picture until it is loaded.
	 */
	private static class URLDrawable extends BitmapDrawable {
		Drawable drawable;

		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}
	}
}
