/*
 * Gives an AutoCompleteText_Museo the 500-weight font asset from TypefaceCache, applied in both
 * constructors.
 */
package com.meldelix.words2.common.widget;
import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class AutoCompleteText_Museo_500 extends AutoCompleteText_Museo {
  public AutoCompleteText_Museo_500(Context context) {
    super(context);
    initTypeface();
  }

  public AutoCompleteText_Museo_500(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTypeface();
  }

  private void initTypeface() {
    // Skipped in the layout editor, where isInEditMode() is true, so previews keep the default
    // typeface.
    if (!isInEditMode()) {
      setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
    }
  }
}
