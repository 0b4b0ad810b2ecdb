package com.velnotro.env.custom;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can colour every occurrence of a search key inside its text.
 */
public class MyTextView extends TextView {

	public MyTextView(Context context) {
		super(context);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows text with every occurrence of specifiedText drawn in color; an empty key shows the
	 * plain text.
	 */
	public void setSpecifiedTextsColor(String text, String specifiedText, int color) {
		SpannableStringBuilder styledText = new SpannableStringBuilder(text);
		if (specifiedText != null && specifiedText.length() > 0) {
			int start = text.indexOf(specifiedText);
			while (start >= 0) {
				int end = start + specifiedText.length();
				styledText.setSpan(new ForegroundColorSpan(color), start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = text.indexOf(specifiedText, end);
			}
		}
		setText(styledText);
	}
}
