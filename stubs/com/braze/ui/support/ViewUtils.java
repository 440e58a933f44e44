/*
 * Stand-in for com.braze.ui.support.ViewUtils of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.ui.support;

public class ViewUtils {
  public ViewUtils() {}
  public static Object convertDpToPixels(android.content.Context p0, double p1) { return null; }
  public static Object setHeightOnViewLayoutParams(android.view.View p0, int p1) { return null; }
}
