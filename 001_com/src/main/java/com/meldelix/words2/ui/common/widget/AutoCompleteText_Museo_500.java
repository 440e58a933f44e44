/*
 * Autocomplete field that applies the 500-weight font file at construction, looked up through
 * TypefaceCache.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.utils.TypefaceCache;

public class AutoCompleteText_Museo_500 extends AutoCompleteText_Museo {
    public AutoCompleteText_Museo_500(final Context context) {
        super(context);
        initTypeface();
    }

    public AutoCompleteText_Museo_500(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    private void initTypeface() {
        // Skipped in the layout editor preview, where isInEditMode is true, so the preview keeps
        // the default font.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf"));
        }
    }
}
