/*
 * Stand-in for com.viewpagerindicator.CirclePageIndicator of ViewPagerIndicator, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A View, so that layouts can hold it;
 * it draws nothing.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View {
  public CirclePageIndicator(Context context) { super(context); }
  public CirclePageIndicator(Context context, AttributeSet attrs) { super(context, attrs); }
  public Object onPageSelected(int p0) { return null; }
  public Object setOnPageChangeListener(Object p0) { return null; }
  public Object setViewPager(Object p0, int p1) { return null; }
}
