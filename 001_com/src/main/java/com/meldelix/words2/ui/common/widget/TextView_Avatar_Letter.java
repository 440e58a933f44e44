/*
 * TextView that applies a cached typeface from the given font file at construction, except in the
 * layout editor preview; measuring is left to TextView.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.utils.TypefaceCache;

public class TextView_Avatar_Letter extends TextView {
	public TextView_Avatar_Letter(Context context) {
		super(context);
		applyTypeface();
	}

	public TextView_Avatar_Letter(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	private void applyTypeface() {
		if (!isInEditMode()) {
			setTypeface(TypefaceCache.get(getContext(), "Fonts/Helvetica Neue Medium.ttf"));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
