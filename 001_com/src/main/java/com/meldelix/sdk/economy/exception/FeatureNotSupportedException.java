/*
 * Unchecked exception whose fixed message reports a call unsupported in this feature mode.
 */
package com.meldelix.sdk.economy.exception;

public class FeatureNotSupportedException extends RuntimeException {

  public FeatureNotSupportedException() {
    super("This API function is not available in the current feature mode.");
  }
}
