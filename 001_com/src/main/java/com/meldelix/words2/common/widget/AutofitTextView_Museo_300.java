/*
 * AutofitTextView that uses the 300-weight font asset, set at construction, and swaps in the
 * 900-weight asset whenever a bold style is requested.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_300 extends AutofitTextView {
  public AutofitTextView_Museo_300(Context context) {
    super(context);
    initTypeface();
  }

  public AutofitTextView_Museo_300(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTypeface();
  }

  private void initTypeface() {
    if (!isInEditMode()) {
      setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
    }
  }

  @Override
  public void setTypeface(Typeface tf, int style) {
    // The passed typeface is ignored and only the BOLD bit decides: BOLD_ITALIC gives 3 & 1 = 1
    // and picks 900. In edit mode a non-bold request changes nothing.
    if ((style & Typeface.BOLD) != 0) {
      super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
    } else {
      if (!isInEditMode()) {
        super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
      }
    }
  }
}
