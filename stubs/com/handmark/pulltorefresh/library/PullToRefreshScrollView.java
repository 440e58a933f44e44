/*
 * Stand-in for com.handmark.pulltorefresh.library.PullToRefreshScrollView of Android-PullToRefresh, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.handmark.pulltorefresh.library;

public abstract class PullToRefreshScrollView {
  public PullToRefreshScrollView(android.content.Context p0) {}
  public PullToRefreshScrollView(android.content.Context p0, android.util.AttributeSet p1) {}
  public PullToRefreshScrollView() {}
  public abstract android.widget.ScrollView createRefreshableView(android.content.Context p0, android.util.AttributeSet p1);
  public abstract void dispatchDraw(android.graphics.Canvas p0);
  public abstract void scrollTo(int p0, int p1);
}
