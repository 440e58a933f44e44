package com.meldelix.toybox.payments;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the billing service's start intents on its background looper, in arrival order. */
final class ServiceHandler extends Handler {
  private final BillingService service;

  ServiceHandler(final BillingService service, final Looper looper) {
    super(looper);
    this.service = service;
  }

  @Override
  public void handleMessage(final Message message) {
    // obj must be an Intent or the cast throws; messages run one at a time on one looper.
    this.service.handleIntent((Intent) message.obj, message.arg2);
  }
}
