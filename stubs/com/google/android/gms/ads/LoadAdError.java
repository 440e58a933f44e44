/*
 * Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads;

public class LoadAdError {
  public LoadAdError() {}
  public int getCode() { return 0; }
  public String getDomain() { return null; }
  public String getMessage() { return null; }
}
