/*
 * Stand-in for com.google.android.gms.ads.VersionInfo of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads;

public class VersionInfo {
  public VersionInfo() {}
  public String getMajorVersion() { return ""; }
  public String getMicroVersion() { return ""; }
  public int getMinorVersion() { return 0; }
}
