/*
 * Text view whose regular text uses a 500-weight asset and whose bold text uses a 900-weight
 * asset, fetched through the shared typeface cache. Both constructors apply the regular face
 * outside the layout editor.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class TextView_Museo_500 extends UIStringTextView {
    public TextView_Museo_500(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    public void onMeasure(int w, int h) {
        super.onMeasure(w, h);
    }

    /**
     * Any style with the bold bit set, e.g. 1 or 3, loads the 900 file whatever typeface is
     * passed. Other styles load the 500 file, and in the editor those do nothing.
     */
    public void setTypeface(Typeface tf, int style) {
        if ((style & Typeface.BOLD) != 0) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
        } else if (!isInEditMode()) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    public TextView_Museo_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }
}
