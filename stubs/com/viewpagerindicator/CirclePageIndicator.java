/*
 * Stand-in for com.viewpagerindicator.CirclePageIndicator of ViewPagerIndicator, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.viewpagerindicator;

public class CirclePageIndicator {
  public CirclePageIndicator() {}
  public Object onPageSelected(int p0) { return null; }
  public Object setOnPageChangeListener(Object p0) { return null; }
  public Object setViewPager(Object p0, int p1) { return null; }
}
