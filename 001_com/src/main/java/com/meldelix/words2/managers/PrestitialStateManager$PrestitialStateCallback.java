/*
 * Delivers a receiver's answer together with its registered query id.
 */
package com.meldelix.words2.managers;

public interface PrestitialStateManager$PrestitialStateCallback<T> {
    void onQueryComplete(int queryId, T data);
}
