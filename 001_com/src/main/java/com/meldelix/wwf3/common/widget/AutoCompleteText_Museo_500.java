/*
 * Auto-complete field with the same error check as its parent, set in the weight-500 rounded font
 * from the typeface cache. Both constructors apply the font the same way.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class AutoCompleteText_Museo_500 extends AutoCompleteText_Museo {

    public AutoCompleteText_Museo_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is skipped in the layout editor, where the asset lookup is not run, so previews
        // use the default typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    public AutoCompleteText_Museo_500(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }
}
