/*
 * Stand-in for com.braze.ui.inappmessage.views.InAppMessageFullView of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.ui.inappmessage.views;

public class InAppMessageFullView {
  public static String TAG;
  public InAppMessageFullView() {}
  public com.braze.ui.inappmessage.views.InAppMessageFullView getMessageClickableView() { return this; }
  public com.braze.ui.inappmessage.views.InAppMessageFullView getMessageImageView() { return this; }
  public Object performClick() { return null; }
  public Object requestLayout() { return null; }
}
