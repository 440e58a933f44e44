/*
 * Text view whose regular text uses a 300-weight asset and whose bold text switches to a
 * 700-weight asset, both fetched through the shared typeface cache. Both constructors apply the
 * regular face. The two style-based setters then remap any requested typeface to one of these two
 * files.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class TextView_Museo_300 extends UIStringTextView {
    public TextView_Museo_300(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    public void onMeasure(int w, int h) {
        super.onMeasure(w, h);
    }

    /**
     * The passed typeface is ignored and only the bold bit of the style matters. For BOLD (1) or
     * BOLD_ITALIC (3) it loads the 700 file, even in the editor. For other styles it loads the 300
     * file, but only outside the editor.
     */
    public void setTypeface(Typeface tf, int style) {
        if ((style & Typeface.BOLD) != 0) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        } else if (!isInEditMode()) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    public TextView_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    /**
     * Unlike the two-argument overload, this compares the whole style for equality, so BOLD_ITALIC
     * (3) is not equal to BOLD (1) and gets the regular 300 face.
     */
    public void setTypeface(int style) {
        if (style == Typeface.BOLD) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        } else if (!isInEditMode()) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }
}
