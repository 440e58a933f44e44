/*
 * Text view whose constructors, outside the layout editor, replace the typeface with a
 * medium-weight font asset fetched through the shared typeface cache. The font is applied after
 * the superclass constructor has finished.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class TextView_Avatar_Letter extends UIStringTextView {
    public TextView_Avatar_Letter(Context context) {
        super(context);
        // Skipped in the editor preview, so the designer shows the default typeface instead of
        // loading the asset.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/Helvetica Neue Medium.ttf"));
        }
    }

    public void onMeasure(int w, int h) {
        super.onMeasure(w, h);
    }

    public TextView_Avatar_Letter(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/Helvetica Neue Medium.ttf"));
        }
    }
}
