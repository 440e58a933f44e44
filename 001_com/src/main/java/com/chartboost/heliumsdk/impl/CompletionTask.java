package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.user.domain.UserCenter$CompletionHandler;

public class CompletionTask implements Runnable {
  public final UserCenter$CompletionHandler callbackHolder;

  @Override
  public void run() {
    // The listener always gets null as its result.
    this.callbackHolder.val$listener.onComplete(null);
  }

  public CompletionTask(UserCenter$CompletionHandler completionHandler) {
    this.callbackHolder = completionHandler;
  }
}
