/*
 * Stand-in for com.amazon.device.ads.DTBAdMRAIDController$1 of Amazon Mobile Ads, which no registry serves
 * here: the callback that receives the result of a script the MRAID controller runs in its ad view.
 * The result is not used.
 */
package com.amazon.device.ads;

import android.webkit.ValueCallback;

public class DTBAdMRAIDController$1 implements ValueCallback<String> {
  public final DTBAdMRAIDController controller;
  public final String script;

  public DTBAdMRAIDController$1(DTBAdMRAIDController controller, String script) {
    this.controller = controller;
    this.script = script;
  }

  @Override
  public void onReceiveValue(String value) {
  }
}
