/*
 * Stand-in for com.google.ads.mediation.admob.AdMobAdapter of Google Mobile Ads mediation, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
  public AdMobAdapter() {}
}
