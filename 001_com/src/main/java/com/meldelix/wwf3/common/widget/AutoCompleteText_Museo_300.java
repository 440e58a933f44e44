/*
 * Auto-complete field with the same error check as its parent, set in the weight-300 rounded font
 * from the typeface cache. Both constructors apply the font the same way.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class AutoCompleteText_Museo_300 extends AutoCompleteText_Museo {

    public AutoCompleteText_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is skipped in the layout editor, where the asset lookup is not run, so previews
        // use the default typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    public AutoCompleteText_Museo_300(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }
}
