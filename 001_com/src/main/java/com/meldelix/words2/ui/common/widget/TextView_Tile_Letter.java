/*
 * TextView for tile letters whose two constructors both apply the bold Helvetica Neue font from
 * assets through TypefaceCache, except inside the layout editor.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.utils.TypefaceCache;

public class TextView_Tile_Letter extends TextView {

  public TextView_Tile_Letter(Context context) {
    super(context);
    this.applyTileLetterTypeface();
  }

  public TextView_Tile_Letter(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.applyTileLetterTypeface();
  }

  private void applyTileLetterTypeface() {
    // In edit mode, as in layout previews, the asset load is skipped and the default typeface
    // stays in place.
    if (!this.isInEditMode()) {
      Typeface tileLetterTypeface = TypefaceCache.get(this.getContext(), "Fonts/Helvetica Neue Bold.ttf");
      this.setTypeface(tileLetterTypeface);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
