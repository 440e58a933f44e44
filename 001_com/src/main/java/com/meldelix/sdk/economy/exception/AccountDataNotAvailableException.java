/*
 * Unchecked exception whose fixed message says account data waits on startup completing.
 */
package com.meldelix.sdk.economy.exception;

public class AccountDataNotAvailableException extends RuntimeException {

  public AccountDataNotAvailableException() {
    super("Account data is not available. Wait until startup sequence has completed.");
  }
}
