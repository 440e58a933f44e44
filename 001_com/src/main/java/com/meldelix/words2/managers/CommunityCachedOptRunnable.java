/*
 * Delivers an opt value already read from the cache through the same onComplete that a server
 * answer would use, so callers need not care where the value came from.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.wfframework.appmodel.AppModelCallback;

/**
 * Delivers a cached opt value to the callback on the UI thread.
 */
final class CommunityCachedOptRunnable implements Runnable {
    final Words2CommunityManager manager;
    final AppModelCallback callback;
    final Words2Constants.CommunityOpt optValue;

    CommunityCachedOptRunnable(Words2CommunityManager manager, AppModelCallback callback, Words2Constants.CommunityOpt opt)
    {
        super();
        this.manager = manager;
        this.callback = callback;
        optValue = opt;
    }

    @Override
    public final void run()
    {
        // The callback is used without a null check, so a null callback throws here when the
        // runnable runs.
        callback.onComplete(optValue);
    }
}
