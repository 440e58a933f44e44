/*
 * Callback pair that reports either a loaded FacebookUser or the user id that failed to load.
 */
package com.meldelix.words2.facebook.domain;

public interface FacebookUserListener {
    void onSuccess(FacebookUser facebookUser);
    void onFailure(long userId);
}
