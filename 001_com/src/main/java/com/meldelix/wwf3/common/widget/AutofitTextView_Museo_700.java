/*
 * Auto-fitting text view drawn in the weight-700 rounded font, which both constructors set from
 * the typeface cache. There is no style override, so later setTypeface calls behave as in the
 * parent.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_700 extends AutofitTextView {

    public AutofitTextView_Museo_700(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, so previews fall back to the default typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        }
    }

    public AutofitTextView_Museo_700(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        }
    }
}
