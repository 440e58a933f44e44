/*
 * Runnable that reports an image load with no URL. It tells the loading listener that the load
 * failed with reason EMPTY_URL and no view, then logs an exception whose message carries the
 * caller's load context.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

public final class EmptyUrlImageFailRunnable implements Runnable {
  public final W2ImageLoadingListener listener;
  public final String imageUrl;
  public final String loadContext;

  @Override
  public final void run() {
    W2ImageLoadingListener listener = this.listener;
    String imageUrl = this.imageUrl;
    String loadContext = this.loadContext;
    listener.onLoadingFailed(imageUrl, null,
        new W2ImageFailReason(W2ImageFailReason.FailType.EMPTY_URL, null));
    // The exception is never thrown; it is only handed to the app's exception logger.
    Words2Application.getInstance().getExceptionLogger().caughtException(new Exception(CommonUtils.concatPlain("tried to load an image with no URL. ", loadContext)));
  }

  public EmptyUrlImageFailRunnable(W2ImageLoadingListener listener, String imageUrl, String loadContext) {
    this.listener = listener;
    this.imageUrl = imageUrl;
    this.loadContext = loadContext;
  }
}
