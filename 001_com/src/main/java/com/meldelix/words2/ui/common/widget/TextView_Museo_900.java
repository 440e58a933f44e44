/*
 * TextView whose two constructors both apply the MuseoSansRounded-900 font, taken from assets
 * through TypefaceCache, unless the view is running in the layout editor.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.utils.TypefaceCache;

public class TextView_Museo_900 extends TextView {

  public TextView_Museo_900(Context context) {
    super(context);
    this.applyMuseoTypeface();
  }

  public TextView_Museo_900(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.applyMuseoTypeface();
  }

  private void applyMuseoTypeface() {
    // Edit mode covers layout previews, where the asset load is skipped and the view keeps its
    // default typeface.
    if (!this.isInEditMode()) {
      Typeface fontFaceTypeface = TypefaceCache.get(this.getContext(), "Fonts/MuseoSansRounded-900.otf");
      this.setTypeface(fontFaceTypeface);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
