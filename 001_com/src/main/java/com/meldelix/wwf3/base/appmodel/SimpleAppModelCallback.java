/*
 * No-op AppModelCallback; subclasses override only the outcome they care about, ignoring the
 * other.
 */
package com.meldelix.wwf3.base.appmodel;

public class SimpleAppModelCallback<T> implements AppModelCallback<T> {
  @Override
  public void onComplete(final T result) {

  }

  @Override
  public void onError(final AppModelErrorCode errorCode, final String errorMessage) {

  }
}
