/*
 * Runnable that evaluates a JavaScript string in an ad controller's web view and passes a result
 * callback built from the controller and the script.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBAdMRAIDController$1;

public final class MraidEvaluateJsRunnable implements Runnable {
  public final DTBAdMRAIDController controller;
  public final String script;

  @Override
  public final void run() {
    DTBAdMRAIDController controller = this.controller;
    String script = this.script;
    // Nothing happens when the controller has no ad view.
    if (controller.getAdView() != null) {
      controller.getAdView().evaluateJavascript(script, new DTBAdMRAIDController$1(controller, script));
    }
  }

  public MraidEvaluateJsRunnable(DTBAdMRAIDController controller, String script) {
    this.controller = controller;
    this.script = script;
  }
}
