package com.meldelix.words2.ui.common;


import com.meldelix.wwf3.common.Words2UXMetrics;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Header carousel that mirrors a ViewPager: up to four page views (left, center, right, far right)
 * are positioned and scaled inside the container as the pager scrolls.
 */
public class SweepingHeader {
  private int currentPage = -1;
  FrameLayout container;
  private View leftView = null;
  private View centerView = null;
  private View rightView = null;
  private View farRightView = null;
  View[] pages;
  private boolean dragging = false;
  
  public SweepingHeader(FrameLayout container, View... pages) {
    this.container = container;
    this.pages = pages;
    for (View v : pages) {
      v.setVisibility(View.INVISIBLE);
    }
  }
  
  public void onPageSelected(int position) {
    if (!dragging) {
      showPage(position);      
    }
  }
  
  public void onPageScrollStateChanged(int state, int position) {
    // Only SETTLING sets dragging, so onPageSelected is ignored while a fling settles and the
    // layout is resynced once IDLE arrives.
    dragging = (state == ViewPager.SCROLL_STATE_SETTLING);
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      showPage(position);
    }
  }
  
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // compress the offset near the start and end of a page change
    if (positionOffset < 0.005f) {
      // Offsets below 0.005 are halved, e.g. 0.004 becomes 0.002, pulling near-zero offsets closer
      // to the resting position.
      positionOffset /= 2.0f;
    } else if (positionOffset > 0.995f) {
      // Offsets above 0.995 move halfway to 1, e.g. 0.996 becomes 0.998.
      positionOffset = (1 + positionOffset) / 2.0f;
    }
    
    // resync the visible views when the position has changed
    if (currentPage != position) {
      showPage(position);
    }
    
    if (leftView != null) {
      float startX = Words2UXMetrics.size5dp;
      // endX is a distance, not a position: at offset 1 the left view sits at -width - 5dp, fully
      // off the left edge.
      float endX = -leftView.getWidth() - (Words2UXMetrics.size5dp) - startX;
      float currX = startX + endX * positionOffset;
      float scale = 0.8f;
      animateView(leftView, currX, scale);
    }

    if (centerView != null) {
      float startX = getCenteredX(centerView);
      float endX = Words2UXMetrics.size5dp;
      float currX = startX + (endX - startX) * positionOffset;
      // Center shrinks from 1.0 to about 0.8 as it slides to the left slot, matching the side
      // views' 0.8 scale.
      float scale = 1.0f - 0.19999999f * positionOffset;
      animateView(centerView, currX, scale);
    }

    if (rightView != null) {
      float startX = getRightX(rightView);
      float endX = getCenteredX(rightView);
      float currX = startX + (endX - startX) * positionOffset;
      // Right view grows from 0.8 to about 1.0 as it moves into the center.
      float scale = 0.8f + 0.19999999f * positionOffset;
      animateView(rightView, currX, scale);
    }

    if (farRightView != null) {
      // Far right starts just past the container's right edge and slides into the right slot.
      float startX = getContainerWidth();
      float endX = getRightX(farRightView);
      float currX = startX + (endX - startX) * positionOffset;
      float scale = 0.8f;
      animateView(farRightView, currX, scale);
    }

  }
  
  /**
   * Hides the old set before choosing the new one; position must be within pages, or
   * pages[position] throws.
   */
  private void showPage(int position) {
    currentPage = position;
    // hide the previously shown views
    if (leftView != null) {
      leftView.setVisibility(View.INVISIBLE);
    }
    if (centerView != null) {
      centerView.setVisibility(View.INVISIBLE);
    }
    if (rightView != null) {
      rightView.setVisibility(View.INVISIBLE);
    }
    if (farRightView != null) {
      farRightView.setVisibility(View.INVISIBLE);
    }
    
    // set left view
    if (position != 0) {
      leftView = pages[position - 1];
      leftView.setVisibility(View.VISIBLE);
      float scale = 0.8f;
      float startX = Words2UXMetrics.size5dp;
      animateView(leftView, startX, scale);
    } else {
      leftView = null;
    }
    
    // set center view
    centerView = pages[position];
    centerView.setVisibility(View.VISIBLE);
    float scale = 1f;
    float startX = getCenteredX(centerView);
    animateView(centerView, startX, scale);
    
    // set right view
    if (position < pages.length - 1) {
      rightView = pages[position + 1];
      rightView.setVisibility(View.VISIBLE);
      float scale2 = 0.8f;
      float startX2 = getRightX(rightView);
      animateView(rightView, startX2, scale2);
    } else {
      rightView = null;
    }
    
    // set far right view
    if (position < pages.length - 2) {
      farRightView = pages[position + 2];
      farRightView.setVisibility(View.VISIBLE);
      float scale2 = 0.8f;
      float startX2 = getContainerWidth();
      animateView(farRightView, startX2, scale2);
    } else {
      farRightView = null;
    }
  }
  
  private float getCenteredX(View v) {
    return (container.getWidth() - v.getWidth()) / 2.0f;
  }

  private float getRightX(View v) {
    return container.getWidth() - v.getWidth();
  }

  private float getContainerWidth() {
    return container.getWidth();
  }
  
  private void animateView(View v, float startX, float scale) {
    // Zero-duration animation places the view immediately and centers it vertically in the
    // container.
    v.animate().x(startX).y((container.getHeight() - v.getHeight()) / 2.0f).scaleX(scale).scaleY(scale).setDuration(0);
  }
  
  public boolean isLeftClicked(MotionEvent event) {
    boolean touched = false;
    if (leftView != null) {
      // Hit area matches the left view's resting slot at 5dp, ignoring its 0.8 scale.
      float xleft = Words2UXMetrics.size5dp;
      float xright = xleft + leftView.getWidth();
      touched = event.getX() >= xleft && event.getX() <= xright;
    }
    return touched;
  }
  
  public boolean isRightClicked(MotionEvent event) {
    boolean touched = false;
    if (rightView != null) {
      float xleft = getRightX(rightView);
      float xright = xleft + rightView.getWidth();
      touched = event.getX() >= xleft && event.getX() <= xright;
    }
    return touched;
  }
}
