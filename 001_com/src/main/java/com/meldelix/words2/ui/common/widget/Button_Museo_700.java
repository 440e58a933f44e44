/*
 * Button that applies the 700-weight font file at construction through TypefaceCache, except in
 * the layout editor preview, where isInEditMode is true.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.meldelix.words2.utils.TypefaceCache;

public class Button_Museo_700 extends Button {
    public Button_Museo_700(final Context context) {
        super(context);
        initTypeface();
    }

    public Button_Museo_700(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    private void initTypeface() {
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-700.otf"));
        }
    }

    /**
     * Overrides only to delegate, so measuring is unchanged from Button.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
