/*
 * AutofitTextView that uses the 300-weight font file, applied at construction and again on each
 * two-argument setTypeface call; the bold bit switches to the 900-weight file.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.meldelix.words2.utils.TypefaceCache;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_300 extends AutofitTextView {
    public AutofitTextView_Museo_300(final Context context) {
        super(context);
        initTypeface();
    }

    public AutofitTextView_Museo_300(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    private void initTypeface() {
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-300.otf"));
        }
    }

    @Override
    public void setTypeface(final Typeface tf, final int style) {
        // The typeface argument is ignored and only the bold bit counts, so BOLD_ITALIC selects
        // the 900 file and ITALIC alone selects the 300 file.
        final int customFontStyle = (style & Typeface.BOLD) != 0 ? Typeface.BOLD : Typeface.NORMAL;
        if (customFontStyle == Typeface.BOLD) {
            super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-900.otf"));
        } else if (!isInEditMode()) {
            super.setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-300.otf"));
        }
    }
}
