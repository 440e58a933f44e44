/*
 * Runnable that reports a failed font request to its callback with the stored error code, on
 * whichever thread runs it.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.provider.FontsContractCompat;

public class TypefaceFailureRunnable implements Runnable {
  public final FontsContractCompat.FontRequestCallback callback;
  public final int errorCode;

  @Override
  public void run() {
    this.callback.onTypefaceRequestFailed(this.errorCode);
  }

  /**
   * The worker argument is not kept.
   */
  public TypefaceFailureRunnable(FontRequestWorker fontRequestWorker, FontsContractCompat.FontRequestCallback callback,
      int errorCode) {
    this.callback = callback;
    this.errorCode = errorCode;
  }
}
