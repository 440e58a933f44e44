/*
 * TextView that uses the 300-weight font file by default and switches to the 700-weight file for
 * bold, ignoring any Typeface object passed in.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.utils.TypefaceCache;

public class TextView_Museo_300 extends TextView {
	public TextView_Museo_300(Context context) {
		super(context);
		applyTypeface();
	}

	public TextView_Museo_300(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	private void applyTypeface() {
		if (!isInEditMode()) {
			setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-300.otf"));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public void setTypeface(Typeface tf, int style) {
		// Any style with the bold bit set, including BOLD_ITALIC, selects the 700 file; the bold
		// branch runs even in edit mode.
		if((style & Typeface.BOLD) != 0) {        
			super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-700.otf"));        
		} else if (!isInEditMode()) {
            super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-300.otf"));        
		}
	}

	public void setTypeface(int style) {
		// This checks for an exact match: BOLD_ITALIC (3) is not equal to BOLD (1), so it gets the
		// 300 file here, unlike the two-argument overload above.
		if(style == Typeface.BOLD) {        
			super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-700.otf"));        
		} else if (!isInEditMode()) {
            super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-300.otf"));        
		}
	}	
}
