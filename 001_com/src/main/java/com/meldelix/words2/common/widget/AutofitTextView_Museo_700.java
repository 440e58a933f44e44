/*
 * AutofitTextView that loads the 700-weight font asset from TypefaceCache in both constructors.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

import me.grantland.widget.AutofitTextView;

public class AutofitTextView_Museo_700 extends AutofitTextView {
  public AutofitTextView_Museo_700(Context context) {
    super(context);
    initTypeface();
  }

  public AutofitTextView_Museo_700(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTypeface();
  }

  private void initTypeface() {
    // Not applied in the layout editor, where isInEditMode() is true, which leaves the default
    // typeface in previews.
    if (!isInEditMode()) {
      setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
    }
  }
}
