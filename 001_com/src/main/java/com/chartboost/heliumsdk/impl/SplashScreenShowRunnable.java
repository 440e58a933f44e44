/*
 * Runnable that makes the splash screen's progress view visible and then sets its hideSpinnerTask
 * field to null.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.wwf3.reactnative.SplashScreen;

public final class SplashScreenShowRunnable implements Runnable {
  public final SplashScreen splashScreen;

  @Override
  public final void run() {
    SplashScreen splashScreen = this.splashScreen;
    splashScreen.progressView.setVisibility(View.VISIBLE);
    // The field is null once this has run.
    splashScreen.hideSpinnerTask = null;
  }

  public SplashScreenShowRunnable(SplashScreen splashScreen) {
    this.splashScreen = splashScreen;
  }
}
