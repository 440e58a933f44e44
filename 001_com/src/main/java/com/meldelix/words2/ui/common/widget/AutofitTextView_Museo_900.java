/*
 * An auto-fitting text view that swaps in the 900-weight rounded font from FontLoader right after
 * the superclass constructor runs. Both constructors call the same helper to do this.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf2.free.FontLoader;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_900 extends AutofitTextView {

    public AutofitTextView_Museo_900(Context context) {
        super(context);
        applyTypeface();
    }

    public AutofitTextView_Museo_900(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface() {
        // In the layout editor preview the font is not loaded, so the view shows its default
        // typeface there.
        if (!isInEditMode()) {
            setTypeface(FontLoader.getTypeface(getContext(), "Fonts/MuseoSansRounded-900.otf"));
        }
    }
}
