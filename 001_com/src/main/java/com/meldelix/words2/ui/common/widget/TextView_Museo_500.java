/*
 * TextView that applies the 500-weight font file at construction and maps bold requests to the
 * 900-weight file.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.utils.TypefaceCache;

public class TextView_Museo_500 extends TextView {
	public TextView_Museo_500(Context context) {
		super(context);
		applyTypeface();
	}

	public TextView_Museo_500(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	private void applyTypeface() {
		if (!isInEditMode()) {
			setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf"));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public void setTypeface(Typeface tf, int style) {
		// The Typeface argument is ignored. Any style with the bold bit, e.g. BOLD_ITALIC, selects
		// the 900 file; other styles fall back to the 500 file outside edit mode.
		if((style & Typeface.BOLD) != 0) {        
			super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-900.otf"));        
		} else if (!isInEditMode()) {
            super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf"));        
		}
	}
}
