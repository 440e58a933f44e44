/*
 * ViewPager whose swiping can be turned off. When paging is disabled, both touch handling and
 * interception return false, so the pager neither consumes nor steals the gesture. When enabled,
 * an IllegalArgumentException from the superclass's handling is swallowed and the event is
 * reported as unhandled.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

  /**
   * Enabled by default, so the pager behaves normally until setPagingEnabled(false).
   */
  private boolean pagingEnabled = true;

  public CustomViewPager(Context context, AttributeSet attrs) {
  
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
  
    if(this.pagingEnabled) {
      try {
        return super.onTouchEvent(event);
      } catch(IllegalArgumentException e) {
        // the event is treated as not handled
      }
    }
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
  
    if(this.pagingEnabled) {
      try {
        return super.onInterceptTouchEvent(event);
      } catch(IllegalArgumentException e) {
        // the event is treated as not intercepted
      }
    }
    return false;
  }

  /**
   * Affects only touch input; setCurrentItem is not overridden here.
   */
  public void setPagingEnabled(boolean enabled) {
  
    this.pagingEnabled = enabled;
  }

}
