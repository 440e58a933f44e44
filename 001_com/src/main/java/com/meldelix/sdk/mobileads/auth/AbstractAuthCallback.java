package com.meldelix.sdk.mobileads.auth;

/**
 * Result of an authentication; forceRefresh asks for a new session even when one is cached.
 */
public abstract class AbstractAuthCallback {

    /**
     * Fixed at construction, so a callback asks the same way every time it is used.
     */
    private final boolean mForceRefresh;

    public AbstractAuthCallback(boolean forceRefresh) {
        mForceRefresh = forceRefresh;
    }

    public boolean shouldForceRefresh() {
        return mForceRefresh;
    }

    public abstract void onSuccess(AnonymousSession session);

    public abstract void onError(String errorMessage);
}
