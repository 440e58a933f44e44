/*
 * Receives an asynchronous operation's result through onComplete, or a failure code and message
 * through onError.
 */
package com.meldelix.wfframework.appmodel;

public interface AppModelCallback<T> {
    void onComplete(T object);
    void onError(AppModelErrorCode errorCode, String errorMessage);
}
