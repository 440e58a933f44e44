/*
 * Stand-in for com.google.android.gms.ads.rewarded.ServerSideVerificationOptions of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {
  private String customData;
  private String userId;
  public ServerSideVerificationOptions() {}
  public String getCustomData() { return customData; }
  public String getUserId() { return userId; }

  public static class Builder {
    private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();
    public Builder() {}
    public Builder setCustomData(String customData) { options.customData = customData; return this; }
    public Builder setUserId(String userId) { options.userId = userId; return this; }
    public ServerSideVerificationOptions build() { return options; }
  }
}
