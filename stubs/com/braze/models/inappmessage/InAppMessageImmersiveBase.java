/*
 * Stand-in for com.braze.models.inappmessage.InAppMessageImmersiveBase of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.models.inappmessage;

public class InAppMessageImmersiveBase {
  public InAppMessageImmersiveBase() {}
  /**
   * Returns itself here; Braze returns the message's button list.
   */
  public com.braze.models.inappmessage.InAppMessageImmersiveBase getMessageButtons() { return this; }
  public boolean isEmpty() { return false; }
}
