package com.meldelix.sdk.mobileads.auth;

/**
 * Gives the ads SDK its user session, authenticating when there is none yet.
 */
public interface AuthProvider {

    AnonymousSession getUserSession();

    /**
     * The callback's forceRefresh decides whether a cached session may be reused.
     */
    void initializeUserSession(AbstractAuthCallback authCallback);
}
