/*
 * Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData of Firebase, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.firebase.dynamiclinks;

public class PendingDynamicLinkData {
  public PendingDynamicLinkData() {}
  public android.net.Uri getLink() { return null; }
}
