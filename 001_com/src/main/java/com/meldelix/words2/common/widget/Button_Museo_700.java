/*
 * Button that applies the 700-weight font asset from TypefaceCache in both constructors, skipping
 * it in the layout editor.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class Button_Museo_700 extends Button {
  public Button_Museo_700(Context context) {
    super(context);
    initTypeface();
  }

  public Button_Museo_700(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTypeface();
  }

  private void initTypeface() {
    // The edit-mode check keeps the layout preview from loading the asset, so the preview shows
    // the default typeface.
    if (!isInEditMode()) {
      setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
    }
  }

  /**
   * Only calls the superclass, so measuring matches a plain Button.
   */
  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
