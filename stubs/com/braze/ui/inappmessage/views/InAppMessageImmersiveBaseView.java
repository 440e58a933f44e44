/*
 * Stand-in for com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.ui.inappmessage.views;

public class InAppMessageImmersiveBaseView {
  public InAppMessageImmersiveBaseView() {}
  public com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView getContext() { return this; }
  public com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView getResources() { return this; }
}
