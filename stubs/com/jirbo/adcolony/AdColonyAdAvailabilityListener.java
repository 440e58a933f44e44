/*
 * Stand-in for com.jirbo.adcolony.AdColonyAdAvailabilityListener of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
  void onAdColonyAdAttemptFinished(com.jirbo.adcolony.AdColonyAd p0);
  void onAdColonyAdAvailabilityChange(boolean p0, String p1);
  void onAdColonyAdStarted(com.jirbo.adcolony.AdColonyAd p0);
  void onAdColonyV4VCReward(com.jirbo.adcolony.AdColonyV4VCReward p0);
}
