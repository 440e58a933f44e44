package com.meldelix.words2;

/**
 * Receives one result.
 */
public interface ICallback<T> {
    /**
     * Called with the one result; this interface sets no thread and no null rule.
     */
    void callback(T result);
}
