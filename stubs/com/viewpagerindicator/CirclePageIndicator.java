/*
 * Stand-in for com.viewpagerindicator.CirclePageIndicator of ViewPagerIndicator. Maven Central serves that
 * library only for the old support ViewPager (android.support.v4.view), and this program's pager is
 * androidx.viewpager.widget.ViewPager. Written from the calls in this program: only the members that it uses.
 * A View, so that layouts can hold it; it draws nothing. It follows the pager that setViewPager hands it and
 * passes the pager's page changes (and onPageSelected calls made on it) on to the listener set on it.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private ViewPager.OnPageChangeListener listener;

  public CirclePageIndicator(Context context) { super(context); }
  public CirclePageIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

  /**
   * No adapter check here; the library's setViewPager throws IllegalStateException when the pager
   * has no adapter.
   */
  public void setViewPager(ViewPager pager, int initialPosition) {
    pager.addOnPageChangeListener(this);
    pager.setCurrentItem(initialPosition);
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) { this.listener = listener; }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    if (listener != null) listener.onPageSelected(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) listener.onPageScrollStateChanged(state);
  }
}
