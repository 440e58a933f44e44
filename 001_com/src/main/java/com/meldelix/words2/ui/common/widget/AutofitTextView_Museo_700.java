/*
 * AutofitTextView that applies the 700-weight font file at construction, looked up through
 * TypefaceCache and skipped in the layout editor preview, where isInEditMode is true.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.utils.TypefaceCache;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_700 extends AutofitTextView {
    public AutofitTextView_Museo_700(final Context context) {
        super(context);
        initTypeface();
    }

    public AutofitTextView_Museo_700(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    private void initTypeface() {
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-700.otf"));
        }
    }
}
