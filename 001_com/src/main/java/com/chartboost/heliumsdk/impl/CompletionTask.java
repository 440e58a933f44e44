/*
 * Runnable that, when run, reports completion to the stored callback by calling onComplete with a
 * null argument.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;

public class CompletionTask implements Runnable {
  public final AppModelCallback listener;

  @Override
  public void run() {
    this.listener.onComplete(null);
  }

  public CompletionTask(AppModelCallback listener) {
    this.listener = listener;
  }
}
