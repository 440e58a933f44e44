/*
 * Text view that, outside the layout editor, always renders with a 700-weight font asset taken
 * from the shared typeface cache. Both constructors set the font the same way, after the
 * superclass constructor returns.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class TextView_Museo_700 extends UIStringTextView {
    public TextView_Museo_700(Context context) {
        super(context);
        if (!isInEditMode()) {
            // Guarded so that the editor preview does not try to load the asset.
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        }
    }

    public void onMeasure(int w, int h) {
        super.onMeasure(w, h);
    }

    public TextView_Museo_700(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        }
    }
}
