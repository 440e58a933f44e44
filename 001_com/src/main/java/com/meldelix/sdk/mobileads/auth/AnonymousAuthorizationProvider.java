package com.meldelix.sdk.mobileads.auth;

import android.content.Context;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;

/**
 * Authenticates this device anonymously with the ad server.
 */
public interface AnonymousAuthorizationProvider {

    /**
     * The session or the error arrives through the block, not as a return value.
     */
    void authenticateAnonymousUser(Context context, CompletionBlock<AnonymousSessionResult> anonymousSessionResultBlock);
}
