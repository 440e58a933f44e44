/*
 * TextView that applies the 700-weight font file at construction, except in the layout editor
 * preview, and otherwise behaves as a plain TextView.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.utils.TypefaceCache;

public class TextView_Museo_700 extends TextView {
	public TextView_Museo_700(Context context) {
		super(context);
		applyTypeface();
	}

	public TextView_Museo_700(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	private void applyTypeface() {
		// isInEditMode is true in the layout editor preview, where the cached font is not loaded.
		if (!isInEditMode()) {
			setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-700.otf"));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
