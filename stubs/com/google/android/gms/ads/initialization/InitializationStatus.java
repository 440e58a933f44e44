/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
  public InitializationStatus() {}
  /**
   * Always empty here, unlike the SDK's map of adapters.
   */
  public java.util.Map<String, com.google.android.gms.ads.initialization.AdapterStatus> getAdapterStatusMap() { return new java.util.HashMap<>(); }
}
