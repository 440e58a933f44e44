/*
 * ImageView that tints itself while pressed and performs its click on release. It acts only when
 * dimming is turned on and the view is clickable and enabled; otherwise it reports the touch as
 * unhandled.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DimmableImageView extends ImageView {

  /**
   * False by default, so touches are not consumed until setShouldDimOnTouch(true) is called.
   */
  private boolean shouldDimOnTouch;

  public DimmableImageView(Context context) {
  
    super(context);
  }

  public DimmableImageView(Context context, AttributeSet attrs) {
  
    super(context, attrs);
  }

  public DimmableImageView(Context context, AttributeSet attrs, int defStyle) {
  
    super(context, attrs, defStyle);
  }

  public void setShouldDimOnTouch(boolean shouldDimOnTouch) {
  
    this.shouldDimOnTouch = shouldDimOnTouch;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
  
    boolean processed = true;
    // The superclass handler is never called, so ImageView's own touch handling is bypassed in
    // every case; returning false leaves the event to the parent.
    if(!this.shouldDimOnTouch || !this.isClickable() || !this.isEnabled()) 
      processed = false;
    else if(event.getAction() == MotionEvent.ACTION_DOWN) 
      this.setColorFilter(1207959552, PorterDuff.Mode.SRC_ATOP);
    else if(event.getAction() == MotionEvent.ACTION_UP) {
      // The filter is replaced before the click fires. ACTION_CANCEL only replaces the filter and
      // never clicks.
      this.setColorFilter(android.R.color.transparent, PorterDuff.Mode.SRC_ATOP);
      this.performClick();
    }
    else if(event.getAction() == MotionEvent.ACTION_CANCEL) 
      this.setColorFilter(android.R.color.transparent, PorterDuff.Mode.SRC_ATOP);
    // When active, true is returned for every action, including moves, so the rest of the gesture
    // keeps coming to this view.
    return processed;
  }
}
