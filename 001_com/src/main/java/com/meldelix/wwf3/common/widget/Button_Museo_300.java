/*
 * Button drawn in the weight-300 rounded font, which both constructors load from the typeface
 * cache outside the layout editor.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class Button_Museo_300 extends Button {
    public Button_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode the asset lookup is skipped, and the preview uses the default button
        // typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    public Button_Museo_300(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    /**
     * Only delegates to the parent, so measurement is the same as a plain button.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
