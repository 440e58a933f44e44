package com.meldelix.words2.base.appmodel;

/**
 * A Simple Implementation of the AppModelCallback interface. This class implements the
 * AppModelCallback interface with empty methods so that implementers don't have to override
 * all methods when they pass in callbacks to asynchronous methods.
 */
public class SimpleAppModelCallback<T> implements AppModelCallback<T> {

    /**
     * Both methods do nothing, so subclasses override only the outcome they need; an error that is
     * not overridden is silently dropped.
     */
    @Override
    public void onComplete(final T object) {
    }

    @Override
    public void onError(final AppModelErrorCode appModelErrorCode, final String message) {
    }
}
