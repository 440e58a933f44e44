package com.meldelix.toybox.payments;

import android.util.Log;

/** Log lines of the billing service. */
final class Logger {
  private Logger() {
  }

  /**
   * The tag comes from the caller; billing code passes BillingService.getTag().
   */
  static void debug(final String tag, final String message) {
    Log.d(tag, message);
  }

  static void warning(final String tag, final String message) {
    Log.w(tag, message);
  }
}
