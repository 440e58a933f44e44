/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityConfig of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
  ISAdQualityInitListener initListener;
  ISAdQualityLogLevel logLevel;
  String userId;

  public ISAdQualityConfig() {}

  public static class Builder {
    private final ISAdQualityConfig config = new ISAdQualityConfig();

    public Builder() {}

    public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
      config.initListener = listener;
      return this;
    }

    public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
      config.logLevel = logLevel;
      return this;
    }

    public Builder setUserId(String userId) {
      config.userId = userId;
      return this;
    }

    public ISAdQualityConfig build() {
      return config;
    }
  }
}
