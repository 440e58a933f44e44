/*
 * A plain Button that gets the same 900-weight rounded font in each constructor, with font loading
 * skipped in the layout editor preview.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.meldelix.wwf2.free.FontLoader;

public class SectionButtonCommon extends Button {
    public SectionButtonCommon(final Context context) {
        super(context);
        applyTypeface();
    }

    public SectionButtonCommon(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface() {
        if (!isInEditMode()) {
            setTypeface(FontLoader.getTypeface(getContext(), "Fonts/MuseoSansRounded-900.otf"));
        }
    }

    /**
     * This String overload passes the text straight to the superclass setText, so String calls
     * land here instead of on the CharSequence version.
     */
    public void setText(final String text) {
        super.setText(text);
    }
}
