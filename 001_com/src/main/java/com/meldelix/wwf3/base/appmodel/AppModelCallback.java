/*
 * Reports an operation's outcome: a result, or an error code and message.
 */
package com.meldelix.wwf3.base.appmodel;

public interface AppModelCallback<T> {
  void onComplete(T result);

  void onError(AppModelErrorCode errorCode, String errorMessage);
}
