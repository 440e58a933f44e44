/*
 * Stand-in for com.google.android.gms.ads.rewarded.ServerSideVerificationOptions of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {
  public ServerSideVerificationOptions() {}
  public com.google.android.gms.ads.rewarded.ServerSideVerificationOptions getCustomData() { return this; }
  public com.google.android.gms.ads.rewarded.ServerSideVerificationOptions getUserId() { return this; }
  public java.util.List<Object> length() { return new java.util.ArrayList<>(); }

  public static class Builder {
    public Builder() {}
  }
}
