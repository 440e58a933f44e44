package com.meldelix.sdk.mobileads.auth;

/**
 * An anonymous session, or the error that kept one from being made.
 */
public class AnonymousSessionResult {

    private final AnonymousSession mSession;
    private final String mErrorMessage;

    /**
     * Neither argument is checked, so a result may hold both or neither; test each for null.
     */
    public AnonymousSessionResult(AnonymousSession session, String errorMessage) {
        mSession = session;
        mErrorMessage = errorMessage;
    }

    public AnonymousSession getSession() {
        return mSession;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
