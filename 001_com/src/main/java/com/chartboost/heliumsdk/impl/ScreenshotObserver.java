/*
 * Observer that registers the screenshot manager's debug mail listener each time the watched value
 * changes to true. False does nothing, and nothing is unregistered here.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;

import java.util.Objects;

public final class ScreenshotObserver implements RNObservable.RNObserver {
  public final ScreenshotManager screenshotManager;

  @Override
  public final void onValueChanged(Object obj) {
    ScreenshotManager screenshotManager = this.screenshotManager;
    // The value must be a Boolean; unboxing in the check below throws NullPointerException on
    // null.
    Boolean enabled = (Boolean) obj;
    Objects.requireNonNull(screenshotManager);
    if (enabled) {
      screenshotManager.registerListener(screenshotManager.debugMailListener);
    }
  }

  public ScreenshotObserver(ScreenshotManager screenshotManager) {
    this.screenshotManager = screenshotManager;
}
}
