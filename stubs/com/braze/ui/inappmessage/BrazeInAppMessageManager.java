/*
 * Stand-in for com.braze.ui.inappmessage.BrazeInAppMessageManager of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.ui.inappmessage;

public class BrazeInAppMessageManager {
  public BrazeInAppMessageManager() {}
  public Object addInAppMessage(Object p0) { return null; }
}
