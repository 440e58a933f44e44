/*
 * Stand-in for com.google.android.gms.ads.OnPaidEventListener of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
  void onPaidEvent(com.google.android.gms.ads.AdValue p0);
}
