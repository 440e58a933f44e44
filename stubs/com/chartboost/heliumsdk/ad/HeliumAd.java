/*
 * Stand-in for com.chartboost.heliumsdk.ad.HeliumAd of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.ad;

public interface HeliumAd {
  default Object destroy() { return null; }
  default com.chartboost.heliumsdk.domain.Keywords getKeywords() { return new com.chartboost.heliumsdk.domain.Keywords(); }
  default Object getPlacementName() { return null; }
  default Object load() { return null; }
}
