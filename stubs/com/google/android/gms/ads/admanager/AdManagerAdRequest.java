/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
  public AdManagerAdRequest() {}

  public static class Builder {
    public Builder() {}
  }
}
