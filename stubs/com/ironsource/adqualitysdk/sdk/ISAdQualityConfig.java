/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityConfig of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
  public ISAdQualityConfig() {}

  public static class Builder {
    public Builder() {}
  }
}
