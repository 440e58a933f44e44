/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks of Firebase, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
  public FirebaseDynamicLinks() {}
  /**
   * The listener never runs here.
   */
  public Object addOnCompleteListener(com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData> p0) { return null; }
  public com.google.firebase.dynamiclinks.FirebaseDynamicLinks getDynamicLink(android.content.Intent p0) { return this; }
  public static com.google.firebase.dynamiclinks.FirebaseDynamicLinks getInstance() { return new com.google.firebase.dynamiclinks.FirebaseDynamicLinks(); }
}
