/*
 * All three constructors route to one helper, so views built in code and views inflated from a
 * layout get the same alpha handling; only inflation supplies attributes.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf2.free.R;

/**
 * This overlay does nothing fancy other than set an alpha when instantiated, taken from the
 * overlayAlpha attribute (0.5 by default).
 */
public class Overlay extends View {
  public Overlay(final Context context) {
    super(context);
    applyOverlayAlpha(null);
  }

  public Overlay(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    applyOverlayAlpha(attrs);
  }

  public Overlay(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    applyOverlayAlpha(attrs);
  }

  private void applyOverlayAlpha(final AttributeSet attrs) {
    // 0.5 covers the code-only constructor, which has no attributes, as well as layouts that omit
    // overlayAlpha.
    float alpha = 0.5f;
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Overlay);
      // The float read from the attribute is used as is; no clamping to the 0 to 1 range happens
      // here.
      alpha = typedArray.getFloat(R.styleable.Overlay_overlayAlpha, 0.5f);
    }
    setAlpha(alpha);
  }
}
