/*
 * Stand-in for com.google.android.gms.ads.mediation.Adapter of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.mediation;

public class Adapter {
  public Adapter() {}
  public com.google.android.gms.ads.VersionInfo getSDKVersionInfo() { return new com.google.android.gms.ads.VersionInfo(); }
  public com.google.android.gms.ads.VersionInfo getVersionInfo() { return new com.google.android.gms.ads.VersionInfo(); }
}
