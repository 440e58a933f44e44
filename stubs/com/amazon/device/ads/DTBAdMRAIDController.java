/*
 * Stand-in for com.amazon.device.ads.DTBAdMRAIDController of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class DTBAdMRAIDController {
  public android.view.View closeIndicatorRegion;
  public boolean useCustomClose;
  public DTBAdMRAIDController() {}
  public Object commandCompleted(String p0) { return null; }
  public Object evaluateJavascript(String p0) { return null; }
  public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {}
  public com.amazon.device.ads.DTBAdMRAIDController getAdView() { return this; }
  public Object loadUrl(String p0) { return null; }
}
