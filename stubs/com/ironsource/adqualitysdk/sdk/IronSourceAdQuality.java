/*
 * Stand-in for com.ironsource.adqualitysdk.sdk.IronSourceAdQuality of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.adqualitysdk.sdk;

public class IronSourceAdQuality {
  public IronSourceAdQuality() {}
  public Object changeUserId(String p0) { return null; }
  /**
   * A new instance on each call, where the SDK keeps one.
   */
  public static com.ironsource.adqualitysdk.sdk.IronSourceAdQuality getInstance() { return new com.ironsource.adqualitysdk.sdk.IronSourceAdQuality(); }
  public static String getSDKVersion() { return ""; }

  /** The Ad Quality service is not here: initialisation fails, through the config's listener. */
  public void initialize(android.app.Activity activity, String appKey, ISAdQualityConfig config) {
    if (config != null && config.initListener != null) {
      config.initListener.adQualitySdkInitFailed(new ISAdQualityInitError(), "Ad Quality service not available");
    }
  }
}
