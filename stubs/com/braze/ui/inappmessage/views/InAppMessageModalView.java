/*
 * Stand-in for com.braze.ui.inappmessage.views.InAppMessageModalView of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.ui.inappmessage.views;

public class InAppMessageModalView {
  public static String TAG;
  public InAppMessageModalView() {}
  public com.braze.ui.inappmessage.views.InAppMessageModalView getMessageClickableView() { return this; }
  public Object performClick() { return null; }
}
