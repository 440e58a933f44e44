/*
 * Auto-fitting text view drawn in the weight-300 rounded font. Both constructors set that font
 * outside the layout editor. The style-aware setTypeface override maps any bold request to the
 * weight-900 font and everything else back to weight 300, so callers cannot switch to another font
 * through it.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_300 extends AutofitTextView {

    public AutofitTextView_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    public AutofitTextView_Museo_300(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    /**
     * The passed typeface is ignored and only the bold bit of style matters. For example,
     * BOLD_ITALIC contains BOLD and gets weight 900, while ITALIC or NORMAL gets weight 300. In
     * the layout editor, a non-bold call changes nothing.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if ((style & Typeface.BOLD) != 0) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
        } else {
            if (!isInEditMode()) {
                super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
            }
        }
    }
}
