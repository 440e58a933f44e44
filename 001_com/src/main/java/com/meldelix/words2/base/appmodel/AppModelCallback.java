package com.meldelix.words2.base.appmodel;

/**
 * An interface that should be implemented by a class and passed as a callback to a method that does asynchronous work.
 * @param <T> The return type that the result value of the asynchronous work should be returned in.
 */
public interface AppModelCallback<T> {
    /**
     * Receives the result when the asynchronous work succeeds; failures are reported through
     * onError instead.
     */
    public void onComplete(final T object);

    /**
     * When an error occurs, the AppModelErrorCode provides a general indicator of what happened, and the string
     * can be used to inspect the server error message.
     *
     * @param appModelErrorCode
     * @param message
     */
    public void onError(final AppModelErrorCode appModelErrorCode, final String message);
}
